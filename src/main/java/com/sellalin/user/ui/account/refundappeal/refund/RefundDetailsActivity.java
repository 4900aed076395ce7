/*
 * Shows the details of one refund request and lets the user cancel it or, after a failed refund,
 * move on to an appeal. initViews reads the ids passed in the launching Intent and asks the
 * presenter for the ticket event details. The presenter answers through showTicketEventDetail,
 * which fills the status, fee, dates, reason text and image list from the returned beans. The
 * cancel button sends a delete request whose success callback, onTicketConDeleted, returns
 * RESULT_OK and closes the screen. Most other MyNeedsView callbacks are left empty because this
 * screen never triggers them.
 */
package com.sellalin.user.ui.account.refundappeal.refund;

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
import com.sellalin.user.ui.account.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.refundappeal.adapter.ReadOnlyImageAdapter;
import com.sellalin.user.ui.account.refundappeal.bean.ImageBean;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole MyNeedsView contract, so every callback must exist even though only the
 * detail and cancel results are used here.
 */
public class RefundDetailsActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.MyNeedsView {
    @BindView(R.id.view_complete_solid)
    View viewCompleteSolid;
    @BindView(R.id.view_complete)
    View viewComplete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_date_complete)
    TextView tvDateComplete;
    @BindView(R.id.ll_create_date)
    LinearLayout llCreateDate;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.tv_agree_date)
    TextView tvAgreeDate;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dismiss_refund)
    TextView dismissRefund;
    /**
     * Collects the refund images of every matching bean; it is created once in initViews and never
     * cleared, so images from several matching beans accumulate.
     */
    List<ImageBean> images;
    /**
     * owId, eventId, feeUserId and userSend come from the launching Intent; they are null if the
     * caller did not put them.
     */
    private String owId;
    private String eventId;
    private String feeUserId;
    private ReadOnlyImageAdapter adapter;
    private String userSend;

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("退款详情");

        eventId = getIntent().getStringExtra("eventId");
        feeUserId = getIntent().getStringExtra("feeUserId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        images = new ArrayList<>();
        // The detail request uses feeUserId, owId and userSend; eventId is kept only for the
        // cancel request in onViewClicked.
        TicketEventDetailReq req = new TicketEventDetailReq(feeUserId, owId, userSend);
        // The presenter delivers its result through showTicketEventDetail.
        presenter.getTicketEventDetail(req);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_refund_details);
    }


    @Override
    public void showTicketEventDetail(List<TicketEventDetailBean> datas) {

        // Only beans whose int_type is "3" are shown; if several match, each one overwrites the
        // same text views, so the last match decides what is displayed.
        for (int i = 0; i < datas.size(); i++) {
            TicketEventDetailBean bean = datas.get(i);
            if ("3".equals(bean.int_type)) {
                // Stays -1 for any is_pass other than "0", "1" or "2", so no status branch runs
                // and the status views keep their layout defaults.
                int result = -1;
                switch (bean.is_pass) {
                    case "0":
                        result = 0;
                        break;
                    case "1":
                        result = 1;
                        break;
                    case "2":
                        result = 2;
                        break;
                }
                // is_pass: 0 退款中, 1 退款成功, 2 退款失败
                switch (result) {
                    case 0:
                        tvRefund.setText("退款中");
                        llCreateDate.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvRefund.setText("退款成功");
                        // A completed refund can no longer be cancelled, so the cancel button is
                        // hidden.
                        dismissRefund.setVisibility(View.GONE);
                        viewComplete.setBackgroundResource(R.drawable.line_background);
                        viewCompleteSolid.setBackgroundResource(R.drawable.view_voal_solid_background);
                        break;
                    case 2:
                        tvRefund.setText("退款失败");
                        tvNo.setText("*失败原因："+datas.get(i).refuse_txt);
                        tvNo.setVisibility(View.VISIBLE);
                        llRefund.setVisibility(View.GONE);
                        llMoney.setVisibility(View.GONE);
                        llFail.setVisibility(View.VISIBLE);
                        dismissRefund.setText("去申诉");

                        // This listener replaces the one bound to dismiss_refund, so on a failed
                        // refund the button opens the appeal screen instead of sending a cancel
                        // request.
                        dismissRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(RefundDetailsActivity.this, AppealActivity.class);
                                // The appeal receives this bean's own id as eventId, not the
                                // eventId passed to this screen.
                                intent.putExtra("eventId", bean.id);
                                intent.putExtra("owId", owId);
                                intent.putExtra("userSend", userSend);
                                startActivity(intent);
                                // Closes the details screen so that going back from the appeal
                                // skips it.
                                finish();
                            }
                        });
                        break;
                }
                tvFee.setText(bean.total_fee);
                // Each date is split at "T" into date and time and joined with a space; if one
                // value is null or has no "T", the exception skips the remaining dates in this
                // block.
                try {
                    String[] cd = bean.create_date.split("T");
                    tvCreateDate.setText(cd[0] + " " + cd[1]);
                    String[] ad = bean.agree_date.split("T");
                    tvAgreeDate.setText(ad[0] + " " + ad[1]);
                    String[] dc = bean.date_complete.split("T");
                    tvDateComplete.setText(dc[0] + " " + dc[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvTxt.setText(bean.tui_txt);
                tvTotalFee.setText(bean.total_fee);
                // The create date is split again outside the try; a missing value or one without
                // "T" leaves tvTime unset.
                String[] cd = bean.create_date == null ? new String[0] : bean.create_date.split("T");
                if (cd.length > 1) {
                    tvTime.setText(cd[0] + " " + cd[1]);
                }
                // Each image path is wrapped in an ImageBean and appended to the shared images
                // list.
                List<String> tui_img = bean.tui_img;
                for (int j = 0; j < tui_img.size(); j++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(tui_img.get(j));
                    images.add(imageBean);
                }
                // A new adapter is set for each matching bean, and it always receives the full
                // accumulated list.
                adapter = new ReadOnlyImageAdapter(images);
                recyclerView.setAdapter(adapter);
            }
        }

    }


    @Override
    public void showMyNeedList(List<MyNeedsBean> datas) {

    }

    @Override
    public void showModifyNeedLoading() {

    }

    @Override
    public void onModifyNeedSuccess(Object o) {

    }

    @Override
    public void showCancelNeedLoading() {

    }

    @Override
    public void onCancelNeedSuccess(Object o) {

    }

    @Override
    public void showFinishNeedLoading() {

    }

    @Override
    public void onFinishNeedSuccess(Object o) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean data) {

    }

    @Override
    public void showBidderList(List<BidderBean> datas) {

    }

    @Override
    public void showTicketDetailLoading() {

    }

    @Override
    public void showTicketAppeals(List<TicketEventAppealBean> datas) {

    }

    @Override
    public void showTicketAppealAddLoading() {

    }

    @Override
    public void onTicketAppealAdded(Object o) {

    }

    @Override
    public void showTicketConDelLoading() {

    }

    /**
     * Called after the cancel request from onViewClicked succeeds; RESULT_OK lets the caller know
     * that the refund was withdrawn.
     */
    @Override
    public void onTicketConDeleted(Object o) {
        ToastUtil.showAppToast("取消退款成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTicketConfirmLoading() {

    }

    @Override
    public void onTicketConfirmed(Object o) {

    }

    @Override
    public void showMyNeedDetailLoading() {

    }

    @Override
    public void showTicketEventAddLoading() {

    }

    @Override
    public void onTicketEventAdded(Object o) {

    }

    @Override
    public void showTicketAppealsLoading() {

    }

    @Override
    public void showBiddersLoading() {

    }

    @Override
    public void showUploadLoading() {

    }

    @Override
    public void onUploadImagesSuccess(Object imagePaths) {

    }

    /**
     * Bound through the generated binding with a debounced listener; a failed refund replaces that
     * listener in showTicketEventDetail.
     */
    @OnClick(R.id.dismiss_refund)
    public void onViewClicked() {
        //取消退款
        TicketEventConDelReq ticketEventConDelReq = new TicketEventConDelReq(eventId, owId);
        presenter.deleteTicketConfirm(ticketEventConDelReq);
    }

    @Override
    public void showMyNeedListLoading() {

    }

    @Override
    public void showCommentLoading() {

    }

    @Override
    public void onCommentSuccess(Object data) {

    }

    @Override
    public void showTicketAppealDelLoading() {

    }

    @Override
    public void onTicketAppealDeleted(Object data) {

    }
}
