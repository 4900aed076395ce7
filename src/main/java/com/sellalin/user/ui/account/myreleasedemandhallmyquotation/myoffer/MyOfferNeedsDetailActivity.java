/*
 * Shows one posted need from the quoting user's side: its detail rows, pictures, the bidder list
 * and the user's own offer. From here the user can release, re-quote or withdraw an offer, add a
 * fee, adjust dates, and follow refunds and appeals. onResume calls loadDetail, and the presenter
 * answers through showMyNeedDetail, showBidders and showOneFeeList; for states 30 to 70 the rows
 * come from showTicketEventDetails, which then asks for appeals that arrive in showAppeals. Those
 * callbacks fill the shared fields myNeeds, bidders, ticketEvents and selectOneFees, and the click
 * handlers read them, mostly element 0 of the lists. Because the handlers assume the callbacks
 * have already run, taps made before loading finishes can find empty state.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.PatientBaseInfoBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.OrderDetailAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.PicAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsContract;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api.MyNeedsPresenter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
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
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.ShareUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.CalendarList;
import com.sellalin.user.view.CircleImageView;
import com.sellalin.user.view.RoundedCornersTransform;
import com.sellalin.user.view.ThreeLevelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's View2 contract. Many of its methods are empty here; the detail,
 * bidder, offer, ticket-event, appeal and result callbacks do the work, and most of them trigger a
 * further load.
 */
public class MyOfferNeedsDetailActivity extends BasePresenterActivity<MyNeedsPresenter> implements MyNeedsContract.View2 {

    /**
     * The views below are bound by ButterKnife.bind(this) in onCreate from the layout set in
     * setContentLayout, and stay null until that call.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rc_bidder_list)
    RecyclerView rcBidderList;
    @BindView(R.id.iv_zk)
    ImageView ivZk;
    @BindView(R.id.ll_detail_zk)
    LinearLayout llDetailZk;
    @BindView(R.id.rl_xq_xq)
    RelativeLayout rlXqXq;
    @BindView(R.id.ll_bq_pic)
    LinearLayout llBqPic;
    @BindView(R.id.rc_bq_list)
    RecyclerView rcBqList;
    @BindView(R.id.rc_needs_detail)
    RecyclerView rcNeedsDetail;
    @BindView(R.id.tv_bj_rs)
    TextView tvBjRs;
    @BindView(R.id.tv_offer_name)
    TextView tvOfferName;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.iv_message_to_wc_or_bl)
    ImageView ivMessageToWcOrBl;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.iv_doctor_head)
    CircleImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.iv_bj_head)
    CircleImageView ivBjHead;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.rc_drug_list)
    RecyclerView rcDrugList;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.ll_drug_pic)
    LinearLayout llDrugPic;
    @BindView(R.id.v_bj_rs)
    View vBjRs;
    @BindView(R.id.ll_bjr)
    LinearLayout llBjr;
    @BindView(R.id.ll_no_bj)
    LinearLayout llNoBj;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.tv_tz_time)
    TextView tvTzTime;
    @BindView(R.id.tv_tk_sh)
    TextView tvTkSh;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.rl_pj)
    RelativeLayout rlPj;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;

    private MyNeedsBean needsStatus;
    /**
     * Read from the "type" intent extra, with -10086 when the extra is absent. The value 1 hides
     * the bidder header, contact icons and bidder list (initOfferList is skipped) and shows the
     * own-offer panel in showOneFeeList.
     */
    private int type;
    /**
     * The latest need from showMyNeedDetail, null until that callback runs. btConfirm and
     * btShareNeeds guard against null with a loading toast.
     */
    private MyNeedsBean myNeeds;
    /**
     * The "id" intent extra, used as the key for the detail, bidder and delete requests.
     */
    private String needsId;
    /**
     * Backing list of infoAdapter. Both row builders clear it and refill it in place, so the
     * adapter always holds the same list object.
     */
    private List<FbListBean> infoList;
    private OrderDetailAdapter infoAdapter;
    /**
     * Toggled by btXqXq; true means llDetailZk is hidden.
     */
    private boolean detailExpanded;
    private PicAdapter picAdapter;
    /**
     * Backing list of picAdapter, filled from pic_arr and handed whole to the image preview.
     */
    private ArrayList<String> picUrls;
    private PicAdapter drugPicAdapter;
    /**
     * Backing list of drugPicAdapter, holding the bill pictures or the drug pictures depending on
     * the business type.
     */
    private ArrayList<String> drugPicUrls;
    private  OfferAdapter offerAdapter;
    /**
     * Created once in initViews and shared by reference with OfferAdapter, so showBidders refills
     * it in place. Most handlers act on element 0.
     */
    private List<BidderBean> bidders;
    private  List<BidderBean> selectedBidders;
    /**
     * One slot shared by the add-fee, re-quote, cancel-cooperation and tip dialogs. Each opening
     * overwrites it, so their dismiss handlers act on the dialog opened most recently.
     */
    private CustomDialog dialog;
    /**
     * Null until showTicketEventDetails runs, then replaced by each reply. It is read by the
     * refund intents and the time-adjust confirmations.
     */
    private List<TicketEventDetailBean> ticketEvents;
    private  CustomDialog releaseDialog;
    /**
     * Set to "0" or "1" by the two rows of the release dialog and sent with submitFeel. It keeps
     * its value across openings of that dialog.
     */
    private String releaseMode = "0";
    /**
     * Set just before an addTicketEvent request and toasted by showDeleteResult.
     */
    private String successMessage;
    /**
     * Set when the delayed ticket-event request found no bidders yet; showBidders clears it when
     * it sends the deferred request.
     */
    private boolean ticketEventsPending;

