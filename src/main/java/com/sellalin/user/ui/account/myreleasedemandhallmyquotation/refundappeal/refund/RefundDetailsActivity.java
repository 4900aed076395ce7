/*
 * Shows the details of one refund: its status, amounts, timestamps, reason texts and two image
 * lists. initViews reads the intent extras and asks the presenter for ticket event details with a
 * TicketEventDetailReq. The presenter answers through showTicketEventDetails, which fills the
 * views from entries whose int_type is "3". The dismiss_refund button sends a TicketEventConDelReq
 * through onViewClicked, except in the failed state, where it is rewired to open AppealActivity
 * instead. showUpdateResult closes the screen with RESULT_OK, and every other
 * MyNeedsContract.View2 callback is left empty.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter.SimpleImageAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 退款详情
 * </pre>
 */
public class RefundDetailsActivity extends BasePresenterActivity<MyNeedsPresenter>
        implements MyNeedsContract.View2 {


    /**
     * Button with three roles. Its default click goes through onViewClicked. It is hidden when the
     * "offer" extra is true or when the status is "1". When the status is "2" it is relabelled and
     * given a different listener.
     */
    @BindView(R.id.dismiss_refund)
    TextView dismissRefund;

    /**
     * Bound to ll_back by RefundDetailsActivity_ViewBinding. It closes the screen without calling
     * setResult, so the caller gets the default result.
     */
    @OnClick({R.id.ll_back})
    void btBack() {
        finish();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Refund request images backing refundImageAdapter. Entries from every matching detail are
     * appended here, because the list is created once in initViews and never cleared.
     */
    List<ImageBean> tuiImages ;
    List<ImageBean> refuseImages;
    /**
     * This id comes from the picture library's R class rather than the app's R, so the layout must
     * use that library id for this list.
     */
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Reads the extras, creates both image lists and starts the detail request. The lists must
     * exist before the presenter's callback appends to them.
     */
    @Override
    protected void initViews() {
        // The extra defaults to false when it is absent, so the button stays visible unless the
        // caller passes true.
        if (getIntent().getBooleanExtra("offer",false)){
            dismissRefund.setVisibility(View.GONE);
        }
        tvTitle.setText("退款详情");
        // Only onViewClicked uses eventId. feeUserId, owId and userSend go into the detail
        // request, and owId and userSend are also forwarded to AppealActivity. getStringExtra
        // yields null for any extra the caller left out.
        eventId = getIntent().getStringExtra("eventId");
        feeUserId = getIntent().getStringExtra("feeUserId");
        owId = getIntent().getStringExtra("owId");
        userSend = getIntent().getStringExtra("userSend");
        tuiImages = new ArrayList<>();
        refuseImages = new ArrayList<>();

        TicketEventDetailReq req = new TicketEventDetailReq(feeUserId, owId, userSend);
        presenter.loadTicketEventDetail(req);
    }

    /**
     * Both adapters are rebuilt each time an entry matches. The RecyclerViews end up with adapters
     * over the full accumulated lists.
     */
    private SimpleImageAdapter refundImageAdapter;
    private String feeUserId;
    private String userSend;
    private String owId;
    private String eventId;
    private SimpleImageAdapter refuseImageAdapter;

    /**
     * Walks every entry but acts only on those with int_type "3". is_pass picks one of three
     * states; any other value leaves the status views as the layout set them, while fees, dates,
     * text and images are still filled. If several entries match, later ones overwrite the text
     * fields and add to the image lists.
     */
    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TicketEventDetailBean detail = list.get(i);

            // Comparing with the constant first means an entry whose int_type is null is simply
            // skipped.
            if ("3".equals(detail.int_type)){
                switch (detail.is_pass) {
                    // Pending: only the creation-date row is shown.
                    case "0":
                        tvRefund.setText("退款中");
                        llCreateDate.setVisibility(View.VISIBLE);
                        break;
                    // Succeeded: the cancel button is hidden and the two progress views are
                    // restyled as completed.
                    case "1":
                        tvRefund.setText("退款成功");
                        dismissRefund.setVisibility(View.GONE);
                        viewComplete.setBackgroundResource(R.drawable.line_background);
                        viewCompleteSolid.setBackgroundResource(R.drawable.view_voal_solid_background);
                        break;
                    // Failed: the reason is shown in tvNo, the refund and money rows are hidden
                    // and the failure section is shown.
                    case "2":
                        tvRefund.setText("退款失败");
                        tvNo.setText("*失败原因："+list.get(i).refuse_txt);
                        tvNo.setVisibility(View.VISIBLE);
                        llRefund.setVisibility(View.GONE);
                        llMoney.setVisibility(View.GONE);
                        llFail.setVisibility(View.VISIBLE);
                        dismissRefund.setText("去申诉");
                        // This replaces the listener set by the view binding, so in this state a
                        // tap no longer sends the cancel request. The detail's own id is passed as
                        // eventId, and finish() closes this screen behind the appeal screen.
                        dismissRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(RefundDetailsActivity.this, AppealActivity.class);
                                intent.putExtra("eventId", detail.id);
                                intent.putExtra("owId", owId);
                                intent.putExtra("userSend", userSend);
                                RefundDetailsActivity.this.startActivity(intent);
                                finish();
                            }
                        });
                        break;
                }

                // total_fee is shown in two places, tvFee here and tvTotalFee below.
                tvFee.setText(detail.total_fee);
                // Each timestamp is split on "T" and rejoined with a space, so "dayTclock" becomes
                // "day clock". If create_date has no "T", split[1] throws and is caught here, and
                // the agree and complete dates are then never set. agree_date has a length guard;
                // date_complete does not.
                try {
                    String[] split = detail.create_date.split("T");
                    tvCreateDate.setText(split[0] + " " + split[1]);

                    String[] split1 = detail.agree_date.split("T");
                    if (split1.length > 1) {
                        tvAgreeDate.setText(split1[0] + " " + split1[1]);
                    }

                    String[] split2 = detail.date_complete.split("T");
                    tvDateComplete.setText(split2[0] + " " + split2[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTxt.setText(detail.tui_txt);
                tvTotalFee.setText(detail.total_fee);
                // Splits create_date again, this time guarded: a value without "T" is shown whole
                // in tvTime.
                String[] split = detail.create_date.split("T");
                tvTime.setText(split.length > 1 ? split[0] + " " + split[1] : split[0]);
                // Each path string is wrapped in an ImageBean for SimpleImageAdapter. refuse_img
                // below is handled the same way for the rejection images.
                List<String> tui_img =detail.tui_img;
                for (int j = 0; j < tui_img.size(); j++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(tui_img.get(j));
                    tuiImages.add(imageBean);
                }
                List<String> refuse_img = detail.refuse_img;
                for (int j = 0; j < refuse_img.size(); j++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(refuse_img.get(j));
                    refuseImages.add(imageBean);
                }
                // The refund images go to recyclerView and the rejection images to recyclerView2.
                refundImageAdapter = new SimpleImageAdapter(tuiImages);
                refuseImageAdapter = new SimpleImageAdapter(refuseImages);
                recyclerView.setAdapter(refundImageAdapter);
                recyclerView2.setAdapter(refuseImageAdapter);
            }


        }
    }

    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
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

    /**
     * The View2 callbacks from here on are left empty, so presenter calls to them change nothing
     * on this screen, except showUpdateResult.
     */
    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showMyNeedStatus(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> list) {

    }

    @Override
    public void showBidders(List<BidderBean> list) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> list) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean needsDeatilsBean) {

    }

    @Override
    public void showSelectResult(Object o) {

    }

    @Override
    public void showConfirmResult(Object o) {

    }

    @Override
    public void showFeelResult(Object o) {

    }

    @Override
    public void showOfferResult(Object o) {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showAddResult(Object o) {

    }

    @Override
    public void showAppeals(List<TicketEventAppealBean> list) {

    }

    @Override
    public void showPayResult(Object o) {

    }

    @Override
    public void showSubmitResult(Object o) {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> list) {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean myNeedsBean) {

    }

    @Override
    public void showNeedResult(Object o) {

    }

    @Override
    public void showCancelResult(Object o) {

    }

    @Override
    public void showDeleteResult(Object o) {

    }

    /**
     * Handles a successful cancel: it shows a toast, reports RESULT_OK so the launching activity
     * can tell the refund was withdrawn, and closes.
     */
    @Override
    public void showUpdateResult(Object o) {
        ToastUtil.showAppToast("取消退款成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void clearData() {

    }

    /**
     * ButterKnife.bind runs after super.onCreate and needs the content view set by
     * setContentLayout, because the binding searches the window's decor view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * This layout must contain every id that RefundDetailsActivity_ViewBinding looks up, or
     * binding throws.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_refund_details);
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showUploadResult(Object o) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showError(Object o) {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> list) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showUploadFileResult(Object o) {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Default click of dismiss_refund, wired by the view binding. It sends the eventId and owId
     * taken from the intent; either may be null if the caller did not pass it.
     */
    @OnClick({R.id.dismiss_refund})
    public void onViewClicked() {
        TicketEventConDelReq req = new TicketEventConDelReq(eventId, owId);
        presenter.deleteTicketConfirm(req);
    }

    /**
     * Shows the rejection images from refuse_img.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Together with viewComplete, this gets new backgrounds only when is_pass is "1".
     */
    @BindView(R.id.view_complete_solid)
    View viewCompleteSolid;
    @BindView(R.id.view_complete)
    View viewComplete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.iv_wdyw)
    ImageView ivWdYw;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
}
