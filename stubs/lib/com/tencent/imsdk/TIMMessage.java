// Stand-in for Tencent IM's TIMMessage: the app only passes it along (the chat itself goes through
// the app's server), so it carries nothing.
package com.tencent.imsdk;

public class TIMMessage {
}
