/*
 * Shows one coupon status list with pull-to-refresh and an empty-state panel. couponType, read
 * from the "arg" argument, picks which status is requested. Each resume and each pull calls
 * loadCoupons, which asks the presenter, and the presenter calls back showCoupons or hideRefresh.
 * initViews must run before those callbacks because it creates the list and adapter they use.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.ui.account.coupon.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BasePresenterFragment<CouponPresenter> implements CouponContract.CouponView {

    @BindView(R.id.rc_coupon_list)
    RecyclerView rcCouponList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;

    /**
     * 0 means unused, 1 means used and any other value means expired, as mapped in loadCoupons.
     */
    private int couponType;
    private CouponAdapter adapter;
    /**
     * This is the same list instance the adapter was built with, and showCoupons edits it in
     * place.
     */
    private List<CouponListInfo> coupons;
    //添加控件自带的设置刷新监听
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> loadCoupons(false);

    private void loadCoupons(boolean isFirstLoad) {
        if (couponType == 0) {
            presenter.requestCoupons(new CouponReq(1, 1000, "unused"), isFirstLoad);
        } else if (couponType == 1) {
            presenter.requestCoupons(new CouponReq(1, 1000, "used"), isFirstLoad);
        } else {
            presenter.requestCoupons(new CouponReq(1, 1000, "expired"), isFirstLoad);
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        couponType = args.getInt("arg");
        coupons = new ArrayList<>();
        rcCouponList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponAdapter(R.layout.item_coupon_list, coupons);
        // The footer row is added once here and stays below the list whatever the coupon count.
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_foot_yz, null);
        adapter.addFooterView(rootView);
        rcCouponList.setAdapter(adapter);
        swLayout.setColorSchemeResources(R.color.color_code);
        swLayout.setOnRefreshListener(refreshListener);
    }


    @Override
    public void hideRefresh() {
        swLayout.setRefreshing(false);
    }


    @Override
    public void showCoupons(List<CouponListInfo> listBeans) {
        swLayout.setRefreshing(false);
        coupons.clear();
        // An empty result shows the no-data panel and hides the list. The list is cleared first in
        // both cases, so old coupons never remain.
        if (listBeans.size() > 0) {
            coupons.addAll(listBeans);
            llNoDate.setVisibility(View.GONE);
            rcCouponList.setVisibility(View.VISIBLE);
        } else {
            llNoDate.setVisibility(View.VISIBLE);
            rcCouponList.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from another screen,
        // such as the one the use button opens.
        loadCoupons(true);
    }
}
