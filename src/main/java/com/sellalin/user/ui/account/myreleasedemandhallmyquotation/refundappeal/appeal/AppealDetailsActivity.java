/*
 * Shows one appeal that arrives in the Intent as a serialized TicketEventAppealBean under the key
 * "TicketEventAppealBean". initViews sets the status label and section visibility from is_agree,
 * then fills the content, images, fee and start time. Tapping tv_dismiss_appeal builds a
 * TicketEventAppealDelReq from ow_id and id and hands it to presenter.deleteTicketAppeal. Of the
 * MyNeedsContract.View2 callbacks, only showUploadFileResult has a body: it shows the cancel toast
 * and closes the screen. Every other callback is empty.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.ImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class AppealDetailsActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {

    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_dismiss_appeal)
    TextView tvDismissAppeal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.tv_appeal_content)
    TextView tvAppealContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    /**
     * This id comes from com.luck.picture.lib.R, not the app's R, so activity_appeal_details must
     * contain a view with that library id, or the required-view lookup in the binding fails.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Assigned once in initViews and read again by onViewClicked for the ids sent in the delete
     * request.
     */
    private TicketEventAppealBean appealBean;
    private ImageAdapter imageAdapter;
    /**
     * Built from appeal_img in initViews. imageAdapter is handed this list as its data.
     */
    List<ImageBean> images;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_appeal_details);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("申诉详情");


        // The extra must be present. The switch below dereferences appealBean straight away, and
        // the fields below it are read with no fallback.
        appealBean = (TicketEventAppealBean) getIntent().getSerializableExtra("TicketEventAppealBean");

        // The is_agree codes are 0 for in progress, 1 for succeeded and 2 for failed. 0 hides
        // llAppeal and keeps the dismiss button. 1 hides both. 2 hides the dismiss button, keeps
        // llAppeal and fills tvNo. Any other value leaves the layout's defaults.
        switch (appealBean.getIs_agree()) {
            case 0:
                tvAppeal.setText("申诉中");
                llAppeal.setVisibility(View.GONE);
                break;
            case 1:
                tvAppeal.setText("申诉成功");
                llAppeal.setVisibility(View.GONE);
                tvDismissAppeal.setVisibility(View.GONE);
                break;
            case 2:
                tvAppeal.setText("申诉失败");
                tvDismissAppeal.setVisibility(View.GONE);
                // tvNo shows the same appeal_content text that tvAppealContent receives a few
                // lines below.
                tvNo.setText(appealBean.getAppeal_content());
                break;
            default:
                break;
        }

        images = new ArrayList<>();
        tvAppealContent.setText(appealBean.getAppeal_content());
        // Each string in appeal_img becomes the path of a new ImageBean. Two paths give two beans
        // and two rows. The list must not be null, because size() is called on it.
        List<String> list = appealBean.getAppeal_img();
        for (int i = 0; i < list.size(); i++) {
            ImageBean bean = new ImageBean();
            bean.setPath(list.get(i));
            images.add(bean);
        }
        // The adapter is created after images is filled, so the first layout already has every
        // row.
        imageAdapter = new ImageAdapter(images);
        recyclerView.setAdapter(imageAdapter);
        // tvMoney and tvFee both show getFee() through String.valueOf, so they always match.
        tvMoney.setText(String.valueOf(appealBean.getFee()));
        // start_time is shown as given, with no formatting.
        tvTime.setText(appealBean.getStart_time());
        tvFee.setText(String.valueOf(appealBean.getFee()));

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showError(Object msg) {
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();

    }


    @Override
    public void showRetry() {

    }

    @Override
    public void showNoNetwork() {

    }


    @Override
    public void hideEmptyView() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void showEmptyView() {

    }


    @Override
    public void showContentView() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> result) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> result) {

    }

    @Override
    public void showSubmitResult(Object result) {

    }

    @Override
    public void showSelectResult(Object result) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean result) {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> result) {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean result) {

    }

    @Override
    public void showUpdateResult(Object result) {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> result) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean result) {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showCancelResult(Object result) {

    }

    @Override
    public void showDeleteResult(Object result) {

    }

    @Override
    public void showPayResult(Object result) {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> result) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> result) {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showBidders(List<BidderBean> result) {

    }

    @Override
    public void showUploadFileResult(Object result) {

        // The toast and finish() run whatever result holds, so reaching this callback closes the
        // screen.
        ToastUtil.showAppToast("取消申诉成功");
        finish();
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showUploadResult(Object result) {

    }

    @OnClick(R.id.tv_dismiss_appeal)
    public void onViewClicked() {

        // ow_id and id are turned into strings for the request. For example, an ow_id of 12 and an
        // id of 34 give "12" and "34".
        TicketEventAppealDelReq req = new TicketEventAppealDelReq(String.valueOf(appealBean.getOw_id()), String.valueOf(appealBean.getId()));

        // The screen stays open until the presenter reports back through a View2 callback. Each
        // tap that gets past the binding's debounce sends another request.
        presenter.deleteTicketAppeal(req);

    }
}
