package com.drabetix.activity;

import android.app.Fragment;

/**
 * One bottom tab of MainActivity: the fragment class and tag, the tab's views and its two icons.
 * The fragment is created on first selection, or found again by tag after a configuration change.
 */
class TabInfo {
    final Class fragmentClass;
    final String tag;
    final int tabId;
    final int buttonId;
    final int textId;
    final int inactiveIcon;
    final int activeIcon;
    /**
     * Null until the tab is first selected or its fragment is found again by tag. It is the only
     * field that changes.
     */
    Fragment fragment;

    TabInfo(Class fragmentClass, String tag, int tabId, int buttonId, int textId,
            int inactiveIcon, int activeIcon) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
        this.tabId = tabId;
        this.buttonId = buttonId;
        this.textId = textId;
        this.inactiveIcon = inactiveIcon;
        this.activeIcon = activeIcon;
    }
}
