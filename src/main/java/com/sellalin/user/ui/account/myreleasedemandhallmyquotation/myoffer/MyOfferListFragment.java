/*
 * Shows the user's offers for one status tab as a pull-to-refresh list. onResume turns the "arg"
 * argument (offerType) into statusKey, and loadOffers asks the presenter for that status. The
 * presenter answers through showMyNeeds, which swaps in the new items, switches between the list
 * and the empty view, and builds each item's label/value rows from its service type. Tapping a row
 * or its "ll" child opens MyOfferNeedsDetailActivity. The phone icon opens a dial-confirm dialog,
 * and any other child view opens a chat. Every other DemandHallView callback is left empty.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOfferListFragment extends BasePresenterFragment<DemandHallPresenter> implements DemandHallContract.DemandHallView {
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    /**
     * Digit string set in onResume from offerType and switched on by loadOffers. It must be set
     * before any load, because a switch on a null String throws NullPointerException.
     */
    private String statusKey;
    private MyOfferNeedsAdapter adapter;
    /**
     * The adapter holds this same list, so showMyNeeds refills it in place rather than replacing
     * the reference.
     */
    private List<MyNeedsBean> needsList;
    /**
     * Tab index from the "arg" argument. It picks the status that is queried and whether the
     * detail screen always gets the extra type 1.
     */
    private int offerType;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CustomDialog dialog;

    /**
     * Pull-to-refresh reloads the current status. showMyNeeds stops the spinner once data arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadOffers(false);
        }
    };

    /**
     * Maps the tab to the request status. Tabs "0" to "2" pass through unchanged, while tab "3"
     * queries status "4". The presenter's second argument is always false.
     */
    private void loadOffers(boolean isLoadMore) {
        switch (statusKey) {
            case "0":
                presenter.loadMyNeeds(new OwnPdSelectReq("0"), false);
                break;
            case "1":
                presenter.loadMyNeeds(new OwnPdSelectReq("1"), false);
                break;
            case "2":
                presenter.loadMyNeeds(new OwnPdSelectReq("2"), false);
                break;
            case "3":
                //标签"3"查询状态"4"
                presenter.loadMyNeeds(new OwnPdSelectReq("4"), false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offer_needs_list;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 when "arg" is absent, so the fragment then acts as tab 0.
        offerType = getArguments().getInt("arg");
        needsList = new ArrayList<>();
        rcNeedsLit.setLayoutManager(new LinearLayoutManager(context));
        // Sharing needsList with the adapter is what lets notifyDataSetChanged show the refilled
        // items.
        adapter = new MyOfferNeedsAdapter(R.layout.item_offer_list, needsList, offerType);
        rcNeedsLit.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Outside tab 1, the extra type 1 is sent only when the item's class_name_state
                // equals "已报价"; otherwise only the id is passed. In tab 1, type 1 is always sent.
                if (offerType != 1) {
                    if (needsList.get(position).class_name_state.equals("已报价")) {
                        //跳转到已报价的界面
                        intent.putExtra("type", 1);
                        intent.putExtra("id", needsList.get(position).id);
                        intent.setClass(context, MyOfferNeedsDetailActivity.class);
                        startActivity(intent);
                    } else {
                        intent.putExtra("id", needsList.get(position).id);
                        intent.setClass(context, MyOfferNeedsDetailActivity.class);
                        startActivity(intent);
                    }

                } else {
                    intent.putExtra("type", 1);
                    intent.putExtra("id", needsList.get(position).id);
                    intent.setClass(context, MyOfferNeedsDetailActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Child clicks go three ways: iv_tel asks to dial fee_mobile, ll behaves like a row tap,
        // and any other child view opens a chat with the item's hx_id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_tel) {
                    dialPhone(needsList.get(position).fee_mobile);
                } else if (view.getId() == R.id.ll) {
                    Intent intent = new Intent();
                    if (offerType != 1) {
                        if (needsList.get(position).class_name_state.equals("已报价")) {
                            //跳转到已报价的界面
                            intent.putExtra("type", 1);
                            intent.putExtra("id", needsList.get(position).id);
                            intent.setClass(context, MyOfferNeedsDetailActivity.class);
                            startActivity(intent);
                        } else {
                            intent.putExtra("id", needsList.get(position).id);
                            intent.setClass(context, MyOfferNeedsDetailActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        // Same extras as the tab-1 row tap. The order of putExtra calls does not
                        // matter.
                        intent.putExtra("id", needsList.get(position).id);
                        intent.putExtra("type", 1);
                        intent.setClass(context, MyOfferNeedsDetailActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // The chat details are stored in static AppConstants fields, which are shared
                    // app-wide. They are set even when hx_id is empty and no chat starts.
                    // Concatenating hx_id with "" turns a null into the text "null".
                    AppConstants.avatarUrl="-1";
                    AppConstants.qrContent=needsList.get(position).id;
                    AppConstants.cardNo=needsList.get(position).hx_id+"";
                    AppConstants.fileName=needsList.get(position).nickName;
                    AppConstants.department="BLZ_FLAG";
                    AppConstants.gender=needsList.get(position).pic_wx;
                    if(!TextUtils.isEmpty(needsList.get(position).hx_id)){
                        ChatActivity.start2(getContext(), needsList.get(position).hx_id,needsList.get(position).nickName,1,AppConstants.gender);
                    }
                }
            }
        });
        // The refresh listener is attached only here, so pull-to-refresh does nothing before
        // initViews runs.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void showDemandHall(List<DemandHallBean> bean) {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> bean) {
        bean.toString();
        // Stops the refresh spinner on every result, whether the load came from a swipe or from
        // onResume.
        swipeRefreshLayout.setRefreshing(false);
        // Clearing and then adding keeps the adapter's list reference, so the adapter sees the new
        // items.
        needsList.clear();
        needsList.addAll(bean);
        // An empty result hides the RecyclerView and shows the no-data layout; otherwise the
        // reverse.
        if (needsList.size() == 0) {
            rcNeedsLit.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        } else {
            rcNeedsLit.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        }
        //封装科室名字，预期时间
        for (int i = 0; i < bean.size(); i++) {
            // A fresh list for each item, so no item's rows leak into the next.
            List<FbListBean> mFbList = new ArrayList<>();
            mFbList.clear();
            if ("在线问诊".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("科室名字：", bean.get(i).hos_department));
                // is_sooner "0" shows the expected-time range as begin-end; for example, begin
                // "9:00" and end "11:00" give "9:00-11:00". Any other value, including null, shows
                // the fixed ASAP text.
                if ("0".equals(bean.get(i).is_sooner)) {//1即越快越好
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }

            } else if ("挂号".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", bean.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", bean.get(i).hos_department));
                if ("0".equals(bean.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", bean.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", bean.get(i).hos_department));
                mFbList.add(new FbListBean("住院证：", "1".equals(bean.get(i).is_Bill) ? "有" : "无"));
                if ("0".equals(bean.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("检查项目：", bean.get(i).inspect_item));
                mFbList.add(new FbListBean("检查单：", "1".equals(bean.get(i).is_Bill) ? "有" : "无"));
                if ("0".equals(bean.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("服务类型：", bean.get(i).class_name_ServiceType));
                mFbList.add(new FbListBean("上门地址：", bean.get(i).address));
                if ("0".equals(bean.get(i).is_sooner)) {
                    // Home-service items show only the start date, not a range.
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", bean.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", bean.get(i).hos_department));
                mFbList.add(new FbListBean("目的地：", bean.get(i).address));
                if ("0".equals(bean.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("药品名称：", bean.get(i).DrugName));
                mFbList.add(new FbListBean("药品数量：", bean.get(i).DrugNum));
                if ("现场".equals(bean.get(i).DrugBuyStyle)) {
                    mFbList.add(new FbListBean("取药方式：", bean.get(i).DrugBuyStyle));
                } else {
                    mFbList.add(new FbListBean("取药方式：", bean.get(i).DrugBuyStyle));
                }
            } else if ("陪诊".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", bean.get(i).hospitalName));
                // The visit date is followed by date_pz_day in parentheses, for example
                // "date(day)".
                mFbList.add(new FbListBean("时间：    ", bean.get(i).date_pz + "(" + bean.get(i).date_pz_day + ")"));
            } else if ("其他".equals(bean.get(i).class_name_type)) {
                mFbList.add(new FbListBean("科室名字：", bean.get(i).hos_department));
                if ("0".equals(bean.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", bean.get(i).date_expect_begin + "-" + bean.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            }
            // An item whose class_name_type matches none of the branches gets an empty row list,
            // not null.
            needsList.get(i).mFbList = mFbList;
        }
        // One full redraw after all row lists are attached, so the adapter never binds an item
        // without its rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirm dialog. Only tapping tv_confirm dismisses it and opens the dialer.
     */
    private void dialPhone(String phone) {
        CustomDialog dialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * The callbacks below are empty, so this list reacts only to showMyNeeds.
     */
    @Override
    public void showSelectOneFee(List<OwnPdSelectOneFeeBean> bean) {

    }

    @Override
    public void onNewOfferStart() {

    }

    @Override
    public void onNewOfferResult(Object bean) {

    }

    @Override
    public void hideSelectOneFeeLoading() {

    }

    @Override
    public void onFeelResult(Object bean) {

    }

    @Override
    public void onFeelFinished() {

    }

    @Override
    public void onUpdateStatusStart() {

    }

    @Override
    public void onUpdateStatusResult(Object bean) {

    }

    @Override
    public void hideSelectLoading() {

    }

    @Override
    public void hideDemandHallLoading() {

    }

    @Override
    public void hideInformationLoading() {

    }

    @Override
    public void showInformationDetail(NeedsDeatilsBean bean) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Reloads every time the fragment resumes, so returning from a detail or chat screen refreshes
     * the list. An offerType outside 0 to 4 leaves statusKey unchanged and loads nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (offerType == 0) {
            statusKey = "0";
            loadOffers(false);
        } else if (offerType == 1) {
            statusKey = "1";
            loadOffers(false);
        } else if (offerType == 2) {
            statusKey = "2";
            loadOffers(false);
        } else if (offerType == 3) {
            statusKey = "3";
            loadOffers(false);
        } else if (offerType == 4) {
            statusKey = "4";
            loadOffers(false);
        }
    }

}
