/*
 * Shows the current user's needs for one status tab, loading them through the presenter and
 * listing them in a RecyclerView with pull-to-refresh. onResume turns the "arg" number into a
 * status string and calls loadNeeds. The swipe listener calls the same method. The presenter
 * answers through showMyNeedList, which refills needsList in place, swaps between the list and the
 * empty view, and attaches label/value rows to each item by category before refreshing the
 * adapter. Taps open the detail screen, a confirm-then-dial dialog, or a bidder request whose
 * reply is matched to the tapped row through selectedPosition.
 */
package com.sellalin.user.ui.account.myneeds.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myneeds.adapter.MyNeedsAdapter;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsContract;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsPresenter;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.FbList;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:     我的需求页面
 */
public class MyNeedsFragment extends BasePresenterFragment<MyNeedsPresenter>
        implements MyNeedsContract.MyNeedsView {

    /**
     * Empty-state view; showMyNeedList shows it only when the loaded list has no entries, and
     * hides the RecyclerView at the same time.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;

    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter is built on needsList itself, so the list is refilled with clear/addAll rather
     * than reassigned; a new list object would no longer be seen by the adapter.
     */
    private MyNeedsAdapter adapter;
    private List<MyNeedsBean> needsList;
    /**
     * Status code "0" to "4" sent with every load; onResume sets it before loading, and
     * pull-to-refresh reuses the last value.
     */
    private String status;
    /**
     * Tab index read from the "arg" argument; if the Bundle lacks that key, getInt yields 0 and
     * the fragment behaves as the first tab.
     */
    private int type;
    /**
     * Row whose message icon was tapped; showBidderList arrives later and uses it to find the
     * matching need in needsList.
     */
    private int selectedPosition;
    /**
     * Pull-to-refresh reloads the same status without the presenter's loading indicator;
     * showMyNeedList stops the spinner when the data arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        loadNeeds(false);
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_needs_list;
    }

    @Override
    protected void initViews() {

        // Must run before onResume, which branches on type; getArguments() is dereferenced
        // directly, so the fragment needs an arguments Bundle.
        type = getArguments().getInt("arg");

        needsList = new ArrayList<>();
        rcNeedsLit.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyNeedsAdapter(R.layout.item_publish_list, needsList);
        rcNeedsLit.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                Intent intent = new Intent();
                // The position indexes needsList directly, which works because the adapter
                // displays that same list.
                intent.putExtra("id", needsList.get(position).id);
                intent.setClass(context, MyNeedsDetailActivity.class);
                startActivity(intent);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only these two child ids are handled; child clicks on any other view do nothing.
                if (view.getId() == R.id.iv_tel) {
                    callPhone(needsList.get(position).fee_mobile);
                } else if (view.getId() == R.id.iv_hx_message) {
                    selectedPosition = position;
                    // The result comes back through showBidderList, which relies on
                    // selectedPosition having been stored first.
                    presenter.getBidderList(needsList.get(position).id, true);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

    }

    /**
     * Dials only after the user taps tv_confirm in the dialog; ACTION_DIAL opens the dialer with
     * the number filled in but does not place the call. For example, phone "123" becomes the URI
     * "tel:123".
     */
    private void callPhone(String phone) {
        final CustomDialog customDialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView textView = (TextView) customDialog.findViewById(R.id.tv_confirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        customDialog.show();
    }

    @Override
    public void showMyNeedListLoading() {

    }


    @Override
    public void showMyNeedList(List<MyNeedsBean> list) {

        list.toString();
        // The spinner is stopped on every delivery, whether the load came from onResume or from a
        // swipe.
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the old contents in place so the adapter keeps its reference.
        needsList.clear();
        needsList.addAll(list);

        if (needsList.size() == 0) {
            rcNeedsLit.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        } else {
            rcNeedsLit.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        }

        // Builds the detail rows for each item from its class_name_type; a type matching none of
        // the branches gets an empty row list.
        List<FbList> mFbList;
        for (int i = 0; i < list.size(); i++) {

            mFbList = new ArrayList();
            mFbList.clear();
            if ("在线问诊".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("科室名字：", list.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", list.get(i).class_name_doctorLevel));
                // The literal "0" selects a begin-end range, for example begin "a" and end "b"
                // give "a-b". Any other value, including null, shows the fixed text instead,
                // because equals is called on the literal.
                if ("0".equals(list.get(i).is_sooner)) {//0非立即  1立即
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }

            } else if ("挂号".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", list.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", list.get(i).class_name_doctorLevel));
                if ("0".equals(list.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", list.get(i).hos_department));
                if ("0".equals(list.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("检查项目：", list.get(i).inspect_item));
                if ("0".equals(list.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("服务类型：", list.get(i).class_name_ServiceType));
                mFbList.add(new FbList("上门地址：", list.get(i).address));
                if ("0".equals(list.get(i).is_sooner)) {
                    // Unlike the other branches, this category shows only the begin time, not a
                    // range.
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", list.get(i).hos_department));
                mFbList.add(new FbList("医师级别：", list.get(i).class_name_doctorLevel));
                mFbList.add(new FbList("医师姓名：", list.get(i).doctorName));
                if ("0".equals(list.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("药品名称：", list.get(i).DrugName));
                mFbList.add(new FbList("药品数量：", list.get(i).DrugNum));
                // For the drug category, the mailing-address row is added only when DrugBuyStyle
                // differs from this literal; both paths show the style row.
                if ("现场".equals(list.get(i).DrugBuyStyle)) {
                    mFbList.add(new FbList("取药方式：", list.get(i).DrugBuyStyle));
                } else {
                    mFbList.add(new FbList("取药方式：", list.get(i).DrugBuyStyle));
                    mFbList.add(new FbList("邮寄地址：", list.get(i).address));
                }
            } else if ("陪诊".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                // Shows date_pz followed by date_pz_day in parentheses, for example "x" and "y"
                // become "x(y)".
                mFbList.add(new FbList("时间：    ", list.get(i).date_pz + "(" + list.get(i).date_pz_day + ")"));
            } else if ("其他".equals(list.get(i).class_name_type)) {
                mFbList.add(new FbList("医院名称：", list.get(i).hospitalName));
                mFbList.add(new FbList("科室名字：", list.get(i).hos_department));
                if ("0".equals(list.get(i).is_sooner)) {
                    mFbList.add(new FbList("预期时间：", list.get(i).date_expect_begin + "-" + list.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbList("预期时间：", "越快越好"));
                }
            }
            // addAll copied references, so needsList.get(i) is the same object as list.get(i), and
            // the rows are visible to the adapter through needsList.
            needsList.get(i).mFbList = mFbList;
        }

        // A single full refresh after every item has its rows, so no row is drawn without its
        // mFbList.
        adapter.notifyDataSetChanged();

    }


    /**
     * The only path to the presenter's list request; isShowLoading is passed through unchanged.
     */
    private void loadNeeds(boolean isShowLoading) {
        presenter.getMyNeedList(status, isShowLoading);
    }

    @Override
    public void showBiddersLoading() {

    }

    @Override
    public void showBidderList(List<BidderBean> list) {

        // Reads ow_1_state of the need stored in selectedPosition, which assumes needsList has not
        // been reloaded since the tap.
        switch (needsList.get(selectedPosition).ow_1_state) {
            case "30":
                break;
            case "40":
                break;
        }

    }


    @Override
    public void showMyNeedDetail(MyNeedsBean bean) {

    }

    @Override
    public void showMyNeedDetailLoading() {

    }

    @Override
    public void showTicketDetailLoading() {

    }

    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> list) {

    }

    @Override
    public void showTicketAppealsLoading() {

    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> list) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showFinishNeedLoading() {

    }

    @Override
    public void showCancelNeedLoading() {

    }

    @Override
    public void onUploadImagesSuccess(Object result) {

    }

    @Override
    public void showUploadLoading() {

    }

    @Override
    public void onTicketEventAdded(Object result) {

    }

    @Override
    public void showTicketEventAddLoading() {

    }

    @Override
    public void onTicketAppealAdded(Object result) {

    }

    @Override
    public void showTicketAppealAddLoading() {

    }

    @Override
    public void onTicketConfirmed(Object result) {

    }

    @Override
    public void showTicketConfirmLoading() {

    }

    @Override
    public void onTicketAppealDeleted(Object result) {

    }

    @Override
    public void showTicketAppealDelLoading() {

    }

    @Override
    public void onTicketConDeleted(Object result) {

    }

    @Override
    public void showTicketConDelLoading() {

    }

    @Override
    public void onCommentSuccess(Object result) {

    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void onModifyNeedSuccess(Object result) {

    }

    @Override
    public void onCancelNeedSuccess(Object result) {

    }

    @Override
    public void onFinishNeedSuccess(Object result) {

    }

    @Override
    public void showCommentLoading() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the detail screen reloads the list. Types 0 to 4
        // map to the matching status string, and only type 1 asks for the loading indicator; any
        // other type loads nothing.
        if (type == 0) {
            status = "0";
            loadNeeds(false);
        } else if (type == 1) {
            status = "1";
            loadNeeds(true);
        } else if (type == 2) {
            status = "2";
            loadNeeds(false);
        } else if (type == 3) {
            status = "3";
            loadNeeds(false);
        } else if (type == 4) {
            status = "4";
            loadNeeds(false);
        }

    }


}
