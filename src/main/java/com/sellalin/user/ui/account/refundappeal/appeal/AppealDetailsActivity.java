/*
 * Shows one existing appeal that the caller passes in the intent as a serialized
 * TicketEventAppealBean. It displays the status label, explanation text, image thumbnails, amount
 * and start time. The status code decides which sections stay visible, and the succeeded and
 * failed states hide the dismiss button. Tapping that button sends a TicketEventAppealDelReq to
 * MyNeedsPresenter. The screen shows a toast and closes when onTicketAppealDeleted is called back.
 */
package com.sellalin.user.ui.account.refundappeal.appeal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsContract;
import com.sellalin.user.ui.account.myneeds.presenter.MyNeedsPresenter;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.refundappeal.adapter.PlainImageAdapter;
import com.sellalin.user.ui.account.refundappeal.bean.ImageBean;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AppealDetailsActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.MyNeedsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.tv_dismiss_appeal)
    TextView tvDismissAppeal;
    @BindView(R.id.tv_appeal_content)
    TextView tvAppealContent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<ImageBean> imageBeans;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    private PlainImageAdapter imageAdapter;

    /**
     * Holds the appeal read in initViews; onViewClicked takes its ids from it.
     */
    private TicketEventAppealBean appealBean;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_appeal_details);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("申诉详情");

        Intent intent = getIntent();
        // The extra must be present: without a bean the switch below throws a
        // NullPointerException.
        appealBean = (TicketEventAppealBean) intent.getSerializableExtra("TicketEventAppealBean");
        // 0 is in progress, 1 succeeded and 2 failed. Any other code leaves the status label and
        // both sections as the layout defines them.
        switch (appealBean.getIs_agree()) {
            case 0:
                tvAppeal.setText("申诉中");
                // In progress hides the llAppeal section but keeps the dismiss button, so the
                // appeal can still be withdrawn.
                llAppeal.setVisibility(View.GONE);
                break;
            case 1:
                tvAppeal.setText("申诉成功");
                llAppeal.setVisibility(View.GONE);
                tvDismissAppeal.setVisibility(View.GONE);
                break;
            case 2:
                // A failed appeal keeps llAppeal visible and hides the dismiss button.
                tvAppeal.setText("申诉失败");
                tvDismissAppeal.setVisibility(View.GONE);
                break;
        }

        imageBeans = new ArrayList<>();

        tvAppealContent.setText(appealBean.getAppeal_content());
        // getAppeal_img must not return null. Each URL becomes one ImageBean for
        // PlainImageAdapter, in the order received.
        List<String> urls = appealBean.getAppeal_img();
        for (int i=0; i<urls.size(); i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(urls.get(i));
            imageBeans.add(imageBean);
        }

        imageAdapter = new PlainImageAdapter(imageBeans);
        recyclerView.setAdapter(imageAdapter);

        // tvMoney and tvFee are both filled from getFee, so they always show the same number.
        tvMoney.setText(String.valueOf(appealBean.getFee()));
        tvTime.setText(appealBean.getStart_time());
        tvFee.setText(String.valueOf(appealBean.getFee()));

    }

    @OnClick(R.id.tv_dismiss_appeal)
    public void onViewClicked() {
        // Both ids are sent as strings, for example ow_id 12 and id 345 become "12" and "345".
        TicketEventAppealDelReq req = new TicketEventAppealDelReq(String.valueOf(appealBean.getOw_id()), String.valueOf(appealBean.getId()));
        // On success the presenter calls onTicketAppealDeleted below.
        presenter.deleteTicketAppeal(req);
    }

    /**
     * Apart from onTicketAppealDeleted, the contract's callbacks are empty on this screen.
     */
    @Override
    public void showMyNeedListLoading() {

    }

    @Override
    public void showMyNeedList(List<MyNeedsBean> list) {

    }

    @Override
    public void showMyNeedDetailLoading() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showBiddersLoading() {

    }

    @Override
    public void showBidderList(List<BidderBean> bidderBeans) {

    }

    @Override
    public void showFinishNeedLoading() {

    }

    @Override
    public void onFinishNeedSuccess(Object o) {

    }

    @Override
    public void showCancelNeedLoading() {

    }

    @Override
    public void onCancelNeedSuccess(Object o) {

    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void onModifyNeedSuccess(Object o) {

    }

    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> list) {

    }

    @Override
    public void showTicketDetailLoading() {

    }

    @Override
    public void showTicketEventAddLoading() {

    }

    @Override
    public void onTicketEventAdded(Object o) {

    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> list) {

    }

    @Override
    public void showTicketAppealsLoading() {

    }

    @Override
    public void showTicketConDelLoading() {

    }

    @Override
    public void onTicketConDeleted(Object o) {

    }

    @Override
    public void showTicketAppealAddLoading() {

    }

    @Override
    public void onTicketAppealAdded(Object o) {

    }

    @Override
    public void showTicketAppealDelLoading() {

    }

    @Override
    public void onTicketAppealDeleted(Object o) {
        // Confirms the withdrawal and returns to the previous screen.
        ToastUtil.showAppToast("取消申诉成功");
        finish();
    }

    @Override
    public void showTicketConfirmLoading() {

    }

    @Override
    public void onTicketConfirmed(Object o) {

    }

    @Override
    public void showCommentLoading() {

    }

    @Override
    public void onCommentSuccess(Object o) {

    }

    @Override
    public void showUploadLoading() {

    }

    @Override
    public void onUploadImagesSuccess(Object o) {

    }
}
