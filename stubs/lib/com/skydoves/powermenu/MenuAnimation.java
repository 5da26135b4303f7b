// Stand-in for PowerMenu's MenuAnimation (the stand-in menu shows without animation).
package com.skydoves.powermenu;

public enum MenuAnimation {
    SHOWUP_TOP_LEFT
}
