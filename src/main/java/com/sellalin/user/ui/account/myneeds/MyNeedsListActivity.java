/*
 * Shows the user's published needs as five tabs, each a separate MyNeedsFragment in a ViewPager
 * under a TabPageIndicator. initViews sets the title, reads the "name" intent extra and calls
 * initTabs. initTabs builds the fragments, finds the tab whose title equals that extra and opens
 * both the pager and the indicator on it. The back button closes the screen.
 */
package com.sellalin.user.ui.account.myneeds;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.adapter2.AppointmentPagerAdapter;
import com.sellalin.user.ui.account.myneeds.fragment.MyNeedsFragment;
import com.sellalin.user.view.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布列表
 */
public class MyNeedsListActivity extends BasePresenterActivity {
    @BindView(R.id.indicator)
    TabPageIndicator tabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab order fixes the page indices: a "name" extra of "已报价" selects index 2.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList("全部", "已发布", "已报价", "办理中", "已完成"));
    private List<Fragment> fragments;
    private MyNeedsFragment currentFragment;
    private String selectedName;
    private int selectedIndex;
    private AppointmentPagerAdapter pagerAdapter;

    /**
     * Creates one MyNeedsFragment per title, so the page count always equals tabTitles.size();
     * after the loop currentFragment holds the last fragment created.
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            currentFragment = new MyNeedsFragment();
            fragments.add(currentFragment);
            // selectedName must be non-null here or equals throws; when no title matches,
            // selectedIndex keeps its default 0 and the first tab opens.
            if (selectedName.equals(tabTitles.get(i))) {
                selectedIndex = i;
            }
        }
        // A limit of 5 keeps every page alive while swiping, since no page is ever more than 4
        // away from the current one.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);
        // The same selectedIndex goes to both pager and indicator so they start on the same tab.
        vp.setCurrentItem(selectedIndex);
        tabLayout.setViewPager(vp, "Search", selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabLayout.updateTabStyles();

    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tv_title.setText("我的发布");
        // A missing "name" extra gives null, which makes initTabs throw at the title comparison.
        selectedName = getIntent().getStringExtra("name");
        initTabs();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_needs_list);
    }
}
