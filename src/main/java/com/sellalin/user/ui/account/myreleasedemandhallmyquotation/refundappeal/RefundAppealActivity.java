/*
 * Shows the refund and after-sales screen as a ViewPager of RefundAppealFragment pages with a tab
 * indicator above it. initViews sets the title, reads the "name" intent extra into statusName,
 * then builds the pager. That order matters, because initPager compares statusName against the tab
 * titles to choose the starting page. The back button closes the activity.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.MyNeedsPagerAdapter;
import com.sellalin.user.view.TabPageNeedsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundAppealActivity extends BasePresenterActivity {

    @BindView(R.id.indicator)
    TabPageNeedsIndicator tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tvTitle)
    TextView tv_title;

    /**
     * Holds a single title, so initPager builds exactly one page.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("全部"));
    private int selectedIndex = 0;
    /**
     * Must be set before initPager runs, because initPager calls equals on it.
     */
    private String statusName;
    private MyNeedsPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * After initPager this refers to the fragment built on the last loop pass.
     */
    private RefundAppealFragment lastFragment;

    private void initPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            lastFragment = new RefundAppealFragment();
            fragments.add(lastFragment);
            // Keeps the index of the last title equal to statusName; when statusName equals
            // titles[0], selectedIndex stays 0, and with no match it keeps its starting value of
            // 0.
            if (statusName.equals(titles.get(i))) {
                selectedIndex = i;
            }
        }
        // A limit equal to the page count keeps every page alive, so no fragment is destroyed when
        // the user swipes away.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MyNeedsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(selectedIndex);
        // Links the indicator to the pager at the chosen index, so the tab and the page start on
        // the same position.
        tabLayout.setViewPagerAt(vp, "Search", selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageNeedsIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // Tabs are built only after colors and mode are set, so the styling applies to them.
        tabLayout.populateTabs();
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_refund_appeal);
    }

    @OnClick({R.id.btBack})
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tv_title.setText("退款/售后");
        statusName = getIntent().getStringExtra("name");
        initPager();
    }
}
