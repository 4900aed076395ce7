/*
 * Builds a bottom tab bar from every DemandHallTabs constant inside a child fragment manager. Each
 * tab gets an inflated icon-and-title indicator plus its own fragment class and arguments.
 * initViews runs initTabs, which first calls setup on the FragmentTabHost. It then adds one tab
 * per constant in enum order, hides the bottom layout and removes the tab dividers.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallTabs;

/**
 * Hosts one bottom tab per DemandHallTabs constant in a FragmentTabHost and shows the selected tab's
 * fragment in fl_main_show_layout.
 */
public class MyOfferActivity extends BasePresenterFragment {

    @BindView(R.id.fl_main_show_layout)
    FrameLayout flMainShowLayout;
    @BindView(R.id.ftb_main_bottom_layout)
    FragmentTabHost ftbMainBottomLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    //初始化底部Tab
    private void initTabs() {
        //获取Fragment管理器
        FragmentManager manager = getChildFragmentManager();
        //初始化
        ftbMainBottomLayout.setup(getContext(), manager, R.id.fl_main_show_layout);
        //获取MyOfferlTabs枚举
        DemandHallTabs[] mFragmentTabs = DemandHallTabs.values();
        //循环添加Tabs
        for (int i = 0; i < mFragmentTabs.length; i++) {
            // The constant's tag names the tab, so tags must be distinct for the tabs to be told
            // apart.
            TabHost.TabSpec tabSpec = ftbMainBottomLayout.newTabSpec(mFragmentTabs[i].mTag);
            //tab填充
            View view = View.inflate(getContext(), R.layout.tab_indicator, null);
            TextView mTitle = (TextView) view.findViewById(R.id.tab_title);
            ImageView mImage = (ImageView) view.findViewById(R.id.iv_icon);
            //赋值
            mTitle.setText(mFragmentTabs[i].mTitle);
            mImage.setImageResource(mFragmentTabs[i].mImg);
            //设置指示器
            tabSpec.setIndicator(view);
            // FragmentTabHost creates this class, with the bundle as its arguments, when the tab
            // is first selected.
            Class mClass = mFragmentTabs[i].mFragmentClass;
            Bundle bundle = mFragmentTabs[i].mBundle;
            //添加界面数据
            ftbMainBottomLayout.addTab(tabSpec, mClass, bundle);
            //隐藏底部栏
            llBottom.setVisibility(View.GONE);
            }
        //去除分割线
        ftbMainBottomLayout.getTabWidget().setDividerDrawable(null);
    }

    @Override
    protected void initViews() {
        //初始化底部Tab
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_hall;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


}