    /**
     * Default picker indexes for date adjustment. The year list starts at 2021, so the current
     * year minus 2021 is its index. Calendar.MONTH is already zero-based, and day-of-month minus
     * one gives the zero-based day index. A year three past 2021, month March and day 15 give
     * indexes 3, 2 and 14.
     */
    private int  adjustYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 2021;
    private int adjustMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int adjustDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) -1;
    /**
     * The same formula, used for the release-date picker. These fields are never reassigned, so
     * the picker opens on the creation day every time.
     */
    private int expectYearIndex = Calendar.getInstance().get(Calendar.YEAR) - 2021;
    private int expectMonthIndex = Calendar.getInstance().get(Calendar.MONTH);
    private int expectDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) -1;
    /**
     * The input of the add-fee dialog, read by that dialog's confirm handler.
     */
    private  EditText feeEditText;
    /**
     * Filled by showOneFeeList; tv_dismiss and tv_again read its first entry.
     */
    private  List<OwnPdSelectOneFeeBean> selectOneFees;
    /**
     * The creation-day date in the same shape as the index fields (zero-based month, day minus
     * one). The picker checks add one back before comparing.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR) ;
    private  int  currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    private  int  currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) -1;


    /**
     * Sends the detail request and the bidder request together. Their replies can arrive in either
     * order, which is why showMyNeedDetail waits for the bidders before asking for ticket events.
     * hasLoading is passed only to the bidder request.
     */
    private void loadDetail(boolean hasLoading) {

        InformationDetailReq req = new InformationDetailReq(needsId);
        presenter.loadInformationDetail(req);

        ((MyNeedsPresenter) presenter).loadBidders("" + needsId, hasLoading);
    }

    /**
     * On an error the detail request is sent again; the bidders are not reloaded.
     */
    @Override
    public void showError(Object error) {
        InformationDetailReq req1 = new InformationDetailReq("" + needsId);
        presenter.loadInformationDetail(req1);
    }

    /**
     * After the offer is withdrawn, the release dialog is closed and the one-offer list is fetched
     * again, so showOneFeeList can switch back to the empty-offer panels.
     */
    @Override
    public void showCancelResult(Object result) {
        releaseDialog.dismiss();
        ((MyNeedsPresenter) presenter).loadSelectOneFee("" + myNeeds.id);
    }

    /**
     * Reloads the detail and the bidders, with the loading flag on.
     */
    @Override
    public void showSelectResult(Object result) {
        loadDetail(true);

    }

    /**
     * Toasts the message stored by the last add-fee or adjust-date caller, then fetches the first
     * bidder's ticket events again so the adjusted-time row and the refund state redraw.
     */
    @Override
    public void showDeleteResult(Object result) {
        showToast(successMessage);
        presenter.loadTicketEventDetail(new TicketEventDetailReq(bidders.get(0).user_id,bidders.get(0).ow_id,myNeeds.user_id));
    }

    /**
     * Switches to the not-quoted layout at once, then fetches the detail again. The one-offer
     * reply that follows decides the final visibility of the panels.
     */
    @Override
    public void showSubmitResult(Object result) {
        llNoBj.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llBjr.setVisibility(View.GONE);
        presenter.loadInformationDetail(new InformationDetailReq("" + needsId));
    }

    /**
     * Stores the need, always asks for the one-offer list and fills the header. For states 30, 40,
     * 50, 60 and 70 the rows are left to showTicketEventDetails. For any other state this method
     * builds the label/value rows for the business type, the picture strips, the header count and
     * the bottom button.
     */
    @Override
    public void showMyNeedDetail(MyNeedsBean myNeed) {
        // Requested before any branching, so the offer panels update for every state.
        presenter.loadSelectOneFee(""+myNeed.id);
        tvDoctorName.setText(myNeed.nickName);
        Picasso.with(context).load(myNeed.getPic_wx()).into(ivDoctorHead);
        // Assigned before the state check, which mixes myNeed and myNeeds; from here on both name
        // the same object, and the delayed task reads the field.
        myNeeds = myNeed;

        // The listed states take the ticket-event path. Every other state, including a null state,
        // builds its rows right away in the else branch.
        if ("30".equals(myNeed.ow_1_state)||"70".equals(myNeeds.ow_1_state)||"40".equals(myNeeds.ow_1_state)||"50".equals(myNeeds.ow_1_state)||"60".equals(myNeeds.ow_1_state)) {
            // The 500 ms wait gives the bidder list, requested alongside in loadDetail, time to
            // arrive, because this request reads bidders.get(0). If the list is still empty, the
            // request is left to showBidders, which sends it once the list arrives.
            new Handler().postDelayed(() -> {
                // Any exception inside the posted task is printed and dropped, and the
                // ticket-event request is then not sent.
                try {
                    if (bidders.isEmpty()) {
                        ticketEventsPending = true;
                        return;
                    }
                    presenter.loadTicketEventDetail(new TicketEventDetailReq(bidders.get(0).user_id,bidders.get(0).ow_id,myNeeds.user_id));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }, 500);
        }else{
            // Each call rebuilds the rows from scratch. infoList is cleared and the new rows are
            // appended, so repeated loads do not duplicate rows.
            List<FbListBean> fbLists = new ArrayList<>();
            fbLists.clear();
            infoList.clear();

            // Each branch chooses the rows shown for one business type. A type that matches no
            // branch leaves the list empty.
            if ("在线问诊".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("科室名字：", myNeed.hos_department));
                fbLists.add(new FbListBean("医师级别：", myNeed.class_name_doctorLevel));

                // is_sooner "0" shows the expected begin-end range. Any other value, including
                // null, shows the as-soon-as-possible text.
                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                // The remarks row is added only when remarks is neither null nor empty.
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("挂号".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("科室名字：", myNeed.hos_department));
                fbLists.add(new FbListBean("医师级别：", myNeed.class_name_doctorLevel));

                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("住院".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("科室名字：", myNeed.hos_department));
                // is_Bill "0" adds a single row. Any other value also adds the billing doctor and
                // billing date rows.
                if ("0".equals(myNeed.is_Bill)) {
                    fbLists.add(new FbListBean("住院证： ", "无"));
                } else {
                    fbLists.add(new FbListBean("住院证： ", "有"));
                    fbLists.add(new FbListBean("开单医生：", myNeed.Bill_doctor));
                    fbLists.add(new FbListBean("开单时间：", myNeed.Bill_date));
                }
                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("检查".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("检查项目：", myNeed.inspect_item));
                if ("0".equals(myNeed.is_Bill)) {
                    fbLists.add(new FbListBean("检查单： ", "无"));
                } else {
                    fbLists.add(new FbListBean("检查单： ", "有"));
                    // The payment row appears only when a bill exists; Bill_is_pay "0" shows
                    // unpaid, and any other value shows paid.
                    if ("0".equals(myNeed.Bill_is_pay)) {
                        fbLists.add(new FbListBean("检查费：", "未支付"));
                    } else {
                        fbLists.add(new FbListBean("检查费：", "已支付"));
                    }
                    fbLists.add(new FbListBean("开单时间：", myNeed.date_pz));
                }
                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("上门服务".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("服务类型：", myNeed.class_name_ServiceType));
                fbLists.add(new FbListBean("上门地址：", myNeed.province + "-" + myNeed.city + "-" + myNeed.county));
                fbLists.add(new FbListBean("详细地址：", myNeed.address));
                fbLists.add(new FbListBean("联系人：  ", myNeed.contacts));
                fbLists.add(new FbListBean("手机号码： ", myNeed.contacts_tel));

                if ("0".equals(myNeed.is_sooner)) {
                    // Home-service needs show only the begin date, not a range.
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("外出会诊".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("科室名字：", myNeed.hos_department));
                fbLists.add(new FbListBean("医师级别：", myNeed.class_name_doctorLevel));
                fbLists.add(new FbListBean("医师姓名：", myNeed.doctorName));
                fbLists.add(new FbListBean("详细地址： ", myNeed.address));
                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("买药".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("药品名称：", myNeed.DrugName));
                fbLists.add(new FbListBean("药品数量：", myNeed.DrugNum));
                // Both branches add the pickup-method row. Only a style other than on-site adds
                // the consignee, phone and mailing-address rows.
                if ("现场".equals(myNeed.DrugBuyStyle)) {
                    fbLists.add(new FbListBean("取药方式：", myNeed.DrugBuyStyle));
                } else {
                    fbLists.add(new FbListBean("取药方式：", myNeed.DrugBuyStyle));
                    fbLists.add(new FbListBean("收货人：", myNeed.contacts));
                    fbLists.add(new FbListBean("手机号：", myNeed.contacts_tel));
                    // The province, city and county are joined with no separator here, unlike the
                    // home-service address, which uses "-".
                    fbLists.add(new FbListBean("邮寄地址：", myNeed.province + myNeed.city + myNeed.county));
                    fbLists.add(new FbListBean("详细地址：", myNeed.address));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("陪诊".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                // The accompaniment time is the date followed by its day text in parentheses.
                fbLists.add(new FbListBean("时间 ：   ", myNeed.date_pz + "(" + myNeed.date_pz_day + ")"));
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            } else if ("其他".equals(myNeed.class_name_type)) {
                fbLists.add(new FbListBean("订单号： ", myNeed.SN));
                fbLists.add(new FbListBean("业务类型：", myNeed.class_name_type));
                fbLists.add(new FbListBean("医院名称：", myNeed.hospitalName));
                fbLists.add(new FbListBean("科室名字：", myNeed.hos_department));
                if ("0".equals(myNeed.is_sooner)) {
                    fbLists.add(new FbListBean("预期时间：", myNeed.date_expect_begin + "-" + myNeed.date_expect_end));
                } else {
                    fbLists.add(new FbListBean("预期时间：", "越快越好"));
                }
                fbLists.add(new FbListBean("发布时间：", myNeed.date_create));
                if (!TextUtils.isEmpty(myNeed.remarks)) {
                    fbLists.add(new FbListBean("问题描述：", myNeed.remarks));
                }
            }
            infoList.addAll(fbLists);
            infoAdapter.notifyDataSetChanged();

            // Only these three types fill the second picture strip, and its caption names which
            // list it holds. For other types llDrugPic keeps whatever visibility it had before.
            if ("住院".equals(myNeed.class_name_type)) {
                tvPicName.setText("住院证：");
                // An empty result hides the strip without clearing drugPicUrls; a non-empty result
                // replaces the list contents in place.
                List list = CommonUtils.castList(myNeed.Bill_pic, String.class);
                if (list.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPicUrls.clear();
                    drugPicUrls.addAll(list);
                    drugPicAdapter.notifyDataSetChanged();
                }
            } else if ("检查".equals(myNeed.class_name_type)) {
                tvPicName.setText("检查单：");
                List list = CommonUtils.castList(myNeed.Bill_pic, String.class);
                if (list.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPicUrls.clear();
                    drugPicUrls.addAll(list);
                    drugPicAdapter.notifyDataSetChanged();
                }
            } else if ("买药".equals(myNeed.class_name_type)) {
                tvPicName.setText("药品图片：");
                List list = CommonUtils.castList(myNeed.DrugPIc, String.class);
                if (list.size() == 0) {
                    llDrugPic.setVisibility(View.GONE);
                } else {
                    llDrugPic.setVisibility(View.VISIBLE);
                    drugPicUrls.clear();
                    drugPicUrls.addAll(list);
                    drugPicAdapter.notifyDataSetChanged();
                }
            }
            // The main picture strip is hidden when pic_arr yields no entries.
            List<String> pics = CommonUtils.castList(myNeed.pic_arr, String.class);
            if (pics.size() == 0) {
                llBqPic.setVisibility(View.GONE);
            } else {
                llBqPic.setVisibility(View.VISIBLE);
                picUrls.clear();
                picUrls.addAll(pics);
                picAdapter.notifyDataSetChanged();
            }

            // The bidder count from int_fee appears in the header only for states 10 and 20.
            if ("10".equals(myNeed.ow_1_state)||"20".equals(myNeed.ow_1_state)){
                tvBjRs.setText("报价人(" + myNeed.int_fee + ")");
            }else {
                tvBjRs.setText("报价人");
            }
            // The bottom button is set per state: 10 and 20 get the cancel style, 30 gets the
            // service-finished style with the refund and adjust-time buttons shown, and 40 gets
            // the rating style. Any other state leaves the button as it was. btConfirm reacts to
            // the same three groups.
            if ("10".equals(myNeed.ow_1_state)||"20".equals(myNeed.ow_1_state)){
                rlPj.setVisibility(View.GONE);
                tvConfirm.setText("取消订单");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.color_cancel));
                tvTkSh.setVisibility(View.GONE);
                tvTzTime.setVisibility(View.GONE);
            }else if ("30".equals(myNeed.ow_1_state)){
                rlPj.setVisibility(View.GONE);
                tvConfirm.setText("服务完成");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
                tvTkSh.setVisibility(View.VISIBLE);
                tvTzTime.setVisibility(View.VISIBLE);
            }else if ("40".equals(myNeed.ow_1_state)){
                if ("0".equals(myNeeds.ow_grade_id)){
                    rlPj.setVisibility(View.GONE);
                }else {
                    rlPj.setVisibility(View.GONE);
                }
                tvConfirm.setText("评价");
                tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
                tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
                tvTkSh.setVisibility(View.GONE);
                tvTzTime.setVisibility(View.GONE);
            }
            // Each call builds a new OfferAdapter with its own listener, replacing the previous
            // one. With type 1 no adapter is built and offerAdapter stays null, which the null
            // checks elsewhere allow for.
            if (type != 1) {
                initOfferList();
            }
        }


    }

    /**
     * The empty overrides below satisfy MyNeedsContract.View2; calling any of them leaves the
     * screen unchanged.
     */
    @Override
    public void showMyNeeds(List<MyNeedsBean> myNeeds) {
    }


    @Override
    public void showDemandHall(List<DemandHallBean> myNeeds) {

    }

    @Override
    public void showNeedsDetail(NeedsDeatilsBean detail) {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hideLoadingMore() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showSuccessToast() {

    }

    @Override
    public void showFailToast() {

    }

    @Override
    public void clearData() {

    }

    @Override
    public void showFeelResult(Object result) {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showUploadResult(Object result) {

    }

    @Override
    public void showOfferResult(Object result) {

    }

    @Override
    public void showConfirmResult(Object result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showNeedResult(Object result) {

    }

    @Override
    public void showUploadFileResult(Object result) {

    }

    /**
     * Rebuilds the same rows as showMyNeedDetail from myNeeds and adds one adjusted-time row taken
     * from the events. It then redraws the pictures, header count and bottom button, rebuilds the
     * bidder list, derives the refund state from int_type "3" events, and finally asks for the
     * first bidder's appeals.
     */
    @Override
    public void showTicketEventDetails(List<TicketEventDetailBean> list) {
        // Stored before initOfferList runs further down, so the new OfferAdapter receives this
        // list. The refund intents and the time-adjust handlers read it later.
        this.ticketEvents = list;
        List<FbListBean> fbLists = new ArrayList<>();
        fbLists.clear();
        infoList.clear();

        if ("在线问诊".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("科室名字：", myNeeds.hos_department));
            fbLists.add(new FbListBean("医师级别：", myNeeds.class_name_doctorLevel));

            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            // The loop keeps the last event, in list order, whose user_send equals user_id_ow and
            // whose int_type is "1"; list order decides, not the id. With own adjust events a and
            // c and an event b of another type in between, c is used. Its date_complete and
            // is_pass go into the three-argument row.
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("挂号".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("科室名字：", myNeeds.hos_department));
            fbLists.add(new FbListBean("医师级别：", myNeeds.class_name_doctorLevel));
            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("住院".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("科室名字：", myNeeds.hos_department));
            if ("0".equals(myNeeds.is_Bill)) {
                fbLists.add(new FbListBean("住院证： ", "无"));
            } else {
                fbLists.add(new FbListBean("住院证： ", "有"));
                fbLists.add(new FbListBean("开单医生：", myNeeds.Bill_doctor));
                fbLists.add(new FbListBean("开单时间：", myNeeds.Bill_date));
            }
            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("检查".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("检查项目：", myNeeds.inspect_item));
            if ("0".equals(myNeeds.is_Bill)) {
                fbLists.add(new FbListBean("检查单： ", "无"));
            } else {
                fbLists.add(new FbListBean("检查单： ", "有"));
                if ("0".equals(myNeeds.Bill_is_pay)) {
                    fbLists.add(new FbListBean("检查费：", "未支付"));
                } else {
                    fbLists.add(new FbListBean("检查费：", "已支付"));
                }
                fbLists.add(new FbListBean("开单时间：", myNeeds.date_pz));
            }
            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("上门服务".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("服务类型：", myNeeds.class_name_ServiceType));
            fbLists.add(new FbListBean("上门地址：", myNeeds.province + "-" + myNeeds.city + "-" + myNeeds.county));
            fbLists.add(new FbListBean("详细地址：", myNeeds.address));
            fbLists.add(new FbListBean("联系人：  ", myNeeds.contacts));
            fbLists.add(new FbListBean("手机号码： ", myNeeds.contacts_tel));

            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("外出会诊".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("科室名字：", myNeeds.hos_department));
            fbLists.add(new FbListBean("医师级别：", myNeeds.class_name_doctorLevel));
            fbLists.add(new FbListBean("医师姓名：", myNeeds.doctorName));
            fbLists.add(new FbListBean("详细地址： ", myNeeds.address));
            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("买药".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("药品名称：", myNeeds.DrugName));
            fbLists.add(new FbListBean("药品数量：", myNeeds.DrugNum));
            if ("现场".equals(myNeeds.DrugBuyStyle)) {
                fbLists.add(new FbListBean("取药方式：", myNeeds.DrugBuyStyle));
            } else {
                fbLists.add(new FbListBean("取药方式：", myNeeds.DrugBuyStyle));
                fbLists.add(new FbListBean("收货人：", myNeeds.contacts));
                fbLists.add(new FbListBean("手机号：", myNeeds.contacts_tel));
                fbLists.add(new FbListBean("邮寄地址：", myNeeds.province + myNeeds.city + myNeeds.county));
                fbLists.add(new FbListBean("详细地址：", myNeeds.address));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("陪诊".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("时间 ：   ", myNeeds.date_pz + "(" + myNeeds.date_pz_day + ")"));
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        } else if ("其他".equals(myNeeds.class_name_type)) {
            fbLists.add(new FbListBean("订单号： ", myNeeds.SN));
            fbLists.add(new FbListBean("业务类型：", myNeeds.class_name_type));
            fbLists.add(new FbListBean("医院名称：", myNeeds.hospitalName));
            fbLists.add(new FbListBean("科室名字：", myNeeds.hos_department));
            if ("0".equals(myNeeds.is_sooner)) {
                fbLists.add(new FbListBean("预期时间：", myNeeds.date_expect_begin + "-" + myNeeds.date_expect_end));
            } else {
                fbLists.add(new FbListBean("预期时间：", "越快越好"));
            }
            if (ticketEvents.size() > 0) {
                int index = -1;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_ow) && "1".equals(ticketEvents.get(i).int_type)) {
                        index = i;
                    }
                }
                if (index > -1) {
                    fbLists.add(new FbListBean("调整时间：", ticketEvents.get(index).date_complete, ticketEvents.get(index).is_pass));
                }
            }
            fbLists.add(new FbListBean("发布时间：", myNeeds.date_create));
            if (!TextUtils.isEmpty(myNeeds.remarks)) {
                fbLists.add(new FbListBean("问题描述：", myNeeds.remarks));
            }
        }

        // The pictures, header count and button are handled here too, because showMyNeedDetail
        // skips all of them for the states routed to this method.
        infoList.addAll(fbLists);
        infoAdapter.notifyDataSetChanged();

        if ("住院".equals(myNeeds.class_name_type)){
            tvPicName.setText("住院证：");
            List list1 = CommonUtils.castList(myNeeds.Bill_pic, String.class);
            if (list1.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPicUrls.clear();
                drugPicUrls.addAll(list1);
                drugPicAdapter.notifyDataSetChanged();
            }
        }else if ("检查".equals(myNeeds.class_name_type)){
            tvPicName.setText("检查单：");
            List list1 = CommonUtils.castList(myNeeds.Bill_pic, String.class);
            if (list1.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPicUrls.clear();
                drugPicUrls.addAll(list1);
                drugPicAdapter.notifyDataSetChanged();
            }
        }  else if ("买药".equals(myNeeds.class_name_type)){
            tvPicName.setText("药品图片：");
            List list1 = CommonUtils.castList(myNeeds.DrugPIc, String.class);
            if (list1.size() == 0) {
                llDrugPic.setVisibility(View.GONE);
            } else {
                llDrugPic.setVisibility(View.VISIBLE);
                drugPicUrls.clear();
                drugPicUrls.addAll(list1);
                drugPicAdapter.notifyDataSetChanged();
            }
        }


        List<String> pics = CommonUtils.castList(myNeeds.pic_arr, String.class);
        if (pics.size() == 0) {
            llBqPic.setVisibility(View.GONE);
        } else {
            llBqPic.setVisibility(View.VISIBLE);
            picUrls.clear();
            picUrls.addAll(pics);
            picAdapter.notifyDataSetChanged();
        }
        if ("10".equals(myNeeds.ow_1_state)||"20".equals(myNeeds.ow_1_state)){
            tvBjRs.setText("报价人(" + myNeeds.int_fee + ")");
        }else {
            tvBjRs.setText("报价人");
        }
        // Of the states routed here (30 to 70), only 30 and 40 change the bottom button; 50, 60
        // and 70 leave it as it was.
        if ("10".equals(myNeeds.ow_1_state)||"20".equals(myNeeds.ow_1_state)){
            rlPj.setVisibility(View.GONE);
            tvConfirm.setText("取消订单");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.color_cancel));
            tvTkSh.setVisibility(View.GONE);
            tvTzTime.setVisibility(View.GONE);
        }else if ("30".equals(myNeeds.ow_1_state)){
            rlPj.setVisibility(View.GONE);
            tvConfirm.setText("服务完成");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
            tvTkSh.setVisibility(View.VISIBLE);
            tvTzTime.setVisibility(View.VISIBLE);
        }else if ("40".equals(myNeeds.ow_1_state)){
            if ("0".equals(myNeeds.ow_grade_id)){
                rlPj.setVisibility(View.GONE);
            }else {
                rlPj.setVisibility(View.GONE);
            }
            tvConfirm.setText("评价");
            tvConfirm.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_login));
            tvConfirm.setTextColor(context.getResources().getColor(R.color.white));
            tvTkSh.setVisibility(View.GONE);
            tvTzTime.setVisibility(View.GONE);
        }
        // Runs after ticketEvents and myNeeds are current, so the new adapter starts from them.
        if (type != 1) {
            initOfferList();
        }
        if (list ==null|| list.size() == 0) {
            rlPj.setVisibility(View.GONE);
            rlRefund.setVisibility(View.GONE);
        }
        // rlRefund ends up hidden whatever the events say. The refund state reaches the screen
        // through tvRefund's text and offerAdapter.setRefundState.
        rlRefund.setVisibility(View.GONE);
        // State 40 first sets refund state 3; any refund event in the loop below then overrides
        // it.
        if ("40".equals(myNeeds.ow_1_state)){
            if (offerAdapter != null) {
                offerAdapter.setRefundState(3);
            }
        }
        // For each int_type "3" event, is_pass maps to an adapter refund state: "0" gives 2, "1"
        // gives 1, and "2" gives 4 and shows the appeal button. "3" and other values leave the
        // state unchanged. When there are several such events, the last one in the list decides.
        for (int i = 0; i < list.size(); i++) {
               TicketEventDetailBean ticketEventDetailBean = list.get(i);
             if ("3".equals(ticketEventDetailBean.int_type)) {
                 rlPj.setVisibility(View.GONE);
                 rlRefund.setVisibility(View.GONE);
                switch (ticketEventDetailBean.is_pass) {
                    case "0":
                        tvRefund.setText("退款中");
                        if (offerAdapter != null) {
                            offerAdapter.setRefundState(2);
                        }
                        break;
                    case "1":
                        tvRefund.setText("退款成功");
                        if (offerAdapter != null) {
                            offerAdapter.setRefundState(1);
                        }
                        break;
                    case "2":
                        tvRefund.setText("退款失败");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_red);
                        tvAppeal.setVisibility(View.VISIBLE);
                        // The listener captures this event, so the appeal screen receives its id,
                        // its ow_id and its sender.
                        tvAppeal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyOfferNeedsDetailActivity.this, AppealActivity.class);
                                intent.putExtra("eventId", ticketEventDetailBean.id);
                                intent.putExtra("owId", ticketEventDetailBean.ow_id);
                                intent.putExtra("userSend", ticketEventDetailBean.user_send);
                                startActivity(intent);
                            }
                        });
                        if (offerAdapter != null) {
                            offerAdapter.setRefundState(4);
                        }
                        break;
                    case "3":
                        rlPj.setVisibility(View.GONE);
                        rlRefund.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }

        // Asks for appeals on the first bidder's ow_id; showAppeals handles the reply and can
        // overwrite the refund label set above.
        TicketEventAppealGetReq ticketEventAppealGetReq = new TicketEventAppealGetReq(bidders.get(0).ow_id, 1, 10);
        presenter.loadTicketAppeals(ticketEventAppealGetReq);
    }

    @Override
    public void showPayResult(Object result) {
        finish();
    }

    /**
     * Copies the reply into the shared bidders list, so the OfferAdapter holding that list only
     * needs a notify. It also sends the ticket-event request that the delayed task deferred. When
     * the first bidder is the need's owner, it hides the call and chat icons.
     */
    @Override
    public void showBidders(List<BidderBean> bidderList) {
        bidderList.toString();
        if (bidderList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            rcBidderList.setVisibility(View.VISIBLE);
            // Cleared and refilled in place rather than reassigned, because OfferAdapter and the
            // click handlers hold this same list.
            bidders.clear();
            bidders.addAll(bidderList);
            if (offerAdapter != null){
                offerAdapter.notifyDataSetChanged();
            }
            // The deferred request is sent once; the flag is cleared before sending.
            if (ticketEventsPending) {
                ticketEventsPending = false;
                presenter.loadTicketEventDetail(new TicketEventDetailReq(bidders.get(0).user_id,bidders.get(0).ow_id,myNeeds.user_id));
            }
        } else {
            // An empty reply switches the views but leaves the previous contents of bidders in
            // place.
            llNoData.setVisibility(View.VISIBLE);
            rcBidderList.setVisibility(View.GONE);
            // With type 1 the no-data view stays hidden even when there are no bidders.
            if (type == 1) {
                llNoData.setVisibility(View.GONE);
            }
        }
        // If the bidders arrive before the detail, myNeeds is still null and the icons are left as
        // they are.
        if (bidderList.size() > 0 && myNeeds != null && bidderList.get(0).user_id.equals(myNeeds.user_id)) {
            ivTel.setVisibility(View.GONE);
            ivMessageToWcOrBl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLogin() { }

    @Override
    public void showRetry() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showUpdateResult(Object result) {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void appendMyNeeds(List<MyNeedsBean> list) {

    }

    /**
     * Sends an int_type "2" event for the first bidder's order, carrying the fee as text made by
     * string concatenation: 12.5 becomes "12.5" and 20 becomes "20.0". successMessage is set
     * first, so showDeleteResult can toast it.
     */
    private void addFee(double fee) {
        TicketEventAddReq ticketEventAddReq = new TicketEventAddReq("", "" + fee, bidders.get(0).user_id, bidders.get(0).ow_id, "2",myNeeds.user_id);
        ticketEventAddReq.toString();
        successMessage = "追加费用成功";
        presenter.addTicketEvent(ticketEventAddReq);
    }

    private void verifyPatient(String id) {
        ApiClient.getService1().getPatientBaseInfo(id).enqueue(new Callback<Result<PatientBaseInfoBean>>() {
            @Override
            public void onResponse(Call<Result<PatientBaseInfoBean>> call, Response<Result<PatientBaseInfoBean>> response) {
                if (response.body() != null) {
                }
            }

            @Override
            public void onFailure(Call<Result<PatientBaseInfoBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Sets up a vertical, non-nested list over the shared bidders list with a fresh OfferAdapter.
     * A single child-click listener routes every button inside a bidder row.
     */
    private void initOfferList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcBidderList.setLayoutManager(layoutManager);
        rcBidderList.setNestedScrollingEnabled(false);
        rcBidderList.setHasFixedSize(true);

        // The adapter receives the references held by myNeeds and ticketEvents at this moment and
        // does not see later reassignments of those fields; this is why both row builders call
        // this method again.
        offerAdapter = new OfferAdapter(R.layout.item_my_offer_list, bidders,myNeeds,ticketEvents);
        rcBidderList.setAdapter(offerAdapter);
        offerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's refundState chooses the screen. 1 and 4 open RefundDetailsActivity
                // with offer=true, 2 opens MyOfferRefundDetailsActivity, and other values do
                // nothing. The fee always comes from the first bidder, whatever row was tapped.
                if (view.getId() == R.id.tv_refund) {
                       String fee = bidders.get(0).fee;
                    switch (offerAdapter.refundState){
                            case 1:
                                Intent intent1 = new Intent(getApplicationContext(), RefundDetailsActivity.class);
                                intent1.putExtra("feeUserId", bidders.get(0).user_id);
                                intent1.putExtra("owId", bidders.get(0).ow_id);
                                intent1.putExtra("userSend", myNeeds.user_id);
                                intent1.putExtra("fee", fee);
                            intent1.putExtra("offer", true);
                                // Each match overwrites the extra, so eventId ends up as the id of
                                // the last int_type "3" event in the list.
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if ("3".equals(ticketEvents.get(i).int_type)) {
                                        intent1.putExtra("eventId", ticketEvents.get(i).id);
                                    }
                                }
                                // Request code 102; onActivityResult only calls super, and
                                // onResume reloads the screen when the user returns.
                                startActivityForResult(intent1, 102);

                            break;
                                case 2:
                                    Intent intent2 = new Intent(getApplicationContext(), MyOfferRefundDetailsActivity.class);
                                    intent2.putExtra("feeUserId", bidders.get(0).user_id);
                                    intent2.putExtra("owId", bidders.get(0).ow_id);
                                    intent2.putExtra("userSend", myNeeds.user_id);
                                    intent2.putExtra("fee", fee);
                                for (int i = 0; i < ticketEvents.size(); i++) {
                                    if ("3".equals(ticketEvents.get(i).int_type)) {
                                        intent2.putExtra("eventId", ticketEvents.get(i).id);
                                    }
                                }
                                    startActivityForResult(intent2, 102);
                                break;
                                case 4:
                                    Intent intent = new Intent(getApplicationContext(), RefundDetailsActivity.class);
                                    intent.putExtra("feeUserId", bidders.get(0).user_id);
                                    intent.putExtra("owId", bidders.get(0).ow_id);
                                    intent.putExtra("userSend", myNeeds.user_id);
                                    intent.putExtra("fee", fee);
                                    intent.putExtra("offer", true);
                                    for (int i = 0; i < ticketEvents.size(); i++) {
                                        if ("3".equals(ticketEvents.get(i).int_type)) {
                                            intent.putExtra("eventId", ticketEvents.get(i).id);
                                        }
                                    }
                                    startActivityForResult(intent, 102);
                                break;
                    }

                } else if (view.getId() == R.id.tv_more) {
                    onMoreClicked(view);
                } else if (view.getId() == R.id.tv_add_fee) {
                    // A new add-fee dialog is stored in the shared field, so its cancel and
                    // confirm buttons close this instance.
                    dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_bj);
                    TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                    title.setText("追加费用");
                    TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                    TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                    feeEditText = (EditText) dialog.findViewById(R.id.ed_hospital);
                    feeEditText.setHint("请输入追加费用");

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input is rejected first. Otherwise the text is parsed as a
                            // double and exactly zero is rejected, so "0.00" counts as zero.
                            if (TextUtils.isEmpty(feeEditText.getText().toString())) {
                                showToast("请输入追加费用");
                            } else if (Double.parseDouble(feeEditText.getText().toString()) == 0) {
                                showToast("追加费用不能为0");
                            } else {
                                addFee(Double.parseDouble(feeEditText.getText().toString()));
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    dialog.show();
                } else if (view.getId() == R.id.tv_update_time) {
                    // Flag 1 opens the picker in date-adjust mode, which sends the chosen date as
                    // a ticket event.
                    showDatePicker(1);
                } else if (view.getId() == R.id.tv_to_pay) {
                    showTipDialog("请联系患者进行支付");
                } else if (view.getId() == R.id.iv_tel) {
                    showTipDialog("请联系患者与报价人沟通");
                } else if (view.getId() == R.id.iv_hx_message) {
                    // The chat and phone icons in a bidder row only show a notice, with the cancel
                    // button hidden. A local dialog is used, so the shared dialog field is left
                    // untouched.
                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                    TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                    TextView content = (TextView) dialog.findViewById(R.id.tv_content);
                    content.setText("工单支付成功后,才能与报价人进行联系");

                    cancel.setVisibility(View.GONE);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (view.getId() == R.id.iv_dian_hua) {
                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                    TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                    TextView content = (TextView) dialog.findViewById(R.id.tv_content);
                    content.setText("工单支付成功后,才能与报价人进行联系");

                    cancel.setVisibility(View.GONE);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (view.getId() == R.id.iv_message_to_wc_or_bl) {
                    // comeDoctor chooses whose chat account opens: "1" uses the doctor's account
                    // and picture, and "0" uses the patient's; any other value does nothing. The
                    // AppConstants fields are set even when the account name is empty, and in that
                    // case no chat opens.
                    switch (myNeeds.comeDoctor) {
                        case "1":
                            AppConstants.avatarUrl = "-1";
                            AppConstants.qrContent = myNeeds.id;
                            AppConstants.cardNo = myNeeds.doctorHxUsername;
                            AppConstants.fileName = myNeeds.nickName;
                            AppConstants.gender = myNeeds.doctorSyhHeadpic;
                            AppConstants.department = "BLZ_FLAG";
                            if (!TextUtils.isEmpty(myNeeds.doctorHxUsername)) {
                                ChatActivity.start2(MyOfferNeedsDetailActivity.this, myNeeds.doctorHxUsername, myNeeds.nickName, 1, AppConstants.gender);
                            }

                            break;
                        case "0":
                            AppConstants.avatarUrl = "-1";
                            AppConstants.qrContent = myNeeds.id;
                            AppConstants.cardNo = myNeeds.patientHxUsername;
                            AppConstants.fileName = myNeeds.nickName;
                            AppConstants.gender = myNeeds.patientHeadpic;
                            AppConstants.department = "BLZ_FLAG";
                            if (!TextUtils.isEmpty(myNeeds.patientHxUsername)) {
                                ChatActivity.start2(MyOfferNeedsDetailActivity.this, myNeeds.patientHxUsername, myNeeds.nickName, 1, AppConstants.gender);
                            }

                            break;
                    }
                } else if (view.getId() == R.id.tv_status) {
                    // Agreeing sends a confirm with "1" for every int_type "1" event sent by the
                    // bidder at the tapped position, so several matching events produce several
                    // requests. Declining or closing only dismisses the dialog.
                    CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_complete_or_no, "share");
                    ImageView delete = (ImageView) dialog.findViewById(R.id.iv_cancel);
                    TextView yes = (TextView) dialog.findViewById(R.id.tv_yes);
                    TextView no = (TextView) dialog.findViewById(R.id.tv_no);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    title.setText("是否同意调整时间?");
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            for (int i = 0; i < ticketEvents.size(); i++) {
                                if (bidders.get(position).user_id.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                    presenter.confirmTicketEvent(new TicketEventConfirmReq("1", ticketEvents.get(i).id, bidders.get(position).ow_id));
                                }
                            }

                        }
                    });

                    dialog.show();
                } else if (view.getId() == R.id.tv_pay_wait) {
                    showTipDialog("请联系患者与报价人沟通");

                }
            }
        });

    }


    /**
     * Besides the picture strip, wires the release form. The time row opens the picker with flag
     * 0. The release button checks the price and the date, then opens a dialog to choose between
     * the real-name row and the llNM row before submitting.
     */
    private void initPicList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcBqList.setLayoutManager(layoutManager);
        rcBqList.setNestedScrollingEnabled(false);
        rcBqList.setHasFixedSize(true);

        picAdapter = new PicAdapter(R.layout.item_bq_pic, picUrls);
        rcBqList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ImagePreViewActivity.class);
            // The whole list and the tapped position are passed, so the preview can page through
            // every image.
            intent.putStringArrayListExtra("images", picUrls);
            intent.putExtra("position", position);
            intent.putExtra("flag", "bc");
            startActivity(intent);
            overridePendingTransition(R.anim.a5, 0);
        });

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(0);
            }
        });

        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked here; the price text goes into the request exactly as
                // typed.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.showAppToast("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(tvSelectTime.getText().toString())) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }

                // A new dialog is built on every tap and kept in releaseDialog, which
                // showCancelResult later dismisses.
                releaseDialog = new CustomDialog(MyOfferNeedsDetailActivity.this.context, R.style.ActionSheetDialogStyle, R.layout.dialog_bj_type, true);
                TextView dismiss = (TextView) releaseDialog.findViewById(R.id.tv_dismiss);
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseDialog.dismiss();
                    }
                });
                LinearLayout llRealName = (LinearLayout) releaseDialog.findViewById(R.id.ll_real_name);
                LinearLayout llNM = (LinearLayout) releaseDialog.findViewById(R.id.ll_nm);
                ImageView ivRealName = (ImageView) releaseDialog.findViewById(R.id.iv_real_name);
                ImageView ivNM = (ImageView) releaseDialog.findViewById(R.id.iv_nm);
                llRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icons mirror the choice; releaseMode holds it until the release
                        // button is tapped.
                        releaseMode = "0";
                        ivRealName.setImageResource(R.drawable.icon_free_press);
                        ivNM.setImageResource(R.drawable.icon_free_nomarl);
                    }
                });
                llNM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseMode = "1";
                        ivRealName.setImageResource(R.drawable.icon_free_nomarl);
                        ivNM.setImageResource(R.drawable.icon_free_press);
                    }
                });
                TextView name = (TextView) releaseDialog.findViewById(R.id.tv_name);
                // The user's name and head picture come from AppConstants, not from the loaded
                // need.
                name.setText(AppConstants.userName);
                ImageView image = (ImageView)releaseDialog.findViewById(R.id.iv_head_portrait);
                String imgUrl = AppConstants.headPic;

                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransform(8));

                Glide.with(image).load(imgUrl).apply(options).into(image);

                releaseDialog.show();
                releaseDialog.setCanceledOnTouchOutside(true);
                releaseDialog.setCancelable(true);
                TextView release = (TextView) releaseDialog.findViewById(R.id.tv_release);
                release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(releaseMode)) {
                            showToast("请选择发布方式");
                            return;
                        }
                            // Integer.parseInt(myNeeds.id) requires the detail to be loaded with a
                            // numeric id. The date is the yyyy-MM-dd text written by the picker,
                            // and the remarks may be empty.
                            presenter.submitFeel(new OwnPdFeelReq(tvSelectTime.getText().toString(), etMoney.getText().toString(), releaseMode, Integer.parseInt(myNeeds.id), etRemarks.getText().toString()));

                    }
                });


            }
        });
    }

    /**
     * Same setup and preview behaviour as the main strip, over drugPicUrls.
     */
    private void initDrugPicList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcDrugList.setLayoutManager(layoutManager);
        rcDrugList.setNestedScrollingEnabled(false);
        rcDrugList.setHasFixedSize(true);

        drugPicAdapter = new PicAdapter(R.layout.item_bq_pic, drugPicUrls);
        rcDrugList.setAdapter(drugPicAdapter);
        drugPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ImagePreViewActivity.class);
            intent.putStringArrayListExtra("images", drugPicUrls);
            intent.putExtra("position", position);
            intent.putExtra("flag", "bc");
            startActivity(intent);
            overridePendingTransition(R.anim.a5, 0);
        });

    }

    /**
     * Sets up the label/value rows over infoList. A row's copy button copies its value, and its
     * status button answers a pending time adjustment.
     */
    private void initNeedsDetailList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcNeedsDetail.setLayoutManager(layoutManager);
        rcNeedsDetail.setNestedScrollingEnabled(false);
        rcNeedsDetail.setHasFixedSize(true);

        infoAdapter = new OrderDetailAdapter(R.layout.item_fb_detail_list, infoList);
        rcNeedsDetail.setAdapter(infoAdapter);

        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the value of the tapped row, not its label.
                    cmb.setPrimaryClip(ClipData.newPlainText("simple text", infoList.get(position).content));
                    ToastUtil.showAppToast("复制成功");
                } else if (view.getId() == R.id.tv_status) {
                    CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_appoint_comple, "share");
                    ImageView delete = (ImageView) dialog.findViewById(R.id.iv_close);
                    TextView yes = (TextView) dialog.findViewById(R.id.tv_yes);
                    TextView no = (TextView) dialog.findViewById(R.id.tv_no);
                    TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                    title.setText("是否同意调整时间?");
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Both answers choose, among int_type "1" events not sent by the first
                            // bidder, the one with the largest numeric id; "2" is sent for the no
                            // button and "1" for the yes button. Ids 7, 12 and 9 choose 12. Only
                            // ids above 0 can be chosen, and when none matches, maxEventId stays
                            // null and is sent as null.
                            int maxId = 0;
                            String maxEventId = null ;
                            for (int i = 0; i < ticketEvents.size(); i++) {
                                if (!bidders.get(0).user_id.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                    if (Integer.parseInt(ticketEvents.get(i).id)>maxId){
                                        maxId = Integer.parseInt(ticketEvents.get(i).id);
                                        maxEventId  = ticketEvents.get(i).id;
                                    }

                                }
                            }
                            presenter.confirmTicketEvent(new TicketEventConfirmReq("2", maxEventId, bidders.get(0).ow_id));

                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            int maxId = 0;
                            String maxEventId = null ;
                            for (int i = 0; i < ticketEvents.size(); i++) {
                                if (!bidders.get(0).user_id.equals(ticketEvents.get(i).user_send) && "1".equals(ticketEvents.get(i).int_type)) {
                                    if (Integer.parseInt(ticketEvents.get(i).id)>maxId){
                                        maxId = Integer.parseInt(ticketEvents.get(i).id);
                                        maxEventId  = ticketEvents.get(i).id;
                                    }

                                }
                            }
                            presenter.confirmTicketEvent(new TicketEventConfirmReq("1", maxEventId, bidders.get(0).ow_id));
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    /**
     * Drops a focusable popup with one cancel-cooperation entry under the anchor. Confirming that
     * entry's dialog deletes the need by needsId.
     */
    private void showMorePopup(View anchor) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popup_more, null, false);
        TextView cancelCooperation = (TextView) contentView.findViewById(R.id.tv_cancel_cooperation);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable, here fully transparent, lets the focusable popup close on an
        // outside touch or the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Measuring with unspecified specs gives the popup's wrap-content width before it is
        // shown, which the offset needs.
        contentView.measure(0, 0);
        // The x offset lines the popup's right edge up with the anchor's right edge, then moves it
        // 200 px further right. A 300 px popup under a 100 px anchor gives -300 + 100 + 200 = 0,
        // so the two left edges line up.
        popupWindow.showAsDropDown(anchor, -contentView.getMeasuredWidth() + anchor.getWidth() + 200, 5);
        cancelCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_cancel_cooperation);
                TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            presenter.deleteMyNeeds("" + needsId);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    private void onMoreClicked(View view) {
        showMorePopup(view);
    }

    /**
     * 选择日期
     *
     * @param flag 1 修改时间  0 发布
     */
    public void showDatePicker(int flag) {

        // Years run from 2021 to 2029, because the loop stops before 2030. Months run 01 to 12,
        // and days always run 01 to 31; the index fields assume the same 2021 start.
        ArrayList<String> year = new ArrayList<>();
        int year1 = 2021;
        for (int j = year1; j < 2030; j++) {
            if (j < 10) {
                year.add("0" + j);
            } else {
                year.add("" + j);
            }
        }
        ArrayList<String> month = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month.add("0" + i);
            } else {
                month.add("" + i);
            }
        }
        ArrayList<String> day = new ArrayList<>();
        for (int k = 1; k < 32; k++) {
            if (k < 10) {
                day.add("0" + k);
            } else {
                day.add("" + k);
            }
        }
        final ThreeLevelPicker picker = new ThreeLevelPicker(this, year, month, day);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setCancelTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setLabelTextColor(getResources().getColor(R.color.color_code));

        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTextColor(getResources().getColor(R.color.tv_color));

        // Flag 0 opens at the release defaults and flag 1 at the adjust defaults; both hold the
        // creation-day indexes.
        switch (flag){
            case 0:
                picker.setSelectedIndexes(expectYearIndex,expectMonthIndex,expectDayIndex);//设置默认年月日
                break;
            case 1:
                picker.setSelectedIndexes(adjustYearIndex,adjustMonthIndex,adjustDayIndex);//设置默认年月日
                break;
        }


        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        picker.show();
        picker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yearStr = picker.getSelectedItem1();
                final String monthStr = picker.getSelectedItem2();
                String dayStr = picker.getSelectedItem3();

                switch (flag){
                    case 0:
                        // currentMonth is zero-based and currentDay is day-of-month minus one, so
                        // both get +1 before the comparison. On day 15 of month 3, currentMonth is
                        // 2 and currentDay is 14. Picking 03-14 gives 15 > 14 and is rejected;
                        // 03-15 passes. An earlier year is always rejected, and a later one
                        // always passes.
                        if (currentYear > Integer.parseInt(yearStr) || (currentYear == Integer.parseInt(yearStr)&&((currentMonth+1)>Integer.parseInt(monthStr)||((currentMonth+1)==Integer.parseInt(monthStr) && (currentDay+1) >Integer.parseInt(dayStr))))){
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                        }else if (Integer.parseInt(dayStr) > new java.util.GregorianCalendar(Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            ToastUtil.showAppToast("请选择正确的日期");
                        }else {
                            // Release mode only fills tvSelectTime with yyyy-MM-dd text, which the
                            // release button reads later.
                            tvSelectTime.setText(yearStr + "-" + monthStr + "-" + dayStr);
                            picker.dismiss();
                        }
                        break;
                    case 1:
                        if (currentYear > Integer.parseInt(yearStr) || (currentYear == Integer.parseInt(yearStr)&&((currentMonth+1)>Integer.parseInt(monthStr)||((currentMonth+1)==Integer.parseInt(monthStr) && (currentDay+1) >Integer.parseInt(dayStr))))){
                            ToastUtil.showAppToast("预期时间不可小于当前时间");
                        }else if (Integer.parseInt(dayStr) > new java.util.GregorianCalendar(Integer.parseInt(yearStr), Integer.parseInt(monthStr) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            ToastUtil.showAppToast("请选择正确的日期");
                        }else {
                            successMessage = "调整日期成功";
                            // The single chosen date is sent as both begin and end,
                            // "yyyy-MM-dd-yyyy-MM-dd", as an int_type "1" event. Here the first
                            // bidder's user_id is also the sender, whereas showTimeDialog sends
                            // myNeeds.user_id.
                            presenter.addTicketEvent(new TicketEventAddReq(yearStr +"-"+ monthStr +"-"+ dayStr+"-"+yearStr +"-"+ monthStr +"-"+ dayStr,bidders.get(0).user_id, bidders.get(0).ow_id, "1",bidders.get(0).user_id));
                            picker.dismiss();
                        }
                        break;
                }


            }
        });

    }

    @Override
    public void showOneFeeList(List<OwnPdSelectOneFeeBean> selectOneFees) {
        // The first entry is the offer shown; its fields are read only when the list holds at
        // least one element.
        this.selectOneFees = selectOneFees;

        if (selectOneFees != null && selectOneFees.size() > 0) {
            tvRemark.setText(selectOneFees.get(0).getRemarks());
            tvCreateDate.setText(selectOneFees.get(0).getDate_complete());
            tvClassName.setText(selectOneFees.get(0).getClass_name());
            tvFee.setText(selectOneFees.get(0).getFee());
            Picasso.with(context).load(selectOneFees.get(0).getPic_wx()).into(ivBjHead);
            tvOfferName.setText(selectOneFees.get(0).getNickName());
            // When an offer exists, type 1 shows only the bidder panel and other types hide all
            // three panels.
            if (type != 1) {
                llNoBj.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llBjr.setVisibility(View.GONE);
            } else {
                llNoBj.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llBjr.setVisibility(View.VISIBLE);
            }
        } else {
            llNoBj.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llBjr.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyNeedStatus(MyNeedsBean myNeed) {
        needsStatus = myNeed;
    }

    /**
     * Registers with EventBus (undone in onDestroy) and creates the shared lists before any
     * adapter takes them. It then reads the intent extras and builds the three fixed lists.
     * infoList must exist before initNeedsDetailList hands it to its adapter.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        tvTitle.setText("需求详情");
        picUrls = new ArrayList<>();
        drugPicUrls = new ArrayList<>();

        bidders = new ArrayList<>();

        needsId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -10086);
        // These header parts stay hidden for type 1; showBidders may hide the two contact icons
        // again, but it never shows them.
        if (type == 1) {
            tvBjRs.setVisibility(View.GONE);
            vBjRs.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
            ivMessageToWcOrBl.setVisibility(View.GONE);
        }

        infoList = new ArrayList<>();
        initNeedsDetailList();
        initPicList();
        initDrugPicList();
    }

    /**
     * The header chat uses the need's hx_id and pic_wx. The phone icon dials the first bidder's
     * mobile. tv_dismiss withdraws the first offer, and tv_again re-quotes it.
     */
    @OnClick({R.id.tv_dismiss, R.id.tv_again, R.id.iv_tel, R.id.iv_message_to_wc_or_bl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_to_wc_or_bl:
                AppConstants.avatarUrl = "-1";
                AppConstants.qrContent = myNeeds.id;
                AppConstants.cardNo = myNeeds.hx_id;
                AppConstants.fileName = myNeeds.nickName;
                AppConstants.gender = myNeeds.pic_wx;
                AppConstants.department = "BLZ_FLAG";
                if (!TextUtils.isEmpty(myNeeds.hx_id)) {
                    ChatActivity.start2(MyOfferNeedsDetailActivity.this, myNeeds.hx_id, myNeeds.nickName, 1, AppConstants.gender);
                }
                break;
            case R.id.iv_tel:
                callDoctor(bidders.get(0).mobile);
                break;
            case R.id.tv_dismiss:
                presenter.cancelOffer("" + myNeeds.id, "" +selectOneFees.get(0).getId());
                break;
            case R.id.tv_again:
                dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_bj);
                TextView title = (TextView) dialog.findViewById(R.id.tv_title);
                EditText amount = (EditText) dialog.findViewById(R.id.ed_hospital);
                // The fee text is split on ￥ and the part after the first sign is prefilled;
                // "￥120.00" gives "120.00".
                amount.setText(selectOneFees.get(0).getFee().split("￥")[1]);
                title.setText("重新报价");
                amount.setHint("请输入金额");
                TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(amount.getText().toString())) {
                            showToast("请输入金额");
                            return;
                        }
                        dialog.dismiss();
                        // The amount is parsed as a double and sent with the first offer's id;
                        // only emptiness is checked.
                        presenter.submitNewOffer(new OwnPdNewOfferBean(Double.parseDouble(amount.getText().toString()),selectOneFees.get(0).getId()));
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then opens the dialer with a tel: URI. ACTION_DIAL only fills in the
     * number, so no call permission is involved.
     */
    private void callDoctor(String phone) {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_dh_tz, "share");
        TextView yes = (TextView) dialog.findViewById(R.id.tv_confirm);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
                startActivity(intent);

            }
        });
        dialog.show();

    }

    /**
     * A notice with a cancel button and a confirm button. The second confirm listener replaces the
     * first, so confirm requests the patient info for myNeeds.patientId and then closes the
     * notice.
     */
    private void showTipDialog(String msg) {
        dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        content.setText(msg);
        cancel.setText("取消");
        confirm.setText("去通知");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPatient(myNeeds.patientId);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * A range calendar for adjusting the time. Both dates are formatted as yyyy-MM-dd and joined
     * with "-", then sent as an int_type "1" event with the need owner's id. Only the start date
     * is checked for presence.
     */
    private void showTimeDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_time_type, "share");
        // Tapping the outer view closes the dialog without sending anything.
        View ll = dialog.findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CalendarList calendarList = (CalendarList) dialog.findViewById(R.id.calendarList);
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String start, String end) {


            }
        });
        TextView btnDetermine = (TextView) dialog.findViewById(R.id.tv_release);
        btnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date[] dates = calendarList.getDate();
                if (dates[0] == null) {
                    ToastUtil.showAppToast("请选择时间");
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String startDate = sdf.format(dates[0]);
                String endDate = sdf.format(dates[1]);
                successMessage = "调整日期成功";
                presenter.addTicketEvent(new TicketEventAddReq(startDate + "-" + endDate,bidders.get(0).user_id, bidders.get(0).ow_id, "1",myNeeds.user_id));

                dialog.dismiss();

            }
        });
        dialog.show();


    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    /**
     * Follows the same state groups as the bottom-button labels: 10 and 20 delete the need, 30 and
     * 40 show a notice, and other states do nothing.
     */
    @OnClick(R.id.tv_confirm)
    void btConfirm() {
        if (myNeeds != null) {
            if ("10".equals(myNeeds.ow_1_state)||"20".equals(myNeeds.ow_1_state)){
                presenter.deleteMyNeeds("" + needsId);

            }else if ("30".equals(myNeeds.ow_1_state)){
                showTipDialog("请联系患者确认完成服务");
            }else if ("40".equals(myNeeds.ow_1_state)){
                showTipDialog("请联系患者评价服务");

            }
        } else {
            showToast("数据正在加载");
        }
    }

    /**
     * Opens the refund details with the last int_type "3" event id, but without the fee and offer
     * extras that the row button adds. Once showAppeals sets its own listener on tvRefund, that
     * listener replaces this binding.
     */
    @OnClick(R.id.tv_refund)
    void refund() {
        Intent intent1 = new Intent(MyOfferNeedsDetailActivity.this, RefundDetailsActivity.class);
        intent1.putExtra("feeUserId", bidders.get(0).user_id);
        intent1.putExtra("owId", bidders.get(0).ow_id);
        intent1.putExtra("userSend", myNeeds.user_id);
        for (int i = 0; i < ticketEvents.size(); i++) {
            if ("3".equals(ticketEvents.get(i).int_type)) {
                intent1.putExtra("eventId", ticketEvents.get(i).id);
            }
        }
        startActivityForResult(intent1, 102);
    }
    /**
     * Starts a refund request with request code 101; the return is handled only by the reload in
     * onResume.
     */
    @OnClick(R.id.tv_tk_sh)
    void btTkSh() {
        Intent intent = new Intent(MyOfferNeedsDetailActivity.this, RefundActivity.class);
        intent.putExtra("feeUserId", bidders.get(0).user_id);
        intent.putExtra("owId", bidders.get(0).ow_id);
        intent.putExtra("userSend", myNeeds.user_id);
        intent.putExtra("fee", bidders.get(0).fee);
        startActivityForResult(intent, 101);
    }


    @OnClick(R.id.tv_tz_time)
    void btTkTime() {
        showTimeDialog();
    }

    /**
     * Toggles detailExpanded; true hides the llDetailZk block and switches the arrow icon.
     */
    @OnClick(R.id.rl_xq_xq)
    void btXqXq() {
        if (!detailExpanded) {
            detailExpanded = true;
            llDetailZk.setVisibility(View.GONE);
            ivZk.setImageResource(R.drawable.icon_ss);
        } else {
            detailExpanded = false;
            llDetailZk.setVisibility(View.VISIBLE);
            ivZk.setImageResource(R.drawable.icon_xq_zk);
        }
    }

    @OnClick(R.id.ll_share)
    void btShareNeeds() {
        // WeChat must be installed before anything else is checked.
        if (!ClickUtils.isWeixinAvailable(context)) {
            ToastUtil.showAppToast("请安装微信客户端!");
            return;
        }
        // Until the detail has loaded, only a toast is shown. The need id goes in the URL fragment
        // as owId, and the description is empty.
        if (myNeeds == null) {
            showToast("数据正在加载");
            return;
        }
        ShareUtil.shareToWechatMoments("我在“示例健康”分享了一个需求详情给你", ApiEndpoints.shareUrl+"#/?owId="+myNeeds.id, "", BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    }

    /**
     * ButterKnife binds after the base onCreate, so anything the base class runs inside onCreate
     * runs before the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_offer_needs_detail);
    }

    /**
     * Unregistering here pairs with the registration in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

      /**
       * Every return to the screen reloads the detail and the bidders, which is how changes made
       * on the refund, appeal and chat screens show up here.
       */
      @Override
    protected void onResume() {
        super.onResume();
        loadDetail(true);
    }

    @Subscribe
    public void onPendingFeeTapped(TicketEventDetailBean event) {
    }
      @Override
      protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
      }
    /**
     * Uses only the first appeal. is_agree 0, 1 and 2 set tvRefund's text and background and make
     * it open AppealDetailsActivity with that appeal; any other value only hides the appeal
     * button. runOnUiThread lets the presenter call this from any thread.
     */
    @Override
    public void showAppeals(List<TicketEventAppealBean> appeals) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int is_agree = appeals.get(0).getIs_agree();
                tvAppeal.setVisibility(View.GONE);
                switch (is_agree) {
                    case 0:
                        tvRefund.setText("申诉中");
                        tvRefund.setBackgroundResource(R.drawable.shape_btn_login);
                        tvRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyOfferNeedsDetailActivity.this, AppealDetailsActivity.class);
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
                                Intent intent = new Intent(MyOfferNeedsDetailActivity.this, AppealDetailsActivity.class);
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
                                Intent intent = new Intent(MyOfferNeedsDetailActivity.this, AppealDetailsActivity.class);
                                intent.putExtra("TicketEventAppealBean", appeals.get(0));
                                startActivity(intent);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

    }

}
