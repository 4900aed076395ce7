package com.sellalin.user.view.customview.tabsegment;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip over a v1 pager: one tab per page title, mode 0 scrolls, mode 1 shares the width.
 */
public class TabSegment extends TabLayout {

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        setTabMode(mode == 0 ? MODE_SCROLLABLE : MODE_FIXED);
    }

    public void selectTab(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
