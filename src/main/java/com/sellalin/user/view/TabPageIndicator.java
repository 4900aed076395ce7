/*
 * Builds one equal-width TextView tab per page of a ViewPager's adapter inside a horizontal
 * LinearLayout, and draws an underline below the tab at index current. current is shared state:
 * setViewPager sets it, and the pager's page-change listener updates it. Each change recolours the
 * tabs and redraws the line. setViewPager must be called before notifyDataSetChanged, because the
 * rebuild reads the pager's adapter.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager: one tab per page with the adapter's page title, the selected
 * one in its own colour with a line under it. Tapping a tab shows its page.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** The tabs share the width equally. */
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private IndicatorMode mode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private int textColor = Color.parseColor("#333333");
    private int textColorSelected = Color.parseColor("#069A7F");
    /**
     * Index of the selected tab. The colours and the underline both read it.
     */
    private int current;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab row to at least this view's width, so the weighted tabs
        // share the whole width.
        setFillViewport(true);
        // Without this, a ViewGroup skips onDraw and the underline would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline starts in the selected text colour. setIndicatorColor can change it
        // afterwards.
        indicatorPaint.setColor(textColorSelected);
    }

    public void setViewPager(ViewPager pager, String tag) {
        setViewPager(pager, tag, pager.getCurrentItem());
    }

    public void setViewPager(ViewPager pager, String tag, int index) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateTabStyles();
            }
        });
        // current is set before the tabs are rebuilt so the first styling marks the right tab.
        // setCurrentItem then moves the pager to match.
        current = index;
        notifyDataSetChanged();
        pager.setCurrentItem(index);
    }

    /** Builds the tabs again from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Drops all old tabs and creates them again, so their count and titles always match the
        // adapter. A null adapter leaves no tabs.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each tab's click handler keeps its own position in this copy.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally. For example, 4 tabs in 1080 px get 270
            // px each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == current ? textColorSelected : textColor);
        }
        // Redraws so the underline moves to the new tab.
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorMode(IndicatorMode mode) {
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null when there are no tabs or current is out of range, and then no
        // line is drawn.
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // The line is 2 dp thick and sits at the bottom edge.
            float height = 2 * getResources().getDisplayMetrics().density;
            // A quarter of the tab's width is cut from each side, so the line covers the middle
            // half. A 270 px tab gets a 135 px line.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
