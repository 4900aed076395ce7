/*
 * Shows the signed-in user's demand list for one status code as a pull-to-refresh RecyclerView,
 * and lets each row open its detail screen, dial the provider, share a link or start a chat. The
 * list is requested through MyNeedsPresenter on every resume and on each swipe. appendMyNeeds
 * receives the rows, copies them into the list the adapter displays, and attaches per-category
 * label/value lines to each row. The chat path is asynchronous: a row click stores that row in
 * selectedNeed and asks for its bidders, and showBidders later reads the stored row, fills static
 * AppConstants fields and opens ChatActivity.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal;

import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.MyNeedsAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ShareUtil;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's View2 callbacks; only appendMyNeeds and showBidders change anything,
 * and every other callback body is empty.
 */
public class RefundAppealFragment  extends BasePresenterFragment<MyNeedsPresenter> implements MyNeedsContract.View2 {
    /**
     * Placeholder shown in place of the RecyclerView when the loaded list is empty; appendMyNeeds
     * switches the two.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;
    @BindView(R.id.rc_needs_list)
    RecyclerView rcNeedsLit;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Private and assigned only here, so onResume always takes the tabIndex 5 branch, which sets
     * statusType to "5" and loads with loadOne true.
     */
    private int tabIndex = 5;
    private MyNeedsAdapter adapter;
    /**
     * Status filter sent to the presenter; it stays null until onResume first sets it.
     */
    private String statusType;
    /**
     * Row whose chat icon was tapped last; showBidders reads it, so it must be set before the
     * bidder request goes out.
     */
    private MyNeedsBean selectedNeed;
    /**
     * The same instance is handed to the adapter in initViews, so it must be changed in place with
     * clear/addAll and never reassigned, or the adapter keeps showing the old rows.
     */
    private List<MyNeedsBean> needsList;

    private CustomDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_needs_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Passes the current statusType and the loadOne flag to the presenter.
     */
    private void loadNeeds(boolean loadOne) {
        presenter.loadMyNeedsList(statusType,loadOne);
    }

