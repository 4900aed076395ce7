/*
 * A fragment page that sets up a tab host whose tabs come from the DemandHallTabs enum, with each
 * tab loading its own child fragment into the inner frame. initViews runs initTabs, which builds
 * an indicator view for each tab, registers that tab's fragment class and bundle, and hides the
 * bottom bar.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;

public class DemandHallActivity extends BasePresenterFragment {

    @BindView(R.id.fl_main_show_layout)
    FrameLayout flMainShowLayout;
    @BindView(R.id.ftb_main_bottom_layout)
    FragmentTabHost ftbMainBottomLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * 初始化底部导航条
     */
    private void initTabs() {
        // setup must run before any addTab call; the child fragment manager keeps the tab
        // fragments nested inside this fragment instead of the host activity.
        ftbMainBottomLayout.setup(this.getContext(), this.getChildFragmentManager(), R.id.fl_main_show_layout);
        DemandHallTabs[] tabs = DemandHallTabs.values();
        for (int i = 0; i < tabs.length; i++) {
            TabHost.TabSpec tabSpec = ftbMainBottomLayout.newTabSpec(tabs[i].mTag);
            View indicator = View.inflate(getContext(), R.layout.tab_indicator, null);
            TextView tabTitle = (TextView) indicator.findViewById(R.id.tab_title);
            ImageView tabIcon = (ImageView) indicator.findViewById(R.id.iv_icon);
            tabTitle.setText(tabs[i].mTitle);
            tabIcon.setImageResource(tabs[i].mImg);
            tabSpec.setIndicator(indicator);

            Class mFragmentClass = tabs[i].mFragmentClass;
            Bundle mBundle = tabs[i].mBundle;
            ftbMainBottomLayout.addTab(tabSpec, mFragmentClass, mBundle);
            // This sits inside the loop, so the bar is hidden once per tab; with zero enum
            // constants it never runs.
            llBottom.setVisibility(View.GONE);
        }
        // A null divider removes the lines that would otherwise be drawn between tab indicators.
        ftbMainBottomLayout.getTabWidget().setDividerDrawable(null);
    }

    @Override
    protected void initViews() {
        initTabs();
    }

    /**
     * 获取到当前布局空间
     *
     * @return 当前布局资源
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_hall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
