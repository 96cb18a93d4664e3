// Stand-in for the bottom-navigation library's BottomNavigationItem: a small working replacement
// written from its callers.
package com.ashokvarma.bottomnavigation;

public class BottomNavigationItem {
    /**
     * Unset ids stay 0 and fail to load in the bar, unlike the library's defaults.
     */
    public int iconRes;
    public int inactiveIconRes;
    public String title;
    public int activeColorRes;
    public int inActiveColorRes;

    public BottomNavigationItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
        return this;
    }

    public BottomNavigationItem setActiveColorResource(int activeColorRes) {
        this.activeColorRes = activeColorRes;
        return this;
    }

    public BottomNavigationItem setInActiveColorResource(int inActiveColorRes) {
        this.inActiveColorRes = inActiveColorRes;
        return this;
    }
}
