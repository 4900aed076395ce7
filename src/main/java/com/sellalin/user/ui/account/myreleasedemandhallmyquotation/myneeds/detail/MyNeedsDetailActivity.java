/*
 * Shows one published need to its publisher. The screen holds the detail rows, two picture strips,
 * the bidder list with pay, call and chat actions, and buttons that change with ow_1_state for
 * cancelling, completing, rating, refunding and moving the service date. onResume asks the
 * presenter for the detail and the bidders. showMyNeedStatus and showBidders store needsBean and
 * bidderList, and loadTicketEvents requests ticket events only once both are present. The
 * ticket-event reply rebuilds the rows, sets the refund badge and asks for appeals, whose reply
 * rewires that badge. Payment replies launch the WeChat or Alipay SDK according to payType, and
 * Alipay's result comes back through payHandler.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.pay.PayResult;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.ShareUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.BidderAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.OrderDetailAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.PicAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealDetailsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundDetailsActivity;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.view.CircleImageView;
import com.sellalin.user.view.RoundedCornersTransform;
import com.sellalin.user.view.ThreeLevelPicker;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：需求详情
 */
public class MyNeedsDetailActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {
    /**
     * refreshData requests the need detail and the bidder list together. showMyNeedStatus builds the
     * detail rows itself for early states and otherwise defers to showTicketEventDetails, which
     * also drives the refund and appeal display. fbList, bidders, bqPics and drugPics back their
     * adapters and are only ever cleared and refilled, never replaced.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_needs_detail)
    RecyclerView rcNeedsDetail;
    @BindView(R.id.rc_bidder_list)
    RecyclerView rcBidderList;
    @BindView(R.id.rc_bq_list)
    RecyclerView rcBqList;
    @BindView(R.id.rc_drug_list)
    RecyclerView rcDrugList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_doc_head)
    CircleImageView ivDocHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_zk)
    ImageView ivZk;
    @BindView(R.id.ll_detail_zk)
    LinearLayout llDetailZk;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_xq_xq)
    RelativeLayout rlXqXq;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.ll_drug_pic)
    LinearLayout llDrugPic;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.ll_bq_pic)
    LinearLayout llBqPic;
    @BindView(R.id.tv_bj_rs)
    TextView tvBjRs;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.view_no_data)
    View viewNoData;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_pj)
    RelativeLayout rlPj;
    /**
     * bqAdapter draws bqPics and drugAdapter draws drugPics. Both were built over those exact list
     * objects, so a refresh must clear and refill the lists and then notify, never assign a new
     * list.
     */
    private PicAdapter bqAdapter;
    private PicAdapter drugAdapter;
    /**
     * Copy of the latest non-empty bidder reply, and the list the bidder adapter renders. Many
     * actions read index 0 for ow_id, user_id and fee, so they need at least one bidder to have
     * arrived.
     */
    List<BidderBean> bidders;
    private ArrayList<String> bqPics;
    private ArrayList<String> drugPics;
    private OrderDetailAdapter fbAdapter;
    private BidderAdapter bidderAdapter;
    /**
     * Need id from the "id" extra. It is the key for both refresh requests and for deleteMyNeeds.
     */
    private String id;
    private List<FbListBean> fbList;
    /**
     * Latest detail bean, null until the first detail reply. btConfirm and btShareNeeds check for
     * null and show a loading toast, while other paths read it directly.
     */
    private MyNeedsBean needsBean;
    TagAdapter<String> tagAdapter;
    /**
     * The list object last passed to showBidders, kept as is, including an empty list.
     * loadTicketEvents checks it for emptiness, and the chat action and showTicketEventDetails
     * read its first element.
     */
    private List<BidderBean> bidderList;
    /**
     * Set from the "is_mi_push" extra. When true, the no-data view stays hidden and state 10 or 20
     * hides the confirm button and the bidder header. The bidder adapter is also never built.
     */
    private boolean fromPush;
    private CustomDialog tipDialog;

    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_tz_time)
    TextView tvTzTime;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_tk_sh)
    TextView tvTkSh;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    /**
     * Rating type sent with each evaluation request. It starts as "1" and is read when the rating
     * dialog is submitted.
     */
    String ratingType = "1";
    /**
     * Payment channel, "wechat" or "alipay". showPayDialog resets it to "wechat" each time it
     * opens, and both payment replies read it to choose which SDK to launch.
     */
    String payType = "wechat";
    // The additional-fee payment in progress, set by PayConfirmListener before it sends the body.
    String eventId;
    String owFeeId;
    String owId;
    String totalFee;

    /**
     * Toggled by the rl_xq_xq click. True hides llDetailZk and shows icon_ss; false shows the
     * panel again with icon_xq_zk. It starts false, with the panel visible.
     */
    private boolean isExpanded;

    /**
     * Message.what value the Alipay worker thread uses when it hands the payV2 result to
     * payHandler.
     */
    private static final int PAY_FLAG = 1;
    /**
     * WeChat API handle created in initViews. Both payment replies send their PayReq through it.
     */
    private IWXAPI wxApi;

    String selectedYear;
    String selectedMonth;
    String selectedDay;
    String selectedTime;

    //支付选择
    private BidderBean selectedBidder;
    //评价选择
    List<String> serviceRatings;
    /**
     * Tags chosen in the rating sheet. The submit button joins them with commas and refuses to
     * send while the list is empty. serviceRatings is created empty alongside it in initViews.
     */
    List<String> selectedRatings;

    //时间选择
    private int refundYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 2021;
    /**
     * Starting picker positions for mode 1, together with refundYearIndex above. The year list
     * begins at 2021, so the year minus 2021 is its index: in 2025 that is 4, the entry "2025".
     * Calendar.MONTH is already 0-based and lines up with "01" at index 0. Day of month minus one
     * does the same for days, so the 15th is index 14.
     */
    private int refundMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int refundDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    /**
     * Starting picker positions for mode 0, derived the same way as the refund indexes above.
     */
    private int firstYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 2021;
    private int firstMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int firstDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;

    private String defaultCode = "0";

    /**
     * Today's date, read once when the activity object is built, so a screen left open past
     * midnight keeps the earlier day. currentMonth is 0-based and currentDay is day of month minus
     * one, and the picker's past-date check adds one to each before comparing.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    /**
     * Latest ticket-event list, null until showTicketEventDetails runs. initBidderList passes the
     * field's value at that moment to BidderAdapter. btConfirm and btTkSh skip their pending-fee
     * check while it is null.
     */
    private List<TicketEventDetailBean> ticketEvents;

    /**
     * Created during construction on the main thread, so it posts to the main looper. It handles
     * only the Alipay result message and shows a toast chosen by resultStatus.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    // payV2 returns a map of result fields. PayResult wraps it, and only the
                    // status string decides which toast appears.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showAppToast("支付成功");

                    } else {
                        // The remaining codes map to their own toasts: 6001 cancelled, 5000
                        // repeated request, 8000 result being confirmed. Any other value falls
                        // through to the failure toast, and so does null, because TextUtils.equals
                        // treats null as unequal.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showAppToast("支付取消");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastUtil.showAppToast("重复请求");
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showAppToast("支付结果确认中");
                        } else {
                            ToastUtil.showAppToast("支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_needs_detail);
    }

    @Override
    protected void initViews() {
        // Missing extra means false, so a normal launch shows the empty-state view and builds the
        // bidder adapter.
        fromPush = getIntent().getBooleanExtra("is_mi_push", false);
        // Registered here and unregistered in onDestroy; onPendingFeeTapped is the only subscriber.
        // @Subscribe sets no thread mode, so EventBus delivers on the posting thread, and the
        // event has to be posted from the main thread for the dialog to show.
        EventBus.getDefault().register(this);


        tvTitle.setText("需求详情");

        serviceRatings = new ArrayList<>();
        selectedRatings = new ArrayList<>();

        // Every list here must exist before the init calls below. Each adapter is built over the
        // list object itself, and later updates clear and refill that same object.
        bqPics = new ArrayList<>();
        drugPics = new ArrayList<>();
        bidders = new ArrayList<>();
        // A missing extra leaves id null, and both refresh requests and deleteMyNeeds then send
        // null.
        id = getIntent().getStringExtra("id");
        fbList = new ArrayList<>();


        // The third argument turns on signature checking in the WeChat SDK.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // Only the detail list and the two picture strips get adapters now. The bidder list waits
        // for initBidderList, because BidderAdapter is given needsBean and ticketEvents, which
        // arrive later from the presenter.
        initNeedsDetailList();

        initBqList();
        initDrugList();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Reloads on every return to the screen. Changes made on the refund, appeal, chat or preview
     * screens therefore show up without onActivityResult handling any request code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData(true);
    }

    /**
     * Matches the register call in initViews. Without it, EventBus would keep this finished
     * activity as a subscriber.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Results for request codes 101 and 102 are not read here. The refresh in onResume picks up
     * any change instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showRatingDialog() {
        // Builds a fresh rating sheet each time it opens. Every star gets its own listener class,
        // built with this activity, all five star views, the title and the tag layout, so any star
        // can redraw the whole star row and the tag choices.
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_pj_tz, "share");
        ImageView ivXx1 = dialog.findViewById(R.id.iv_pj_xx1);
        ImageView ivXx2 = dialog.findViewById(R.id.iv_pj_xx2);
        ImageView ivXx3 = dialog.findViewById(R.id.iv_pj_xx3);
        ImageView ivXx4 = dialog.findViewById(R.id.iv_pj_xx4);
        ImageView ivXx5 = dialog.findViewById(R.id.iv_pj_xx5);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_pj_title);

        TagFlowLayout tagFlowLayout = dialog.findViewById(R.id.fl_jj);

        TextView ivYes = dialog.findViewById(R.id.tv_confirm);
        LayoutInflater mInflater = LayoutInflater.from(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ivXx1.setOnClickListener(new DissatisfiedRatingListener(this, ivXx1, ivXx2, ivXx3, ivXx4, ivXx5, tvTitle, tagFlowLayout, mInflater));
        ivXx2.setOnClickListener(new SlightlyDissatisfiedRatingListener(this, ivXx1, ivXx2, ivXx3, ivXx4, ivXx5, tvTitle, tagFlowLayout, mInflater));
        ivXx3.setOnClickListener(new NeutralRatingListener(this, ivXx1, ivXx2, ivXx3, ivXx4, ivXx5, tvTitle, tagFlowLayout, mInflater));
        ivXx4.setOnClickListener(new SatisfiedRatingListener(this, ivXx1, ivXx2, ivXx3, ivXx4, ivXx5, tvTitle, tagFlowLayout, mInflater));
        ivXx5.setOnClickListener(new VerySatisfiedRatingListener(this, ivXx1, ivXx2, ivXx3, ivXx4, ivXx5, tvTitle, tagFlowLayout, mInflater));

        ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selectedRatings stops the submit with a toast and keeps the dialog
                // open. Otherwise CommonUtils.joinWithComma joins the tags, and they are sent with
                // ratingType and the ow_id of bidders.get(0), so the rating always goes to the
                // first bidder's order.
                if (selectedRatings.size() == 0) {
                    showToast("请选择服务评价");
                    return;
                }
                presenter.submitEvaluation(new PjNeedsReq(CommonUtils.joinWithComma(selectedRatings), ratingType, bidders.get(0).ow_id));

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void showCallDialog(String phoneNumber) {
        // Confirm closes the sheet and opens the dialer with "tel:" plus the number. ACTION_DIAL
        // only fills in the dialer and places no call, so no call permission is needed.
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_dh_tz, "share");
        TextView tvQx = dialog.findViewById(R.id.tv_confirm);

        tvQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void showPayDialog(int i) {
        // Payment sheet for bidders.get(i). payType is forced back to "wechat" each time the sheet
        // opens, so an earlier Alipay choice is not carried over.
        payType = "wechat";
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_payment, "share");


        TextView tvPayPrice = dialog.findViewById(R.id.tv_pay_price);

        LinearLayout wxLayout = dialog.findViewById(R.id.ll_wx_pay);
        ImageView ivWx = dialog.findViewById(R.id.iv_wx_pay);
        LinearLayout aliLayout = dialog.findViewById(R.id.ll_ali_pay);
        ImageView ivAli = dialog.findViewById(R.id.iv_aly_pay);

        TextView tvPay = dialog.findViewById(R.id.tv_pay);


        // The first character of fee is dropped here for display, and again when totalFee is
        // built. A fee string "¥120" therefore shows and is paid as "120".
        tvPayPrice.setText(bidders.get(i).fee.substring(1));

        // The WeChat and Alipay rows work as a pair. Each tap sets payType and swaps the two check
        // icons so that only one looks selected.
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "wechat";
                ivWx.setImageResource(R.drawable.icon_press);
                ivAli.setImageResource(R.drawable.icon_pay_nomarl);
            }
        });

        aliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "alipay";
                ivWx.setImageResource(R.drawable.icon_pay_nomarl);
                ivAli.setImageResource(R.drawable.icon_press);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen app must be installed before anything is sent. The check reads
                // payType at tap time, so switching rows after the sheet opens is honoured.
                if ("wechat".equals(payType)) {
                    if (!ClickUtils.isWechatInstalled(context)) {
                        ToastUtil.showAppToast("请安装微信后支付!");
                        return;
                    }
                } else {
                    if (!ClickUtils.isAlipayInstalled(context)) {
                        ToastUtil.showAppToast("请安装支付宝后支付!");
                        return;
                    }
                }
                // A repeat tap that ClickUtils.isFastClick reports within 2000 ms returns here.
                // That happens before the sheet closes and before a second payment body can be
                // built.
                if (ClickUtils.isFastClick(2 * 1000)) {
                    return;
                }
                // The sheet closes before the request is built, so it cannot be tapped again while
                // the request is in flight.
                dialog.dismiss();

                // selectedBidder records which fee row is being paid. The body carries the row's
                // id as owFeeId, its ow_id, the channel and the trimmed fee. A JSONException is
                // only printed, and the body is still sent with whatever keys were already put.
                selectedBidder = bidders.get(i);
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("owFeeId", selectedBidder.id);
                    jsonObject.put("owId", selectedBidder.ow_id);
                    jsonObject.put("payType", payType);
                    jsonObject.put("totalFee", selectedBidder.fee.substring(1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                presenter.submitOrderPayment(body);
            }
        });
        dialog.show();
    }

    /**
     * The reply object is written back to JSON with Gson, with HTML escaping off so that
     * characters such as =, & and < in signed values stay literal, then read as a JSONObject. For
     * WeChat, appId, partnerId, prepayId, nonceStr, sign and timeStamp fill a PayReq with the
     * fixed package "Sign=WXPay". A missing key throws JSONException, which is printed, and no
     * request reaches WeChat.
     */
    @Override
    public void showUploadResult(Object result) {
        if ("wechat".equals(payType)) {
            PayReq req = new PayReq();
            try {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String resultStr = gson.toJson(result);
                JSONObject resultId = new JSONObject(resultStr);

                req.appId = resultId.getString("appId");
                req.partnerId = resultId.getString("partnerId");
                req.prepayId = resultId.getString("prepayId");

                req.packageValue = "Sign=WXPay";
                req.nonceStr = resultId.getString("nonceStr");

                req.sign = resultId.getString("sign");
                req.timeStamp = resultId.getString("timeStamp");
                wxApi.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // For Alipay only the "orderinfo" string is needed. If it is missing, the exception is
            // printed and orderInfo stays null.
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            String resultStr = gson.toJson(result);
            String orderInfo = null;
            try {
                JSONObject resultId = new JSONObject(resultStr);
                orderInfo = resultId.getString("orderinfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the lambda can capture it.
            String finalOrderInfo = orderInfo;
            // payV2 blocks until the cashier returns, so it runs on a new thread rather than the
            // main thread. The boolean asks the SDK to show its own loading indicator.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(MyNeedsDetailActivity.this);
                Map<String, String> result1 = alipay.payV2(finalOrderInfo, true);
                result1.toString();
                // The result map crosses back to the main thread as a PAY_FLAG message, because
                // the toast it leads to must be shown there.
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result1;
                payHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }

    /**
     * Bidder reply. A non-empty list is copied into bidders and redrawn if the adapter already
     * exists. An empty list shows the no-data view unless the screen came from a push. In every
     * case the method ends by calling loadTicketEvents, which does nothing until needsBean has
     * also arrived.
     */
    @Override
    public void showBidders(List<BidderBean> bidderList) {
        this.bidderList = bidderList;
        bidderList.toString();
        if (bidderList.size() > 0) {
            llNoData.setVisibility(View.GONE);

            rcBidderList.setVisibility(View.VISIBLE);
            bidders.clear();
            bidders.addAll(bidderList);

            // bidderAdapter stays null until initBidderList builds it. The copy already in bidders
            // is shown at that point, because the adapter is built over that list.
            if (bidderAdapter != null) {
                bidderAdapter.notifyDataSetChanged();
            }
        } else {
            // From a push, an empty reply only hides the no-data view, and rcBidderList keeps its
            // current visibility.
            if (fromPush) {
                llNoData.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.VISIBLE);

                rcBidderList.setVisibility(View.GONE);
            }
        }
        // The adjust-time button is hidden when the first bidder is the publisher, once the detail
        // has arrived (the two requests answer in either order).
        if (needsBean != null && !bidderList.isEmpty() && bidderList.get(0).user_id.equals(needsBean.user_id)) {
            tvTzTime.setVisibility(View.GONE);

        }
        // Reached whichever of the two refresh replies comes second, so it is one of the two calls
        // that trigger the ticket-event request.
        loadTicketEvents();

    }

    /**
     * Same payment launch as showUploadResult, used for this other presenter reply. Both read
     * payType, so the last channel chosen in a pay sheet decides which SDK opens.
     */
    @Override
    public void showOfferResult(Object result) {
        if ("wechat".equals(payType)) {
            PayReq req = new PayReq();
            try {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String resultStr = gson.toJson(result);
                JSONObject resultId = new JSONObject(resultStr);

                req.appId = resultId.getString("appId");
                req.partnerId = resultId.getString("partnerId");
                req.prepayId = resultId.getString("prepayId");

                req.packageValue = "Sign=WXPay";
                req.nonceStr = resultId.getString("nonceStr");

                req.sign = resultId.getString("sign");
                req.timeStamp = resultId.getString("timeStamp");
                wxApi.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            String resultStr = gson.toJson(result);
            String orderInfo = null;
            try {
                JSONObject resultId = new JSONObject(resultStr);
                orderInfo = resultId.getString("orderinfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String finalOrderInfo = orderInfo;
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(MyNeedsDetailActivity.this);
                Map<String, String> result1 = alipay.payV2(finalOrderInfo, true);
                result1.toString();
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result1;
                payHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    /**
     * Shows the date-adjusted toast and reloads only the ticket events, not the whole page, for
     * the first bidder and the publisher. It reads bidders.get(0) and needsBean, so both must be
     * loaded.
     */
    @Override
    public void showDeleteResult(Object result) {
        showToast("调整日期成功");
        presenter.loadTicketEventDetail(new TicketEventDetailReq(bidders.get(0).user_id, bidders.get(0).ow_id, needsBean.user_id));

    }

    /**
     * The page reload and the rating sheet start together. The reload's replies redraw the rows
     * and buttons underneath while the sheet is showing.
     */
    @Override
    public void showAddResult(Object result) {
        refreshData(true);
        //弹出评价框
        showRatingDialog();

    }

    /**
     * A successful payment reply closes this screen instead of refreshing it.
     */
    @Override
    public void showPayResult(Object result) {
        finish();

    }

    /**
     * Any select reply triggers a full refresh of detail, bidders and, through them, ticket
     * events.
     */
    @Override
    public void showSelectResult(Object result) {
        refreshData(true);

    }

    /**
     * Detail reply. It always stores the bean and shows the publisher's avatar with corner radius
     * 8 and the nickname. The state test below decides whether rows, pictures and buttons are
     * drawn here or left to the ticket-event reply.
     */
    @Override
    public void showMyNeedStatus(MyNeedsBean bean) {
        needsBean = bean;
        Glide.with(ivDocHead).load(needsBean.getPic_wx()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDocHead);
        tvDocName.setText(needsBean.nickName);
        // 服务中或已结束的需求改由工单事件回调刷新详情
        if (!"20".equals(needsBean.ow_1_state) && !"30".equals(needsBean.ow_1_state) && !"70".equals(needsBean.ow_1_state)
                && !"40".equals(needsBean.ow_1_state) && !"50".equals(needsBean.ow_1_state)) {
            // Rows are collected in a fresh list, then copied into fbList, which is the adapter's
            // own list. Clearing fbList first means a reload never appends duplicates.
            List<FbListBean> fbListBeans = new ArrayList<>();
            fbListBeans.clear();
            fbList.clear();
            // Each business type picks its own rows and order, and a type not listed leaves the
            // detail list empty. Most types share the expected-time rule: is_sooner "0" joins
            // date_expect_begin and date_expect_end with a hyphen, and any other value shows the
            // as-soon-as-possible text.
            if ("在线问诊".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
                fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("挂号".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
                fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("住院".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
                // is_Bill "0" gives a single "none" permit row. Any other value adds the issuing
                // doctor and the issue date.
                if ("0".equals(needsBean.is_Bill)) {
                    fbListBeans.add(new FbListBean("住院证： ", "无"));
                } else {
                    fbListBeans.add(new FbListBean("住院证： ", "有"));
                    fbListBeans.add(new FbListBean("开单医生：", needsBean.Bill_doctor));
                    fbListBeans.add(new FbListBean("开单时间：", needsBean.Bill_date));
                }
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("检查".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("检查项目：", needsBean.inspect_item));
                if ("0".equals(needsBean.is_Bill)) {
                    fbListBeans.add(new FbListBean("检查单： ", "无"));
                } else {
                    fbListBeans.add(new FbListBean("检查单： ", "有"));
                    // With a check slip present, Bill_is_pay "0" shows unpaid and anything else
                    // shows paid. The slip date comes from date_pz.
                    if ("0".equals(needsBean.Bill_is_pay)) {
                        fbListBeans.add(new FbListBean("检查费：", "未支付"));
                    } else {
                        fbListBeans.add(new FbListBean("检查费：", "已支付"));
                    }
                    fbListBeans.add(new FbListBean("开单时间：", needsBean.date_pz));
                }
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("上门服务".equals(needsBean.class_name_type)) {
                // Home service shows only date_expect_begin rather than a range, and joins
                // province, city and county with hyphens.
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("服务类型：", needsBean.class_name_ServiceType));
                fbListBeans.add(new FbListBean("上门地址：", needsBean.province + "-" + needsBean.city + "-" + needsBean.county));
                fbListBeans.add(new FbListBean("详细地址：", needsBean.address));
                fbListBeans.add(new FbListBean("联系人：  ", needsBean.contacts));
                fbListBeans.add(new FbListBean("手机号码： ", needsBean.contacts_tel));
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("外出会诊".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
                fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
                fbListBeans.add(new FbListBean("医师姓名：", needsBean.doctorName));
                fbListBeans.add(new FbListBean("详细地址： ", needsBean.address));
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("买药".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("药品名称：", needsBean.DrugName));
                fbListBeans.add(new FbListBean("药品数量：", needsBean.DrugNum));
                // On-site pickup shows only the method. Any other method adds recipient, phone and
                // a mailing address whose province, city and county are joined with no separator.
                if ("现场".equals(needsBean.DrugBuyStyle)) {
                    fbListBeans.add(new FbListBean("取药方式：", needsBean.DrugBuyStyle));
                } else {
                    fbListBeans.add(new FbListBean("取药方式：", needsBean.DrugBuyStyle));
                    fbListBeans.add(new FbListBean("收货人：", needsBean.contacts));
                    fbListBeans.add(new FbListBean("手机号：", needsBean.contacts_tel));
                    fbListBeans.add(new FbListBean("邮寄地址：", needsBean.province + needsBean.city + needsBean.county));
                    fbListBeans.add(new FbListBean("详细地址：", needsBean.address));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("陪诊".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                // Escort shows date_pz with date_pz_day in parentheses and has no expected-time
                // row.
                fbListBeans.add(new FbListBean("时间 ：   ", needsBean.date_pz + "(" + needsBean.date_pz_day + ")"));
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            } else if ("其他".equals(needsBean.class_name_type)) {
                fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
                fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
                fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
                fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
                if ("0".equals(needsBean.is_sooner)) {
                    fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
                } else {
                    fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
                if (!TextUtils.isEmpty(needsBean.remarks)) {
                    fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
                }
            }
            // notifyDataSetChanged redraws every row, because the row count can differ between
            // types and reloads.
            fbList.addAll(fbListBeans);
            fbAdapter.notifyDataSetChanged();

            // The second picture strip is relabelled per type. Hospital permits and check slips
            // come from Bill_pic, and drugs from DrugPIc. An empty list hides the strip without
            // clearing drugPics, and other types neither relabel the strip nor change it.
            if ("住院".equals(needsBean.class_name_type)) {
                tvPicName.setText("住院证：");
                List<String> pics = CommonUtils.castList(needsBean.Bill_pic, String.class);
                if (pics.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPics.clear();
                    drugPics.addAll(pics);
                    drugAdapter.notifyDataSetChanged();
                }
            } else if ("检查".equals(needsBean.class_name_type)) {
                tvPicName.setText("检查单：");
                List<String> pics = CommonUtils.castList(needsBean.Bill_pic, String.class);
                if (pics.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPics.clear();
                    drugPics.addAll(pics);
                    drugAdapter.notifyDataSetChanged();
                }
            } else if ("买药".equals(needsBean.class_name_type)) {
                tvPicName.setText("药品图片：");
                List<String> pics = CommonUtils.castList(needsBean.DrugPIc, String.class);
                if (pics.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPics.clear();
                    drugPics.addAll(pics);
                    drugAdapter.notifyDataSetChanged();
                }
            }

            // pic_arr feeds the first strip for every type. An empty list hides it and leaves
            // bqPics as it was.
            List<String> mLabels = CommonUtils.castList(needsBean.pic_arr, String.class);
            if (mLabels.size() == 0) {
                llBqPic.setVisibility(View.GONE);
            } else {
                llBqPic.setVisibility(View.VISIBLE);
                bqPics.clear();
                bqPics.addAll(mLabels);
                bqAdapter.notifyDataSetChanged();
            }

            // The header is reset on each reply. In state 10 the bid count int_fee is appended, so
            // int_fee 3 gives "报价人(3)".
            tvBjRs.setText("报价人");
            //订单状态
            if ("10".equals(needsBean.ow_1_state) || "20".equals(needsBean.ow_1_state)) {
                tvBjRs.setText("报价人(" + needsBean.int_fee + ")");
                rlPj.setVisibility(View.VISIBLE);
                tvConfirm.setText("取消订单");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.color_cancel));
                tvTkSh.setVisibility(View.GONE);
                tvTzTime.setVisibility(View.GONE);

                // Opened from a push, the cancel button, the bidder header and the no-data view
                // are all hidden.
                if (fromPush) {
                    tvConfirm.setVisibility(View.GONE);
                    tvBjRs.setVisibility(View.GONE);
                    viewNoData.setVisibility(View.GONE);
                }
            } else if ("30".equals(needsBean.ow_1_state)) {
                rlPj.setVisibility(View.VISIBLE);
                tvConfirm.setText("服务完成");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
                tvTkSh.setVisibility(View.VISIBLE);
                tvTzTime.setVisibility(View.VISIBLE);
            } else if ("40".equals(needsBean.ow_1_state)) {
                if ("0".equals(needsBean.ow_grade_id)) {
                    rlPj.setVisibility(View.VISIBLE);
                } else {
                    rlPj.setVisibility(View.GONE);
                }
                tvConfirm.setText("评价");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
                tvTkSh.setVisibility(View.GONE);
                tvTzTime.setVisibility(View.GONE);
            } else if ("60".equals(needsBean.ow_1_state)) {
                // State 60 blanks the bidder header and hides both empty-state views.
                tvBjRs.setText("");
                llNoData.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);
            }
            // Same rule as in showBidders, applied here for the case where the bidder reply
            // arrived first.
            if (bidderList != null && !bidderList.isEmpty() && bidderList.get(0).user_id.equals(needsBean.user_id)) {
                tvTzTime.setVisibility(View.GONE);
            }
            // A new BidderAdapter is built on every detail reply, with the current needsBean and
            // ticketEvents.
            if (!fromPush) {
                initBidderList();
            }
        } else {
            // The first bidder supplies the ids for the request. refreshData sends the detail and
            // bidder requests together, so the ticket events are requested by whichever reply
            // arrives second.
            loadTicketEvents();
        }
    }

    /**
     * Year, month and day picker. Mode 0 only checks that the date is not before today, then
     * closes. Mode 1 also checks that the day exists in that month and sends a type "1" ticket
     * event for the first bidder.
     */
    public void showDatePicker(final int i) {

        ArrayList<String> yearList = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();
        ArrayList<String> dayList = new ArrayList<>();


        // Nine years, 2021 through 2029. The index fields subtract 2021 to point into this list.
        for (int j = 2021; j < 2030; j++) {
            if (j < 10) {
                yearList.add("0" + j);

            } else {
                yearList.add("" + j);
            }

        }
        for (int j = 1; j < 13; j++) {
            if (j < 10) {
                monthList.add("0" + j);

            } else {
                monthList.add("" + j);
            }
        }
        // Always 31 days, whatever the month. Mode 1 refuses impossible days such as the 31st of
        // April when the user submits.
        for (int j = 1; j < 32; j++) {
            if (j < 10) {
                dayList.add("0" + j);

            } else {
                dayList.add("" + j);
            }
        }
        // 选择时间
        ThreeLevelPicker picker = new ThreeLevelPicker(this, yearList, monthList, dayList);

        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        // Preselects from the mode's index fields. Nothing here reassigns them, so the picker
        // always opens at the date the activity was created on.
        switch (i) {
            case 0:
                picker.setSelectedIndexes(firstYearIndex, firstMonthIndex, firstDayIndex);
                break;
            case 1:
                picker.setSelectedIndexes(refundYearIndex, refundMonthIndex, refundDayIndex);

                break;
        }

        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.show();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String year = picker.getSelectedItem1();
                String month = picker.getSelectedItem2();
                String day = picker.getSelectedItem3();
                // Mode 0 only validates and dismisses. It neither stores the date nor calls the
                // presenter.
                switch (i) {
                    case 0:
                        // A picked date is refused when it is in an earlier year, or in the
                        // current year and before today. currentMonth is 0-based and currentDay is
                        // day-of-month minus one,
                        // hence the +1 on both sides. Example: with today in month 3, day 15,
                        // currentMonth is 2 and currentDay is 14, so "03"/"14" is refused and
                        // "03"/"15" accepted. The picker values are zero-padded strings that
                        // Integer.parseInt reads as plain numbers ("09" → 9).
                        if (currentYear > Integer.parseInt(year) || (currentYear == Integer.parseInt(year) && (currentMonth + 1 > Integer.parseInt(month) || (currentMonth + 1 == Integer.parseInt(month) && currentDay + 1 > Integer.parseInt(day))))) {
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                        } else {
                            picker.dismiss();
                        }
                        break;
                    case 1:
                        // Mode 1 applies the same not-before-today rule first, and the day-exists
                        // check runs only for dates that pass it.
                        if (currentYear > Integer.parseInt(year) || (currentYear == Integer.parseInt(year) && (currentMonth + 1 > Integer.parseInt(month) || (currentMonth + 1 == Integer.parseInt(month) && currentDay + 1 > Integer.parseInt(day))))) {
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                        } else if (Integer.parseInt(day) > new java.util.GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            ToastUtil.showAppToast("请选择正确的日期");
                        } else {
                            // The new date is sent as a range with the same day on both ends, for
                            // example 2025-03-15-2025-03-15. It goes with the first bidder's
                            // user_id and ow_id, event type "1" and the publisher's user_id.
                            presenter.addTicketEvent(new TicketEventAddReq(year + "-" + month + "-" + day + "-" + year + "-" + month + "-" + day, bidders.get(0).user_id, bidders.get(0).ow_id, "1", needsBean.user_id));
                            picker.dismiss();
                        }
                        break;
                }


            }
        });

    }

    /**
     * Vertical list of label and content rows. Nested scrolling is off so it scrolls with the
     * page. The adapter is given fbList itself, so the clear, addAll and notify calls in both
     * detail builders redraw it.
     */
    private void initNeedsDetailList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcNeedsDetail.setLayoutManager(layoutManager);
        rcNeedsDetail.setNestedScrollingEnabled(false);
        rcNeedsDetail.setHasFixedSize(true);
        fbAdapter = new OrderDetailAdapter(R.layout.item_fb_detail_list, fbList);
        rcNeedsDetail.setAdapter(fbAdapter);

        fbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The copy icon puts that row's content on the clipboard. position indexes fbList,
                // which matches the adapter because it is the same list.
                if (view.getId() == R.id.tv_copy) { //复制
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("simple text", fbList.get(position).content));
                    ToastUtil.showAppToast("复制成功");
                } else {
                    view.getId();
                }
            }
        });
    }

    /**
     * Horizontal strip for the need's own pictures (pic_arr).
     */
    private void initBqList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcBqList.setLayoutManager(layoutManager);
        rcBqList.setNestedScrollingEnabled(false);
        rcBqList.setHasFixedSize(true);
        bqAdapter = new PicAdapter(R.layout.item_bq_pic, bqPics);
        rcBqList.setAdapter(bqAdapter);

        // A tap opens the preview with the whole list, the tapped position and flag "bc", so the
        // preview can page through every picture from the tapped one.
        bqAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(context, ImagePreViewActivity.class);
            intent.putStringArrayListExtra("images", bqPics);
            intent.putExtra("position", position);
            intent.putExtra("flag", "bc");
            startActivity(intent);
            // Enter animation a5, with no exit animation for this screen.
            overridePendingTransition(R.anim.a5, 0);


        });
    }

    /**
     * Horizontal strip for the permit, check-slip or drug pictures. Taps open the same preview as
     * the first strip.
     */
    private void initDrugList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcDrugList.setLayoutManager(layoutManager);
        rcDrugList.setNestedScrollingEnabled(false);
        rcDrugList.setHasFixedSize(true);
        drugAdapter = new PicAdapter(R.layout.item_bq_pic, drugPics);
        rcDrugList.setAdapter(drugAdapter);

        drugAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ImagePreViewActivity.class);
            intent.putStringArrayListExtra("images", drugPics);
            intent.putExtra("position", position);
            intent.putExtra("flag", "bc");

            startActivity(intent);
            overridePendingTransition(R.anim.a5, 0);

        });


    }

    /**
     * Builds a new BidderAdapter over bidders with the current needsBean and ticketEvents, then
     * wires its child buttons. It runs on each detail or ticket-event reply, so the adapter and
     * its listeners are replaced every time.
     */
    private void initBidderList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcBidderList.setLayoutManager(layoutManager);
        rcBidderList.setNestedScrollingEnabled(false);
        rcBidderList.setHasFixedSize(true);
        bidderAdapter = new BidderAdapter(R.layout.item_bj_list, bidders, needsBean, ticketEvents);
        rcBidderList.setAdapter(bidderAdapter);
        bidderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The pay button opens the pay sheet for the tapped row.
                if (view.getId() == R.id.tv_to_pay) {
                    showPayDialog(position);
                } else if (view.getId() == R.id.iv_tel) {
                    // The phone icon offers to dial that row's mobile number.
                    showCallDialog(bidders.get(position).mobile);
                } else if (view.getId() == R.id.iv_hx_message) {
                    // The message and phone icons first show a prompt telling the user to pay
                    // first. Confirming it opens the pay sheet for that bidder.
                    CustomDialog mCustomDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView tvQx = mCustomDialog.findViewById(R.id.tv_cancel);
                    TextView tvQd = mCustomDialog.findViewById(R.id.tv_confirm);
                    TextView tvContent = mCustomDialog.findViewById(R.id.tv_content);
                    tvContent.setText("工单支付成功后,才能与报价人进行联系");
                    // Only this prompt sets tv_cancel visible. The iv_dian_hua prompt below leaves
                    // its visibility as the layout sets it.
                    tvQx.setVisibility(View.VISIBLE);
                    tvQx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                        }
                    });
                    tvQd.setText("去支付");
                    tvQd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPayDialog(position);
                            mCustomDialog.dismiss();

                        }
                    });


                    mCustomDialog.show();
                } else if (view.getId() == R.id.iv_dian_hua) {
                    CustomDialog mCustomDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView tvQx = mCustomDialog.findViewById(R.id.tv_cancel);
                    TextView tvQd = mCustomDialog.findViewById(R.id.tv_confirm);
                    TextView tvContent = mCustomDialog.findViewById(R.id.tv_content);
                    tvContent.setText("工单支付成功后,才能与报价人进行联系");
                    tvQd.setText("去支付");
                    tvQx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                        }
                    });
                    tvQd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPayDialog(position);
                            mCustomDialog.dismiss();

                        }
                    });
                    mCustomDialog.show();
                } else if (view.getId() == R.id.iv_message_to_wc_or_bl) {
                    // Chat setup writes shared static fields on AppConstants and takes the first
                    // bidder from bidderList, not the tapped row.
                    AppConstants.avatarUrl = "-1";
                    AppConstants.qrContent = needsBean.id;
                    AppConstants.cardNo = "" + bidderList.get(0).username;

                    AppConstants.fileName = bidderList.get(0).nickName;
                    AppConstants.department = "BLZ_FLAG";
                    AppConstants.gender = bidderList.get(0).pic_wx;

                    // The chat screen opens only when that bidder has a username. The AppConstants
                    // values above are set even when it does not open.
                    if (!TextUtils.isEmpty(bidderList.get(0).username)) {

                        ChatActivity.start2(MyNeedsDetailActivity.this, bidderList.get(0).username, bidderList.get(0).nickName, 1, AppConstants.gender);
                    }
                } else if (view.getId() == R.id.tv_status) {

                    // position comes from the bidder adapter but indexes ticketEvents here, and
                    // bidders inside the dialog actions. When that event's fee user is also its
                    // sender, the appoint sheet is shown; otherwise the complete-or-not sheet is
                    // shown.
                    if (ticketEvents.get(position).user_id_fee.equals(ticketEvents.get(position).user_send)) {
                        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                                R.layout.dialog_appoint_comple, "share");
                        ImageView ivCancel = dialog.findViewById(R.id.iv_close);
                        TextView tvCancel = dialog.findViewById(R.id.tv_yes);
                        TextView tvSure = dialog.findViewById(R.id.tv_no);
                        TextView tvTitle = dialog.findViewById(R.id.tv_title);
                        tvTitle.setText("是否同意调整时间?");
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                                // Picks the type "1" event sent by this row's bidder with the
                                // largest numeric id: ids 5, 12 and 9 select 12. With no match,
                                // eventId stays null.
                                String eventId = null;
                                int eId = 0;
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if (bidders.get(position).user_id.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                        if (Integer.parseInt(ticketEvents.get(i).id) > eId) {
                                            eId = Integer.parseInt(ticketEvents.get(i).id);
                                            eventId = ticketEvents.get(i).id;
                                        }
                                    }

                                }

                                // tv_no sends confirm code "2" for the found event and the row's
                                // ow_id. tv_yes below sends "1".
                                presenter.confirmTicketEvent(new TicketEventConfirmReq("2", eventId, bidders.get(position).ow_id));
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                String eventId = null;
                                int eId = 0;
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if (bidders.get(position).user_id.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                        if (Integer.parseInt(ticketEvents.get(i).id) > eId) {
                                            eId = Integer.parseInt(ticketEvents.get(i).id);
                                            eventId = ticketEvents.get(i).id;
                                        }
                                    }

                                }

                                // Same search as tv_no, but sends code "1".
                                presenter.confirmTicketEvent(new TicketEventConfirmReq("1", eventId, bidders.get(position).ow_id));

                            }
                        });
                        dialog.show();

                    } else {
                        // This sheet uses a different layout, whose close icon is iv_cancel and
                        // whose title is title. The tv_yes and tv_no roles are the same as in the
                        // sheet above.
                        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                                R.layout.dialog_complete_or_no, "share");
                        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
                        TextView tvCancel = dialog.findViewById(R.id.tv_yes);
                        TextView tvSure = dialog.findViewById(R.id.tv_no);
                        TextView tvTitle = dialog.findViewById(R.id.title);
                        tvTitle.setText("是否同意调整时间?");
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Unlike the branch above, this takes the last matching event in
                                // list order rather than the largest id. It matches on the event's
                                // fee user being its sender rather than on the tapped bidder.
                                // Without such an int_type "1" event the index stays -1 and
                                // nothing is sent.
                                int feeId = -1;
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if (ticketEvents.get(i).user_id_fee.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                        feeId = i;
                                    }

                                }

                                if (feeId < 0) {
                                    dialog.dismiss();
                                    return;
                                }
                                presenter.confirmTicketEvent(new TicketEventConfirmReq("2", ticketEvents.get(feeId).id, bidders.get(position).ow_id));
                                dialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // tv_yes repeats the last-match search used by tv_no and sends
                                // code "1". It closes the sheet first and sends nothing when no
                                // event matches.
                                int follow = -1;
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if (ticketEvents.get(i).user_id_fee.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                        follow = i;
                                    }

                                }

                                if (follow < 0) {
                                    return;
                                }
                                presenter.confirmTicketEvent(new TicketEventConfirmReq("1", ticketEvents.get(follow).id, bidders.get(position).ow_id));

                            }
                        });
                        dialog.show();

                    }

                } else {
                    view.getId();
                }

            }
        });
    }

    /**
     * The contract callbacks below have empty bodies, so loading, error and paging signals from
     * the presenter change nothing on this screen.
     */
    @Override
    public void showEmptyState() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showMyNeedDetail(MyNeedsBean beans) {

    }

    @Override
    public void closeActivity() {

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
    public void hideProgress() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showError(Object error) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void showLogin() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showMyNeeds(List<MyNeedsBean> beans) {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> beans) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showUpdateResult(Object t) {

    }

    @Override
    public void showSubmitResult(Object t) {

    }

    @Override
    public void showCancelResult(Object t) {

    }

    @Override
    public void showDemandHall(List<DemandHallBean> beans) {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showNeedResult(Object t) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean detailsBean) {

    }

    @Override
    public void showUploadFileResult(Object o) {

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> beans) {

    }

    /**
     * A fee reply triggers a full refresh of detail, bidders and ticket events.
     */
    @Override
    public void showFeelResult(Object result) {
        refreshData(true);

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void dismissLoading() {

    }

    private void refreshData(boolean showLoading) {

        // The showLoading flag goes unchanged to both presenter calls, and every caller here
        // passes true.
        presenter.loadMyNeedsDetail(id, showLoading);
        presenter.loadBidders(id, showLoading);

    }

    /**
     * Ends the join of the two refresh replies by returning until needsBean and a non-empty bidder
     * list both exist. The request then uses the first bidder's user_id and ow_id and the
     * publisher's user_id.
     */
    private void loadTicketEvents() {
        if (needsBean == null || bidderList == null || bidderList.isEmpty() || bidders.isEmpty()) {
            return;
        }
        // The same five states that make showMyNeedStatus skip its own rows. For state 10, 60 or
        // any other value no events are requested, and ticketEvents keeps whatever it held before.
        String state = needsBean.ow_1_state;
        if ("20".equals(state) || "30".equals(state) || "70".equals(state) || "40".equals(state) || "50".equals(state)) {
            presenter.loadTicketEventDetail(new TicketEventDetailReq(bidders.get(0).user_id, bidders.get(0).ow_id, needsBean.user_id));
        }
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    void btConfirm() {
        // A null list skips this check. Any fee event (int_type "2") still at is_pass "0" blocks
        // every confirm action until it is answered.
        if (ticketEvents != null) {
            for (int i = 0; i < ticketEvents.size(); i++) {
                if ("2".equals(ticketEvents.get(i).int_type) && "0".equals(ticketEvents.get(i).is_pass)) {
                    showToast("请先确认追加费用");
                    return;
                }
            }
        }
        // The action depends on state. 10 or 20 sends delete with the need id, 30 closes the
        // demand by needsBean.id, and 40 opens the rating sheet. Other states do nothing.
        if (needsBean != null) {
            if ("10".equals(needsBean.ow_1_state) || "20".equals(needsBean.ow_1_state)) {
                presenter.deleteMyNeeds(id);
            } else if ("30".equals(needsBean.ow_1_state)) {//服务完成
                presenter.closeDemand(needsBean.id);
            } else if ("40".equals(needsBean.ow_1_state)) {//服务评价
                showRatingDialog();
            }

        } else {
            showToast("数据正在加载");
        }
    }

    @OnClick(R.id.ll_share)
    void btShareNeeds() {
        // WeChat is checked before the data, so without WeChat this toast appears even while the
        // detail is still loading.
        if (!ClickUtils.isWechatInstalled(context)) {
            ToastUtil.showAppToast("请安装微信客户端!");
            return;
        }

        // Until the detail has loaded, only a toast is shown. The link is shareUrl followed by
        // "#/?owId=" and the need id, so id 88 gives shareUrl + "#/?owId=88".
        if (needsBean == null) {
            showToast("数据正在加载");
            return;
        }
        // The description is empty, and the thumbnail is the launcher icon decoded from resources
        // on each share.
        ShareUtil.shareToWechatMoments("我在“示例健康”分享了一个需求详情给你", ApiEndpoints.shareUrl + "#/?owId=" + needsBean.id, "", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    }

    /**
     * Same pending-fee guard as btConfirm, then opens the refund request screen.
     */
    @OnClick(R.id.tv_tk_sh)
    void btTkSh() {
        if (ticketEvents != null) {
            for (int i = 0; i < ticketEvents.size(); i++) {
                if ("2".equals(ticketEvents.get(i).int_type) && "0".equals(ticketEvents.get(i).is_pass)) {
                    showToast("请先确认追加费用");
                    return;
                }
            }
        }

        //跳转到申请退款页面
        Intent refund = new Intent(MyNeedsDetailActivity.this, RefundActivity.class);
        // The refund screen gets the first bidder's user_id, ow_id and raw fee (not trimmed) and
        // the publisher's user_id. Request code 101's result is not read.
        refund.putExtra("feeUserId", bidders.get(0).user_id);
        refund.putExtra("owId", bidders.get(0).ow_id);
        refund.putExtra("userSend", needsBean.user_id);
        refund.putExtra("fee", bidders.get(0).fee);

        startActivityForResult(refund, 101);
    }

    /**
     * Opens the picker in mode 1, which sends the adjusted date.
     */
    @OnClick(R.id.tv_tz_time)
    void btTkTime() {
        showDatePicker(1);
    }

    @OnClick(R.id.rl_xq_xq)
    void btXqXq() {
        //展开收起
        if (!isExpanded) {
            isExpanded = true;
            llDetailZk.setVisibility(View.GONE);
            ivZk.setImageResource(R.drawable.icon_ss);
        } else {
            isExpanded = false;
            llDetailZk.setVisibility(View.VISIBLE);
            ivZk.setImageResource(R.drawable.icon_xq_zk);
        }
    }

    /**
     * Opens the refund details for the first bidder's order.
     */
    @OnClick(R.id.tv_refund)
    void refund() {

        Intent intent = new Intent(MyNeedsDetailActivity.this, RefundDetailsActivity.class);
        intent.putExtra("feeUserId", bidders.get(0).user_id);
        intent.putExtra("owId", bidders.get(0).ow_id);
        intent.putExtra("userSend", needsBean.user_id);
        // If there are several type "3" events, the last one in list order wins, because each
        // putExtra overwrites the same key. With none, no eventId extra is sent.
        for (int i = 0; i < ticketEvents.size(); i++) {
            if ("3".equals(ticketEvents.get(i).int_type)) {
                intent.putExtra("eventId", ticketEvents.get(i).id);
            }
        }

        startActivityForResult(intent, 102);
    }

    /**
     * Any posted TicketEventDetailBean opens the fee sheet for that event.
     */
    @Subscribe
    public void onPendingFeeTapped(TicketEventDetailBean from) {
        showAddFeeDialog(from);
    }

    /**
     * Additional-fee sheet built on the appoint layout, with its two buttons relabelled.
     */
    private void showAddFeeDialog(TicketEventDetailBean from) {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_appoint_comple, "share");
        ImageView ivCancel = dialog.findViewById(R.id.iv_close);
        TextView tvCancel = dialog.findViewById(R.id.tv_yes);
        TextView tvSure = dialog.findViewById(R.id.tv_no);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        // tv_yes becomes confirm payment and tv_no becomes refuse payment, so the ids no longer
        // match what the buttons say.
        tvTitle.setText("追加费用");
        tvCancel.setText("确认支付");
        tvSure.setText("拒绝支付");
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Refusing sends confirm code "2" with the event's own id and ow_id, the same code tv_no
        // sends in the date-adjustment sheets.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.confirmTicketEvent(new TicketEventConfirmReq("2", from.id, from.ow_id));
            }
        });
        // Confirming is handed to PayDialogListener together with the event and this sheet.
        tvCancel.setOnClickListener(new PayDialogListener(MyNeedsDetailActivity.this, from, dialog));
        dialog.show();
    }

    /**
     * Ticket-event reply. It rebuilds the rows that showMyNeedStatus would build, adds an
     * adjusted-time row, then sets pictures, header, buttons and the refund badge, and finally
     * asks for appeals. It reads needsBean and bidderList without null checks, which
     * loadTicketEvents guarantees for the requests it sends.
     */
    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> ticketEvents) {
        // Stored first, so the BidderAdapter built later in this method, and btConfirm and btTkSh,
        // see the new list.
        this.ticketEvents = ticketEvents;
        List<FbListBean> fbListBeans = new ArrayList<>();
        fbListBeans.clear();
        fbList.clear();
        if ("在线问诊".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
            fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }
            // Adjusted-time row. It takes the last type "1" event sent by the publisher in list
            // order: matches at positions 0 and 3 give position 3. With no match, no row is added.
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    // The three-argument FbListBean also carries is_pass, so the row can show
                    // whether the new time was accepted.
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));
                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }


        } else if ("挂号".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
            fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }

            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));
                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }


        } else if ("住院".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
            if ("0".equals(needsBean.is_Bill)) {
                fbListBeans.add(new FbListBean("住院证： ", "无"));
            } else {
                fbListBeans.add(new FbListBean("住院证： ", "有"));
                fbListBeans.add(new FbListBean("开单医生：", needsBean.Bill_doctor));
                fbListBeans.add(new FbListBean("开单时间：", needsBean.Bill_date));
            }

            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));
                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }


        } else if ("检查".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("检查项目：", needsBean.inspect_item));
            if ("0".equals(needsBean.is_Bill)) {
                fbListBeans.add(new FbListBean("检查单： ", "无"));
            } else {
                fbListBeans.add(new FbListBean("检查单： ", "有"));
                if ("0".equals(needsBean.Bill_is_pay)) {
                    fbListBeans.add(new FbListBean("检查费：", "未支付"));
                } else {
                    fbListBeans.add(new FbListBean("检查费：", "已支付"));

                }
                fbListBeans.add(new FbListBean("开单时间：", needsBean.date_pz));
            }
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));
                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        } else if ("上门服务".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("服务类型：", needsBean.class_name_ServiceType));
            fbListBeans.add(new FbListBean("上门地址：", needsBean.province + "-" + needsBean.city
                    + "-" + needsBean.county));
            fbListBeans.add(new FbListBean("详细地址：", needsBean.address));
            fbListBeans.add(new FbListBean("联系人：  ", needsBean.contacts));
            fbListBeans.add(new FbListBean("手机号码： ", needsBean.contacts_tel));
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }

            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));

                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        } else if ("外出会诊".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
            fbListBeans.add(new FbListBean("医师级别：", needsBean.class_name_doctorLevel));
            fbListBeans.add(new FbListBean("医师姓名：", needsBean.doctorName));
            fbListBeans.add(new FbListBean("详细地址： ", needsBean.address));
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }

            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));

                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        } else if ("买药".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("药品名称：", needsBean.DrugName));
            fbListBeans.add(new FbListBean("药品数量：", needsBean.DrugNum));
            if ("现场".equals(needsBean.DrugBuyStyle)) {
                fbListBeans.add(new FbListBean("取药方式：", needsBean.DrugBuyStyle));
            } else {
                fbListBeans.add(new FbListBean("取药方式：", needsBean.DrugBuyStyle));
                fbListBeans.add(new FbListBean("收货人：", needsBean.contacts));
                fbListBeans.add(new FbListBean("手机号：", needsBean.contacts_tel));
                fbListBeans.add(new FbListBean("邮寄地址：", needsBean.province + needsBean.city
                        + needsBean.county));
                fbListBeans.add(new FbListBean("详细地址：", needsBean.address));

            }
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));

                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        } else if ("陪诊".equals(needsBean.class_name_type)) {

            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            // Unlike showMyNeedStatus, escort orders here also get the adjusted-time row.
            fbListBeans.add(new FbListBean("时间 ：   ", needsBean.date_pz + "(" + needsBean.date_pz_day + ")"));
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));

                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        } else if ("其他".equals(needsBean.class_name_type)) {
            fbListBeans.add(new FbListBean("订单号： ", needsBean.SN));
            fbListBeans.add(new FbListBean("业务类型：", needsBean.class_name_type));
            fbListBeans.add(new FbListBean("医院名称：", needsBean.hospitalName));
            fbListBeans.add(new FbListBean("科室名字：", needsBean.hos_department));
            if ("0".equals(needsBean.is_sooner)) {
                fbListBeans.add(new FbListBean("预期时间：", needsBean.date_expect_begin + "-" + needsBean.date_expect_end));
            } else {
                fbListBeans.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (this.ticketEvents.size() > 0) {
                int o = -1;
                for (int i = 0; i < this.ticketEvents.size(); i++) {
                    if (needsBean.user_id.equals(this.ticketEvents.get(i).user_send) && "1"
                            .equals(this.ticketEvents.get(i).int_type)) {
                        o = i;
                    }

                }
                if (o > -1) {
                    fbListBeans.add(new FbListBean("调整时间：", this.ticketEvents.get(o).date_complete, this.ticketEvents.get(o).is_pass));

                }
            }
            fbListBeans.add(new FbListBean("发布时间：", needsBean.date_create));
            if (!TextUtils.isEmpty(needsBean.remarks)) {
                fbListBeans.add(new FbListBean("问题描述：", needsBean.remarks));
            }

        }

        // Same clear-and-refill of the adapter's list as in showMyNeedStatus, then one full
        // redraw.
        fbList.addAll(fbListBeans);
        fbAdapter.notifyDataSetChanged();

        // Picture strips are set exactly as in showMyNeedStatus.
        if ("住院".equals(needsBean.class_name_type)) {
            tvPicName.setText("住院证：");
            List<String> pics = CommonUtils.castList(needsBean.Bill_pic, String.class);
            if (pics.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPics.clear();
                drugPics.addAll(pics);
                drugAdapter.notifyDataSetChanged();
            }
        } else if ("检查".equals(needsBean.class_name_type)) {
            tvPicName.setText("检查单：");
            List<String> pics = CommonUtils.castList(needsBean.Bill_pic, String.class);
            if (pics.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPics.clear();
                drugPics.addAll(pics);
                drugAdapter.notifyDataSetChanged();
            }
        } else if ("买药".equals(needsBean.class_name_type)) {
            tvPicName.setText("药品图片：");
            List<String> pics = CommonUtils.castList(needsBean.DrugPIc, String.class);
            if (pics.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPics.clear();
                drugPics.addAll(pics);
                drugAdapter.notifyDataSetChanged();
            }
        }

        List<String> mLabels = CommonUtils.castList(needsBean.pic_arr, String.class);
        if (mLabels.size() == 0) {
            llBqPic.setVisibility(View.GONE);
        } else {
            llBqPic.setVisibility(View.VISIBLE);
            bqPics.clear();
            bqPics.addAll(mLabels);
            bqAdapter.notifyDataSetChanged();
        }

        // Here state 20 also gets the count, because this method handles state 20 itself. int_fee
        // 3 gives "报价人(3)".
        if ("10".equals(needsBean.ow_1_state) || "20".equals(needsBean.ow_1_state)) {
            tvBjRs.setText("报价人(" + needsBean.int_fee + ")");
        } else {
            tvBjRs.setText("报价人");
        }
        // The adapter is rebuilt so it receives the ticketEvents stored above.
        if (!fromPush) {
            initBidderList();
        }
        // An empty or null list shows the rating row. The refund row is then hidden in every case,
        // and only a type "3" event below brings it back.
        if (ticketEvents == null || ticketEvents.size() == 0) {
            rlPj.setVisibility(View.VISIBLE);
            rlRefund.setVisibility(View.GONE);
        }
        rlRefund.setVisibility(View.GONE);
        //订单状态
        if ("10".equals(needsBean.ow_1_state) || "20".equals(needsBean.ow_1_state)) {
            // Button rules for states 10, 20, 30 and 40 match showMyNeedStatus. States 50 and 70
            // have no branch, so the confirm, refund and adjust-time buttons keep their previous
            // look.
            rlPj.setVisibility(View.VISIBLE);
            tvConfirm.setText("取消订单");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.color_cancel));
            tvTkSh.setVisibility(View.GONE);
            tvTzTime.setVisibility(View.GONE);

            if (fromPush) {
                tvConfirm.setVisibility(View.GONE);
                tvBjRs.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);

            }

        } else if ("30".equals(needsBean.ow_1_state)) {
            rlPj.setVisibility(View.VISIBLE);
            tvConfirm.setText("服务完成");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
            tvTkSh.setVisibility(View.VISIBLE);
            tvTzTime.setVisibility(View.VISIBLE);
        } else if ("40".equals(needsBean.ow_1_state)) {
            if ("0".equals(needsBean.ow_grade_id)) {
                rlPj.setVisibility(View.VISIBLE);

            } else {
                rlPj.setVisibility(View.GONE);

            }
            tvConfirm.setText("评价");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
            tvTkSh.setVisibility(View.GONE);
            tvTzTime.setVisibility(View.GONE);
        }


        // Every type "3" event hides the rating row and shows the refund badge. With several such
        // events, the last one in list order decides the badge text and the row visibility.
        for (int i = 0; i < ticketEvents.size(); i++) {
            TicketEventDetailBean from = ticketEvents.get(i);
            if ("3".equals(from.int_type)) {

                rlPj.setVisibility(View.GONE);
                rlRefund.setVisibility(View.VISIBLE);
                // is_pass values: "0" refund in progress, "1" succeeded, "2" failed with the
                // appeal button shown, "3" restores the rating row and hides the refund row. Any
                // other value leaves the badge text unchanged.
                switch (from.is_pass) {
                    case "0":
                        tvRefund.setText("退款中");
                        break;
                    case "1":
                        tvRefund.setText("退款成功");
                        break;
                    case "2":
                        tvRefund.setText("退款失败");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_red);
                        tvAppeal.setVisibility(View.VISIBLE);
                        // The appeal screen gets this refund event's id, ow_id and sender.
                        tvAppeal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(MyNeedsDetailActivity.this, AppealActivity.class);
                                intent.putExtra("eventId", from.id);
                                intent.putExtra("owId", from.ow_id);
                                intent.putExtra("userSend", from.user_send);

                                startActivity(intent);
                            }
                        });
                        break;
                    case "3":
                        rlPj.setVisibility(View.VISIBLE);
                        rlRefund.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // Appeals are requested for the first bidder's ow_id. showAppeals reads only the first
        // appeal returned.
        TicketEventAppealGetReq appealReq = new TicketEventAppealGetReq(bidders.get(0).ow_id, 1, 10);
        presenter.loadTicketAppeals(appealReq);
        // Same adjust-time rule as in the other two replies, because this rebuild may have made
        // the button visible again.
        if (bidderList.get(0).user_id.equals(needsBean.user_id)) {
            tvTzTime.setVisibility(View.GONE);

        }
    }

    /**
     * Runs through runOnUiThread because it changes views. The first appeal decides how the refund
     * badge looks and where a tap on it goes.
     */
    @Override
    public void showAppeals(List<TicketEventAppealBean> appeals) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no appeals, a tap on the refund badge opens the refund details with the
                // last type "3" event id, just like the tv_refund click handler.
                if (appeals == null || appeals.size() == 0) {
                    tvRefund.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyNeedsDetailActivity.this, RefundDetailsActivity.class);
                            intent.putExtra("feeUserId", bidders.get(0).user_id);
                            intent.putExtra("owId", bidders.get(0).ow_id);
                            intent.putExtra("userSend", needsBean.user_id);
                            for (int i = 0; i < ticketEvents.size(); i++) {
                                if ("3".equals(ticketEvents.get(i).int_type)) {
                                    intent.putExtra("eventId", ticketEvents.get(i).id);
                                }
                            }

                            startActivityForResult(intent, 102);
                        }
                    });
                    return;
                }

                // is_agree 0 means pending, 1 succeeded and 2 failed, and each opens the appeal
                // details with that appeal. Any other value leaves the badge text and its click as
                // they were.
                int result = appeals.get(0).getIs_agree();
                // The appeal button is hidden whenever an appeal exists, so a failed refund cannot
                // be appealed twice from here.
                tvAppeal.setVisibility(View.GONE);

                switch (result) {

                    case 0:
                        tvRefund.setText("申诉中");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_login);
                        tvRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyNeedsDetailActivity.this, AppealDetailsActivity.class);
                                // putExtra accepts the bean only because TicketEventAppealBean is
                                // Parcelable or Serializable, so it is copied into the intent.
                                intent.putExtra("TicketEventAppealBean", appeals.get(0));
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:
                        tvRefund.setText("申诉成功");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_login);

                        tvRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyNeedsDetailActivity.this, AppealDetailsActivity.class);
                                intent.putExtra("TicketEventAppealBean", appeals.get(0));
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        tvRefund.setText("申诉失败");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_red);

                        tvRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyNeedsDetailActivity.this, AppealDetailsActivity.class);
                                intent.putExtra("TicketEventAppealBean", appeals.get(0));
                                startActivity(intent);
                            }
                        });
                        break;

                }


            }
        });
    }

}
