// Stand-in for PowerMenu's PowerMenuItem: one row of the menu.
package com.skydoves.powermenu;

public class PowerMenuItem {

    private final String title;
    boolean isSelected;

    public PowerMenuItem(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }
}