    /**
     * Swipe reload always uses loadOne false; the spinner is stopped in appendMyNeeds, not here.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadNeeds(false);
        }
    };
    /**
     * Asks for confirmation in a dialog before handing the number to the dialer.
     */
    private void dialPhone(final String phone) {
        final CustomDialog dialog = new CustomDialog(getContext(), R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        dialog.show();
    }
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();

    // The list must exist before the adapter is built on it on the next lines.
    needsList = new ArrayList<>();
    rcNeedsLit.setLayoutManager(new LinearLayoutManager(context));
    adapter = new MyNeedsAdapter(R.layout.item_publish_list, needsList);
    rcNeedsLit.setAdapter(adapter);
    // Position i indexes needsList directly, which is valid because the adapter holds this same
    // list.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            Intent intent = new Intent();
            intent.putExtra("id", needsList.get(i).id);
            intent.setClass(context, MyNeedsDetailActivity.class);
            startActivity(intent);
        }
    });

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            // Dispatches on which child view inside the row was tapped.
            switch (view.getId()) {
                case R.id.iv_tel:
                    dialPhone(needsList.get(i).fee_mobile);
                    break;
                case R.id.ll_share:
                    // Without the WeChat client a toast is shown and the share is skipped.
                    if(!ClickUtils.isWeixinInstalled(context)){
                        ToastUtil.showAppToast("请安装微信客户端!");
                        return;
                    }
                    // The link is ApiEndpoints.shareUrl followed by "#/?owId=" and the row id, so
                    // an id of 42 gives shareUrl + "#/?owId=42"; the description is empty and the
                    // app launcher icon is the thumbnail.
                    ShareUtil.shareToWechatMoments("我在“示例健康”分享了一个需求详情给你", ApiEndpoints.shareUrl+"#/?owId="+needsList.get(i).id,"",BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
                    break;
                case R.id.iv_hx_message:
                    // showBidders reads this row when the bidder list arrives, so it must be
                    // stored before the request is sent. A list reload in between does not change
                    // which demand it refers to.
                    selectedNeed = needsList.get(i);
                    presenter.loadBidders(needsList.get(i).id, true);
                    break;
            }
        }
    });


    swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
    swipeRefreshLayout.setOnRefreshListener(refreshListener);


}

    /**
     * Runs when the bidders requested from a chat icon arrive, and acts only when the stored row's
     * ow_1_state is "30".
     */
    @Override
    public void showBidders(List<BidderBean> list) {

        switch (selectedNeed.ow_1_state){
            case "30":
                // These static AppConstants fields hold app-wide state, so they are set even when
                // no chat opens and stay set for other screens.
                AppConstants.avatarUrl = "-1";
                AppConstants.cardNo=""+selectedNeed.fee_hx_id;
                AppConstants.qrContent=selectedNeed.id;
                AppConstants.fileName = selectedNeed.fee_nickName;
                AppConstants.department ="BLZ_FLAG";
                // With no bidders there is no one to chat with, so only the five fields above are
                // written.
                if (list.isEmpty()) break;
                AppConstants.gender =list.get(0).pic_wx;
                // Chats with the first bidder's username; it also needs a non-empty fee_hx_id on
                // the row.
                if (!TextUtils.isEmpty(selectedNeed.fee_hx_id)) ChatActivity.start2(context,list.get(0).username,selectedNeed.fee_nickName,1, AppConstants.gender);
                break;
        }
    }

    @Override
    public void showDeleteResult(Object result) {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> appealBeans) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showUploadFileResult(Object s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showCancelResult(Object result) {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showUpdateResult(Object o) {

    }

    /**
     * Replaces the whole list with the new page rather than appending to it, then builds each
     * row's detail lines from its class_name_type.
     */
    @Override
    public void appendMyNeeds(List<MyNeedsBean> needsBeans) {
        needsBeans.toString();

        // Ends a pull-to-refresh started by refreshListener.
        swipeRefreshLayout.setRefreshing(false);
        needsList.clear();
        needsList.addAll(needsBeans);
        // Toggles between the list and the placeholder.
        if (needsList.size() == 0) {
         rcNeedsLit.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        } else {
            rcNeedsLit.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        }
        // Index i addresses both needsBeans and needsList, which line up because needsList was
        // just filled from needsBeans in the same order.
        for (int i = 0; i < needsBeans.size(); i++) {
            // Each row gets its own list, so rows never share detail lines.
            List<FbListBean> mFbList = new ArrayList<>();
            mFbList.clear();
            if ("在线问诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("科室名字：", needsBeans.get(i).hos_department));
                // is_sooner "0" shows the range begin + "-" + end, for example "a-b" for begin "a"
                // and end "b"; any other value, null included, shows the fixed as-soon-as-possible
                // text.
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("挂号".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", needsBeans.get(i).hos_department));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("住院".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", needsBeans.get(i).hos_department));
                String device = "有";
                // Only is_Bill "1" yields "有"; any other value, null included, yields "无".
                if (!"1".equals(needsBeans.get(i).is_Bill)) {
                    device = "无";
                }
                mFbList.add(new FbListBean("住院证：", device));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("检查".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("检查项目：", needsBeans.get(i).inspect_item));
                String device = "有";
                if (!"1".equals(needsBeans.get(i).is_Bill)) {
                    device = "无";
                }
                mFbList.add(new FbListBean("检查单：", device));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("上门服务".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("服务类型：", needsBeans.get(i).class_name_ServiceType));
                mFbList.add(new FbListBean("上门地址：", needsBeans.get(i).address));

                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    // Unlike the other categories, only the start date is shown here.
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("外出会诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", needsBeans.get(i).hospitalName));
                mFbList.add(new FbListBean("科室名字：", needsBeans.get(i).hos_department));
                mFbList.add(new FbListBean("目的地：", needsBeans.get(i).address));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            } else if ("买药".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("药品名称：", needsBeans.get(i).DrugName));
                mFbList.add(new FbListBean("药品数量：", needsBeans.get(i).DrugNum));
                if ("现场".equals(needsBeans.get(i).DrugBuyStyle)) {
                    mFbList.add(new FbListBean("取药方式：", needsBeans.get(i).DrugBuyStyle));
                } else {
                    mFbList.add(new FbListBean("取药方式：", needsBeans.get(i).DrugBuyStyle));
                }
            } else if ("陪诊".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("医院名称：", needsBeans.get(i).hospitalName));
                // Shown as date_pz followed by date_pz_day in parentheses, for example "x(y)".
                mFbList.add(new FbListBean("时间：    ", needsBeans.get(i).date_pz + "(" + needsBeans.get(i).date_pz_day + ")"));
            } else if ("其他".equals(needsBeans.get(i).class_name_type)) {
                mFbList.add(new FbListBean("科室名字：", needsBeans.get(i).hos_department));
                if ("0".equals(needsBeans.get(i).is_sooner)) {
                    mFbList.add(new FbListBean("预期时间：", needsBeans.get(i).date_expect_begin + "-" + needsBeans.get(i).date_expect_end));
                } else {
                    mFbList.add(new FbListBean("预期时间：", "越快越好"));
                }
            }
            // A row whose class_name_type matches none of the categories gets an empty list.
            needsList.get(i).mFbList = mFbList;

        }

        // A full refresh, because both the rows and their detail lines may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> needsBeans) {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean myNeed) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeed) {

    }

    @Override
    public void showSubmitResult(Object result) {

    }

    @Override
    public void showSelectResult(Object result) {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> ticketEventDetails) {

    }



    @Override
    public void closeActivity() {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> list) {

    }

    @Override
    public void showPayResult(Object result) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean data) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> list) {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showError(Object result) {

    }

    @Override
    public void showUploadResult(Object result) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Reloads whenever the fragment resumes, so returning from the detail or chat screens shows
     * fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each tabIndex maps to the status code with the same digit; only 1 and 5 load with
        // loadOne true.
        if (tabIndex == 0) {
            statusType = "0";
            loadNeeds(false);
        } else if (tabIndex == 1) {
            statusType = "1";
            loadNeeds(true);
        } else if (tabIndex == 2) {
            statusType = "2";
            loadNeeds(false);
        } else if (tabIndex == 3) {
            statusType = "3";
            loadNeeds(false);
        } else if (tabIndex == 4) {
            statusType = "4";
            loadNeeds(false);
        } else if (tabIndex == 5) {
            statusType = "5";
            loadNeeds(true);
        }
    }

}
