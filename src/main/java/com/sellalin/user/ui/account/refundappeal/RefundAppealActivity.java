/*
 * Shows the refund and after-sale screen. initViews() sets a fixed title, reads the "name" intent
 * extra, and builds one RefundAppealFragment per entry in tabNames. These pages go into a
 * ViewPager linked to a TabPageIndicator. The page whose tab label equals the extra is shown
 * first, and the back row finishes the activity.
 */
package com.sellalin.user.ui.account.refundappeal;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.adapter2.AppointmentPagerAdapter;
import com.sellalin.user.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundAppealActivity extends BasePresenterActivity {
    @BindView(R.id.indicator)
    TabPageIndicator tabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab labels, one page per entry. With this single entry, one page is built and selectedIndex
     * stays 0 whether or not the extra matches.
     */
    private  List<String> tabNames = new ArrayList<>(Arrays.asList("全部"));
    private int selectedIndex;
    private List<Fragment> fragments;
    private AppointmentPagerAdapter adapter;
    /**
     * Holds only the most recently created page; the fragments list holds all of them.
     */
    private RefundAppealFragment  fragment;
    private String  extraName;

    @Override
    protected void initViews() {
        tv_title.setText("退款/售后");
        extraName = getIntent().getStringExtra("name");

        setupTabs();
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            fragment = new RefundAppealFragment();
            fragments.add(fragment);
            // If labels were duplicated, the last matching index would win, since the loop does
            // not stop at a match.
            if (extraName.equals(tabNames.get(i))) {
                selectedIndex = i;//选中的页面索引
            }
        }
        // An offscreen limit equal to the page count keeps every page's fragment alive while
        // swiping.
        vp.setOffscreenPageLimit(fragments.size());
        adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), fragments, tabNames);

        vp.setAdapter(adapter);
        // The pager is positioned before the indicator is attached, and the same selectedIndex is
        // passed to both so they start in agreement.
        vp.setCurrentItem(selectedIndex);
        tabLayout.setViewPager(vp, "Search", selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));//设置字体颜色
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabLayout.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back})
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        // Inflates activity_refund_appeal, whose ids the @BindView fields refer to.
        setContentView(R.layout.activity_refund_appeal);
    }
}
