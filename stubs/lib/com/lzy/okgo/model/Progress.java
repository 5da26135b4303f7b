// Stand-in for OkGo's Progress: only named in Callback's progress methods, never reported.
package com.lzy.okgo.model;

public class Progress {
}
