package com.sellalin.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab row of TabPageIndicator as the needs and offers screens call it.
 */
public class TabPageNeedsIndicator extends TabPageIndicator {

    public TabPageNeedsIndicator(Context context) {
        super(context);
    }

    public TabPageNeedsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPagerAt(ViewPager pager, String tag, int index) {
        setViewPager(pager, tag, index);
    }

    public void populateTabs() {
        notifyDataSetChanged();
    }
}
