/*
 * Hosts three coupon pages in a ViewPager with a tab strip above it, one page per entry in titles.
 * initViews sets the header text and runs initTabs. initTabs builds one CouponFragment per title,
 * hands the fragments and titles to a pager adapter, then attaches and styles the tab indicator.
 * The back arrow closes the screen.
 */
package com.sellalin.user.ui.account.coupon;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.adapter2.AppointmentPagerAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.coupon.fragment.CouponFragment;
import com.sellalin.user.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我有优惠券界面
 */
public class CouponListActivity extends BasePresenterActivity {

    @BindView(R.id.indicator)
    TabPageIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private List<Fragment> fragments;
    private CouponFragment lastFragment;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Tab order here is the page order, and the number of fragments created is taken from this
     * list's size.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("未使用", "已使用", "已过期"));


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_coupon_list);
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }


    @Override
    protected void initViews() {
        tv_title.setText("我的优惠券");
        initTabs();
    }


    private void initTabs() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // After the loop, lastFragment refers to the final page only.
            lastFragment = new CouponFragment();
            fragments.add(lastFragment);
        }

        // Setting the offscreen limit to the page count keeps every page alive while swiping, so
        // pages are not recreated.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp, "Search");
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#069A7F"));
        tabLayout.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    }

}
