/*
 * Shows a refund screen built from tab pages: after binding, initViews sets the title, builds one
 * MyOfferRefundFragment per entry in tabTitles, attaches them to the ViewPager through
 * MyNeedsPagerAdapter and the TabPageNeedsIndicator, then asks the presenter to load. Tapping the
 * back icon finishes the activity.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.MyNeedsPagerAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.view.TabPageNeedsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOfferRefundActivity extends BasePresenterActivity<DemandHallPresenter> implements DemandHallContract.DemandHallView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.indicator)
    TabPageNeedsIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private View contentView;
    private boolean firstLoad = true;
    /**
     * Drives the pages: fragments and selectedIndex are derived from this list, one page per
     * entry, so adding a title adds a page.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList("退款"));
    private MyNeedsPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Holds the last fragment created by initTabs; with the single title here that is the only
     * page.
     */
    private MyOfferRefundFragment fragment;
    private String type;
    /**
     * Index of the tab whose title equals type, left at 0 when none matches.
     */
    private int selectedIndex;


    /**
     * 初始化Tabs
     */
    private void initTabs() {
        // Built in the same order as tabTitles so the adapter can pair page i with title i.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            fragment = new MyOfferRefundFragment();
            fragments.add(fragment);
            // Example: initViews sets type to 全部 while the only title is 退款, so this test fails
            // and selectedIndex stays 0, opening the first page. type must be non-null here or
            // equals throws.
            if (type.equals(tabTitles.get(i))) {
                selectedIndex = i;
            }
        }
        // With the limit equal to the page count the ViewPager never destroys a page when swiping;
        // with the single tab here the value is 1.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MyNeedsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);
        // The pager and the indicator are both given selectedIndex so they start on the same tab.
        vp.setCurrentItem(selectedIndex);
        tabLayout.setViewPagerAt(vp, "Search", selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageNeedsIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabLayout.populateTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("退款/售后");
        // initTabs calls equals on type, so it is given a default here when no value was set.
        if (null == type) {
            type = "全部";
        }
        initTabs();
        firstLoad = false;
        // Called after initTabs, so the pager and tabs already exist when the load starts.
        presenter.loadMyNeeds(new OwnPdSelectReq(""), true);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_offer_refund);
    }

    @Override
    public void showDemandHall(List<DemandHallBean> content) {

    }

    @Override
    public void hideDemandHallLoading() {

    }

    @Override
    public void showInformationDetail(NeedsDeatilsBean data) {

    }

    @Override
    public void showSelectOneFee(List<OwnPdSelectOneFeeBean> data) {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> content) {

    }

    @Override
    public void hideInformationLoading() {

    }

    @Override
    public void hideSelectLoading() {

    }

    @Override
    public void hideSelectOneFeeLoading() {

    }

    @Override
    public void onUpdateStatusStart() {

    }

    @Override
    public void onUpdateStatusResult(Object response) {

    }

    @Override
    public void onFeelResult(Object response) {

    }

    @Override
    public void onNewOfferResult(Object response) {

    }

    @Override
    public void onNewOfferStart() {

    }

    @Override
    public void onFeelFinished() {

    }


    /**
     * Bound to iv_back only, not to the surrounding ll_back, so only taps on the icon itself close
     * the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
