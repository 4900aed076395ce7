/*
 * Sets up a four-tab pager of MyOfferListFragment pages once per fragment instance and asks the
 * presenter to load the user's needs. onCreateView inflates the layout only the first time and
 * rebinds the views on each call. onActivityCreated then reads the "name" intent extra, picks the
 * starting tab, builds the pager and indicator and sends the load. The firstLoad guard makes later
 * lifecycle passes skip that setup.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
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

/**
 * Holds a pager of MyOfferListFragment pages, one per status tab. Results from presenter come
 * back through the view callbacks below.
 */
public class MyOfferFragment extends BasePresenterFragment<DemandHallPresenter> implements DemandHallContract.DemandHallView {

    @BindView(R.id.indicator)
    TabPageNeedsIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private String selectedTab;
    private int selectedIndex;
    private List<Fragment> fragmentList;
    private MyNeedsPagerAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<>(Arrays.asList(
            "全部",
            "已报价",
            "办理中",
            "已完成"));

    /**
     * Set to false after the first setup, so the pager is built and the load is requested once per
     * instance even if onActivityCreated runs again.
     */
    private boolean firstLoad = true;
    /**
     * Cached root view, kept across view recreation so the pager and its pages are not rebuilt.
     */
    private View rootView2;
    /**
     * After the loop this holds the last page created, the one for "已完成".
     */
    private MyOfferListFragment listFragment;


    /**
     * Activity创建完成后调用
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (firstLoad) {
            // The extra comes from the hosting activity's intent, and null falls back to the first
            // tab. A title missing from tabTitles, such as "已发布", leaves selectedIndex at 0, while
            // "办理中" selects index 2.
            selectedTab = getActivity().getIntent().getStringExtra("name");
            selectedTab = selectedTab == null ? "全部" : selectedTab;
            initViewPager();
            firstLoad = false;
            // Sent only after the pager exists; results come back through the DemandHallView
            // callbacks below.
            presenter.loadMyNeeds(new OwnPdSelectReq(""), true);
        }
    }


    private void initViewPager() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            listFragment = new MyOfferListFragment();
            fragmentList.add(listFragment);
            if (selectedTab.equals(tabTitles.get(i))){
                selectedIndex = i;
            }
        }

        // The limit equals the page count, so all four pages stay created while swiping.
        vp.setOffscreenPageLimit(fragmentList.size());
        pagerAdapter = new MyNeedsPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(selectedIndex);
        tabLayout.setViewPagerAt(vp, "Search",selectedIndex);
        tabLayout.setTextColorSelected(Color.parseColor("#069A7F"));
        tabLayout.setTextColor(Color.parseColor("#333333"));
        tabLayout.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setIndicatorMode(TabPageNeedsIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabLayout.populateTabs();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_offer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the same view with its existing children.
        if(rootView2 == null){
            rootView2 = inflater.inflate(R.layout.fragment_my_offer, container, false);
        }
        // Binding again on each call points the fields at the cached view's children and replaces
        // unbinder with the new binding.
        unbinder = ButterKnife.bind(this, rootView2);
        return rootView2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showInformationDetail(NeedsDeatilsBean information) {

    }

    @Override
    public void hideInformationLoading() {

    }

    @Override
    public void onFeelFinished() {

    }

    @Override
    public void onFeelResult(Object result) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> demandHall) {

    }

    @Override
    public void hideDemandHallLoading() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> needs) {

    }

    @Override
    public void showSelectOneFee(List<OwnPdSelectOneFeeBean> one) {

    }

    @Override
    public void hideSelectOneFeeLoading() {

    }

    @Override
    public void onNewOfferStart() {

    }

    @Override
    public void onNewOfferResult(Object result) {

    }

    @Override
    public void onUpdateStatusStart() {

    }

    @Override
    public void onUpdateStatusResult(Object result) {

    }

    @Override
    public void hideSelectLoading() {

    }
}
