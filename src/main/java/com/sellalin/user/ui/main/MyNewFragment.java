/*
 * Builds the account page: a profile header, badge counts for needs, quotations, coupons and
 * unpaid drug orders, and rows that each open another screen. refreshData and onResume call the
 * MainRedDotHelper loaders, and the AccountView and DrugOrderView callbacks fill the views and
 * cache personBean and patientCertificate, which the code, wallet and quotation buttons read
 * later. A DrugOrderPresenter is created on the first resume or unhide and detached in onDestroy.
 * Swipe gestures and EventBus "Refresh" strings both lead to refreshData. A dialog asks for the
 * floating-window permission, and it is not shown again while a request is pending.
 */
package com.sellalin.user.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.call.utils.PermissionUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.ui.account.AccountContract;
import com.sellalin.user.ui.account.AccountPresenter;
import com.sellalin.user.ui.account.BasicPersonActivity;
import com.sellalin.user.ui.account.SettingActivity;
import com.sellalin.user.ui.account.TwoCodeActivity;
import com.sellalin.user.ui.account.address.AddressManagerActivity;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.account.drugorder.DrugOrderContract;
import com.sellalin.user.ui.account.drugorder.DrugOrderPresenter;
import com.sellalin.user.ui.account.familymedical.member.FamilyMemberActivity;
import com.sellalin.user.ui.account.myrecord.MyMedicalRecordActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferRefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.RefundAppealActivity;
import com.sellalin.user.ui.account.mywallet.MyWalletActivity;
import com.sellalin.user.ui.account.pushstting.PushSettingActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationGuidActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.MyAppointmentActivity;
import com.sellalin.user.ui.consultation.myneedsservice.MySpecialNeedsActivity;
import com.sellalin.user.ui.vip.SuggestionsActivity;
import com.sellalin.user.ui.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>description：（我的界面）</p>
 */
public class MyNewFragment extends BasePresenterFragment<AccountPresenter> implements AccountContract.AccountView, DrugOrderContract.DrugOrderView {

    @BindView(R.id.pb)
    ContentLoadingProgressBar pb;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_head_name)
    RelativeLayout rlHeadName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @BindView(R.id.tv_dai_fh)
    RelativeLayout tvDaiFh;
    @BindView(R.id.tv_dai_sh)
    RelativeLayout tvDaiSh;
    @BindView(R.id.tv_complete)
    RelativeLayout tvComplete;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.rl_gy_dd)
    RelativeLayout rlGyDd;
    @BindView(R.id.rl_my_bl)
    LinearLayout rlMyBl;
    @BindView(R.id.iv_code)
    LinearLayout ivCode;
    @BindView(R.id.rl_tel_phone)
    RelativeLayout rlTelPhone;
    @BindView(R.id.ll_inquiry_setting)
    LinearLayout llInquirySetting;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.rl_qb)
    RelativeLayout rlQb;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCoupon;
    @BindView(R.id.tv_blz_num)
    TextView tvBlzNum;
    @BindView(R.id.rl_tx_fwb)
    RelativeLayout rlTxFwb;
    @BindView(R.id.tv_ybj_num)
    TextView tvYbjNum;
    @BindView(R.id.tv_yfb_num)
    TextView tvYbfNum;
    @BindView(R.id.rl_address_manage)
    RelativeLayout rlAddressManage;
    @BindView(R.id.rl_replace)
    RelativeLayout rlReplace;
    @BindView(R.id.rl_push_st)
    RelativeLayout rlPushSt;
    @BindView(R.id.ll_my_bj)
    LinearLayout llMyBj;
    @BindView(R.id.ll_new_message)
    LinearLayout llMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_jt_cy)
    LinearLayout rlJtCy;
    @BindView(R.id.rl_hz_zl)
    RelativeLayout rlHzZl;

    @BindView(R.id.rl_offer)
    RelativeLayout rlOffer;
    @BindView(R.id.rl_handle_ing)
    RelativeLayout rlHandleIng;
    @BindView(R.id.rl_suggestion)
    RelativeLayout rlSuggestion;
    @BindView(R.id.rl_have_bj)
    RelativeLayout rlHaveBj;
    @BindView(R.id.rl_have_bl)
    RelativeLayout rlHaveBl;
    @BindView(R.id.rl_have_complete)
    RelativeLayout rlHaveComplete;
    @BindView(R.id.rl_have_publish)
    RelativeLayout rlHavePublish;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_handle_ing)
    TextView tvHandleIng;
    @BindView(R.id.tv_offer_refund)
    TextView tvOfferRefund;
    @BindView(R.id.rl_my_appointment)
    RelativeLayout rlMyAppointment;
    @BindView(R.id.rl_offer_refund)
    RelativeLayout rlOfferRefund;
    @BindView(R.id.rl_offer_completed)
    RelativeLayout rlOfferCompleted;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rl_i_need_offer)
    RelativeLayout rlINeedOffer;
    @BindView(R.id.tv_notification)
    View tvNotification;
    /**
     * Created lazily by onResume or onHiddenChanged so that only one instance is attached; it
     * stays null if neither has run, which is why onDestroy checks it.
     */
    private DrugOrderPresenter drugOrderPresenter;
    /**
     * Reused on every orders callback: it is cleared and refilled, so its size is always the count
     * from the latest result only.
     */
    private ArrayList<DrugOrderBean> waitOrders;


    /**
     * Set when the user confirms the permission dialog and cleared only by a result with
     * REQUEST_FLOAT_PERMISSION; while it is true, checkFloatPermission shows no dialog.
     */
    protected boolean floatPermissionPending;
    protected final int REQUEST_FLOAT_PERMISSION = 1006;

    /**
     * Cached for btBj, which forwards it as the "patientInfo" extra.
     */
    private PatientCertificateBean patientCertificate;
    @Override
    public void onCertificateLoaded(PatientCertificateBean patientCertificateBean) {
        patientCertificate = patientCertificateBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        refreshData(true);
        // The list must exist before onDrugOrdersLoaded runs, because that callback calls clear()
        // on it without a null check.
        waitOrders = new ArrayList<>();
        // Registers myStatus as a subscriber; onDestroy unregisters it, and the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        checkFloatPermission();
    }

    /**
     * The spinner is stopped by onRefresh, onRetryComplete and the two person callbacks.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData(false);
        }
    };

    /**
     * Last profile from onPersonInfoLoaded, possibly null. btBj checks it for null before reading
     * authState, while btPerson passes it to the code screen as it is.
     */
    private PersonBean personBean;

    @OnClick({R.id.iv_person, R.id.iv_code})
    void btPerson() {
        // Taps that isFastClick reports as too quick (1000 ms window) are dropped before any
        // request is sent.
        if (ClickUtils.isFastClick(1000L))
            return;
        // Opening the code screen depends on checkStatus. Data "ok" opens it, any other data calls
        // onRequestStart, a non-zero code or null data does nothing, and a failure shows a toast.
        ApiClient.getApi().nextRegStep().enqueue(new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                if (response.body() != null && response.body().code == 0 && response.body().data != null) {
                    if ("ok".equals(response.body().data)) {
                        Intent intent = new Intent();
                        intent.setClass(context, TwoCodeActivity.class);
                        Bundle bundle = new Bundle();
                        // personBean can still be null here if the profile has not loaded, and the
                        // null is put into the bundle unchanged.
                        bundle.putSerializable("personInfo", personBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        MyNewFragment.this.onRequestStart();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                // Shows "network error, please try again later".
                showToast("网络异常，请稍后重试");
            }
        });

    }

    @OnClick(R.id.rl_suggestion)
    void btnSuggestion() {
        startActivity(new Intent(context, SuggestionsActivity.class));
    }
    @OnClick(R.id.rl_pocket_red)
    void btPocketRed() {
        // Uses the same gate as btPerson but opens the wallet, and it has no fast-click guard, so
        // repeated taps each send a request.
        ApiClient.getApi().nextRegStep().enqueue(new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                if (response.body() != null && response.body().code == 0 && response.body().data != null) {
                    if ("ok".equals(response.body().data)) {
                        startActivity(new Intent(context, MyWalletActivity.class));
                    } else {
                        MyNewFragment.this.onRequestStart();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                showToast("网络异常，请稍后重试");
            }
        });

    }

    @OnClick(R.id.rl_address_manage)
    void btAddress() {
        startActivity(new Intent(context, AddressManagerActivity.class));
    }

    @OnClick(R.id.rl_coupon)
    void btCoupon() {
        startActivity(new Intent(context, CouponListActivity.class));
    }

    @OnClick(R.id.rl_my_appointment)
    void btMyAppointment() {
        startActivity(new Intent(context, MyAppointmentActivity.class));
    }

    @OnClick(R.id.rl_my_bl)
    void btBl() {
        startActivity(new Intent(context, MyMedicalRecordActivity.class));
    }

    @OnClick(R.id.rl_tx_fwb)
    void btTxFwb() {
        startActivity(new Intent(context, MySpecialNeedsActivity.class));
    }

    @OnClick(R.id.rl_message)
    void btMessage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TILENAME", "我的消息");
        // The stored user_id (default "") is AES-encrypted with CryptoUtil, lower-cased and
        // appended as the userid query parameter. WebViewActivity reads the page title and URL
        // from the WEB_TILENAME and WEB_URL extras.
        intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "personal/message?userid=" + CryptoUtil.encryptAes(
                (String) SpUtil.get("user_id", ""), "PLACEHOLDER_KEY_").toLowerCase());
        startActivity(intent);
    }

    @OnClick(R.id.rl_push_st)
    void btPushSt() {
        startActivity(new Intent(context, PushSettingActivity.class));
    }

    @OnClick(R.id.rl_i_need_offer)
    void btBj() {
        // Until onPersonInfoLoaded has run there is no authState to branch on, so the tap only
        // shows a "loading data" toast.
        if (personBean != null) {
            // authState 0, 1 or 2 leads to the quotation guide, and any other value opens the
            // quotation list with flag "myWyBj". onPersonInfoLoaded uses the same three values to
            // hide the quotation rows.
            if (personBean.authState == 0 || personBean.authState == 1 || personBean.authState == 2) {
                Intent intent = new Intent();
                // patientCertificate is null until onCertificateLoaded has been called.
                intent.putExtra("patientInfo",patientCertificate);
                intent.setClass(context, QuotationGuidActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), MyReleaseDemandHallMyQuotationActivity.class);
                intent.putExtra("isNeed", true);
                intent.putExtra("flag", "myWyBj");
                startActivity(intent);
            }
        } else {
            showToast("正在加载数据");
        }
    }

    @OnClick(R.id.rl_gy_dd)
    void btGy() {
        // Opens the order list without a "status" extra, while the four buttons below each pass
        // their own code (10, 20, 30 or 40).
        startActivity(new Intent(context, DrugOrderActivity.class));
    }

    @OnClick(R.id.rl_wait_pay)
    void btWaitPay() {
        Intent intent = new Intent();
        intent.putExtra("status", 10);
        intent.setClass(context, DrugOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_dai_fh)
    void btDaiFh() {
        Intent intent = new Intent();
        intent.putExtra("status", 20);
        intent.setClass(context, DrugOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_dai_sh)
    void btDaiSh() {
        Intent intent = new Intent();
        intent.putExtra("status", 30);
        intent.setClass(context, DrugOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_complete)
    void btComplete() {
        Intent intent = new Intent();
        intent.putExtra("status", 40);
        intent.setClass(context, DrugOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_hz_zl)
    void btHz() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TILENAME", "患者资料");
        // Builds the URL the same way as btMessage, with the encrypted user id as the userid
        // parameter, but with the patientList path.
        intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "patientList?userid=" + CryptoUtil.encryptAes(
                (String) SpUtil.get("user_id", ""), "PLACEHOLDER_KEY_").toLowerCase());
        startActivity(intent);
    }

    @OnClick(R.id.rl_jt_cy)
    void btJtCy() {
        startActivity(new Intent(context, FamilyMemberActivity.class));
    }

    @OnClick({R.id.iv_head, R.id.ll_edit})
    void btBasic() {
        Intent intent = new Intent();
        intent.setClass(context, BasicPersonActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_inquiry_setting)
    void btInquiry() {
        startActivity(new Intent(context, MyAppointmentActivity.class));
    }

    @OnClick(R.id.rl_setting)
    void btSetting() {
        startActivity(new Intent(context, SettingActivity.class));
    }

    @OnClick(R.id.rl_tel_phone)
    void btTelPhone() {
        // The DIAL action only fills in the dialer with the number; the user still has to place
        // the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:400-000-0000"));
        startActivity(intent);
    }

    @OnClick(R.id.rl_have_bj)
    void btHaveBj() {
        Intent intent = new Intent();
        intent.putExtra("name", "已报价");
        intent.setClass(context, MyNeedsListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_have_complete)
    void btHaveComplete() {
        Intent intent = new Intent();
        intent.putExtra("name", "退款/售后");
        intent.setClass(context, RefundAppealActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetryComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Receives every String posted on the default EventBus, and ignores any value other than
     * "Refresh".
     */
    @Subscribe
    public void myStatus(String status) {
        if ("Refresh".equals(status)) {
            refreshData(false);
        }
    }

    /**
     * Filled on first use by goHomeTab and kept afterwards.
     */
    private MainActivity activity;

    private void goHomeTab() {
        if (activity == null) {
            // The cast assumes the host is a MainActivity; any other host throws
            // ClassCastException here.
            activity = (MainActivity) getActivity();
        }
        activity.checkBottomTab(0);
    }

    private void clearLoginInfo() {
        // Removes the token, which makes refreshData and onResume skip their token-gated loads
        // until a new token is stored.
        SpUtil.remove("token");
        SpUtil.remove("user_id");
        SpUtil.remove("mobile");
    }

    /**
     * This callback and the empty ones that follow need no action on this page and are left empty.
     */
    @Override
    public void onNeedsNumLoaded(NeedsNumBean bean) {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onCouponCountFinished() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq req) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean bean) {
        // Each badge follows one rule: a count equal to the string "0" hides it, and any other
        // value, null included since it is not "0", shows it with that text.
        if ("0".equals(bean.publishedNum)) {
            tvYbfNum.setVisibility(View.GONE);
        } else {
            tvYbfNum.setVisibility(View.VISIBLE);
            tvYbfNum.setText(bean.publishedNum);
        }
        if ("0".equals(bean.quotedNum)) {
            tvYbjNum.setVisibility(View.GONE);
        } else {
            tvYbjNum.setVisibility(View.VISIBLE);
            tvYbjNum.setText(bean.quotedNum);
        }
        if ("0".equals(bean.inprocessNum)) {
            tvBlzNum.setVisibility(View.GONE);
        } else {
            tvBlzNum.setVisibility(View.VISIBLE);
            tvBlzNum.setText(bean.inprocessNum);
        }
        if ("0".equals(bean.refundNum)) {
            tvRefund.setVisibility(View.GONE);
        } else {
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText(bean.refundNum);
        }
    }

    @Override
    public void onObjectLoaded(Object result) {
        // For a count string "3" the text is "优惠券(3)", so '(' is at index 3 and ')' at index 5.
        // The span then covers [4, 5), which colours only the digits between the brackets.
        int start = ("优惠券(" + CommonUtils.toIntString(result.toString()) + ")").indexOf("(");
        int end = ("优惠券(" + CommonUtils.toIntString(result.toString()) + ")").indexOf(")");

        SpannableStringBuilder style = new SpannableStringBuilder("优惠券(" + CommonUtils.toIntString(result.toString()) + ")");
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_069A7F)), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoupon.setText(style);
    }

    @Override
    public void onPersonDetail(PersonBean person) {
        swipeRefreshLayout.setRefreshing(false);
        if (person != null) {
            AppConstants.birthday = person.headpic;
            tvName.setText(person.name);
            tvPhone.setText("资料完整度" + person.dataIntegrity + "%");
            if (!TextUtils.isEmpty(person.headpic)) {
                // Without a headpic URL, the else branch loads the string "1" and relies on the
                // placeholder drawable chosen by sex: "男" gives the man icon, "女" the woman icon,
                // and anything else the default.
                Picasso.with(context).load(person.headpic).into(ivHead);
            } else {
                if ("男".equals(person.sex)) {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default_man).into(ivHead);
                } else if ("女".equals(person.sex)) {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default_woman).into(ivHead);
                } else {
                    Picasso.with(context).load("1").placeholder(R.drawable.icon_default).into(ivHead);
                }
            }
            // If sex is neither value, ivSex is left unchanged and keeps whatever image it showed
            // before.
            if ("男".equals(person.sex)) {
                ivSex.setImageResource(R.drawable.icon_man_head);
            } else if ("女".equals(person.sex)) {
                ivSex.setImageResource(R.drawable.icon_woman_head);
            }
            // dataIntegrity is used as a percentage both in the label above ("资料完整度N%") and as the
            // progress value.
            pb.setProgress(person.dataIntegrity);
            AppConstants.birthday = person.headpic;
            AppConstants.email = "" + person.gender;
            AppConstants.cityName = "" + person.name;
            AppConstants.address = "" + person.userId;
        }
    }

    @Override
    public void onPersonInfoLoaded(PersonBean person) {
        swipeRefreshLayout.setRefreshing(false);
        // The profile is cached even when null, so a failed load clears the earlier profile and
        // btBj returns to its "loading" toast.
        personBean = person;
        // The new-message dot is shown only for a positive messagecount; a null person hides it.
        if (person != null && person.messagecount > 0) {
            llMessage.setVisibility(View.VISIBLE);
        } else {
            llMessage.setVisibility(View.GONE);
        }
        if (personBean != null) {
            AppConstants.email = ""+personBean.gender;
            // A null profile is handled like authState 0 to 2: the push-setting row and the
            // quotation block are hidden, and rlReplace is made INVISIBLE, so it still takes up
            // its layout space.
            if (personBean.authState == 0 || personBean.authState == 1 || personBean.authState == 2) {
                rlPushSt.setVisibility(View.GONE);
                rlReplace.setVisibility(View.INVISIBLE);
                llMyBj.setVisibility(View.GONE);
            } else {
                rlPushSt.setVisibility(View.VISIBLE);
                rlReplace.setVisibility(View.GONE);
                llMyBj.setVisibility(View.VISIBLE);
            }
        } else {
            rlPushSt.setVisibility(View.GONE);
            rlReplace.setVisibility(View.INVISIBLE);
            llMyBj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean bean) {

    }

    @Override
    public void onDeleteOrderSuccess(Object o) {

    }

    @Override
    public void onDeleteOrderStart() {

    }

    @Override
    public void onConfirmSuccess(Object o) {

    }

    @Override
    public void onConfirmStart() {

    }

    @Override
    public void onCancelSuccess(Object o) {

    }

    @Override
    public void onCancelStart() {

    }

    @Override
    public void showPrescriptions(Result<Object> result) {

    }

    @Override
    public void onResultReceived(Result<Object> result) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onLogisticsLoaded(Result<List<LogisticsBean>> result) {

    }

    @Override
    public void onLogisticsDetailStart() {

    }

    @Override
    public void onLogisticsDetailLoaded(List<LogisticsDetailBean> result) {

    }

    @Override
    public void onRequestStart() {
        // checkStatus answered with anything but "ok": the profile is incomplete.
        showCompleteDialog();
    }

    @Override
    public void onDrugOrdersLoaded(List<DrugOrderBean> result) {
        // Counts only orders whose status is "wait". For example, five orders with two of them
        // "wait" give the badge "2"; no match or an empty list hides the badge.
        waitOrders.clear();
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if ("wait".equals(result.get(i).status)) {
                    waitOrders.add(result.get(i));
                }
            }
            if (waitOrders.size() > 0) {
                tvOrderNum.setVisibility(View.VISIBLE);
                tvOrderNum.setText("" + waitOrders.size());
            } else {
                tvOrderNum.setVisibility(View.GONE);
            }
        } else {
            tvOrderNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrugOrdersStart() {

    }

    @Override
    public void onQuantityLoaded(OwQuantityBean bean) {
        // The offer, in-progress and refund badges follow the same "0"-hides rule as
        // onNeedsStatusNumLoaded.
        if ("0".equals(bean.getOffer())) {
            tvOffer.setVisibility(View.GONE);
        } else {
            tvOffer.setVisibility(View.VISIBLE);
            tvOffer.setText(bean.getOffer());
        }
        if ("0".equals(bean.getHandle_ing())) {
            tvHandleIng.setVisibility(View.GONE);
        } else {
            tvHandleIng.setVisibility(View.VISIBLE);
            tvHandleIng.setText(bean.getHandle_ing());
        }
        if ("0".equals(bean.getRefund())) {
            tvOfferRefund.setVisibility(View.GONE);
        } else {
            tvOfferRefund.setVisibility(View.VISIBLE);
            tvOfferRefund.setText(bean.getRefund());
        }
    }

    @OnClick(R.id.rl_have_bl)
    void btHaveBl() {
        Intent intent = new Intent();
        intent.putExtra("name", "办理中");
        intent.setClass(context, MyNeedsListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_have_publish)
    void btHavePublish() {
        Intent intent = new Intent();
        intent.putExtra("name", "已发布");
        intent.setClass(context, MyNeedsListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_qb)
    void btAll() {
        Intent intent = new Intent();
        intent.putExtra("name", "全部");
        intent.setClass(context, MyNeedsListActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.rl_handle_ing, R.id.rl_offer, R.id.rl_offer_refund, R.id.rl_offer_completed})
    public void onViewClicked(View view) {
        // One intent with isOffer=true and flag "myBj" is shared by three of the rows, which
        // differ only in their "name" extra. The refund row ignores it and opens
        // MyOfferRefundActivity with no extras.
        Intent intent = new Intent(getActivity(), MyReleaseDemandHallMyQuotationActivity.class);
        intent.putExtra("isOffer", true);
        intent.putExtra("flag", "myBj");
        switch (view.getId()) {
            case R.id.rl_handle_ing:
                intent.putExtra("name", "办理中");
                startActivity(intent);
                break;
            case R.id.rl_offer:
                intent.putExtra("name", "已报价");
                startActivity(intent);
                break;
            case R.id.rl_offer_refund:
                startActivity(new Intent(getActivity(), MyOfferRefundActivity.class));
                break;
            case R.id.rl_offer_completed:
                intent.putExtra("name", "已完成");
                startActivity(intent);
                break;
        }
    }

    protected void checkFloatPermission() {
        // Below API 19 the permission is never checked and the dialog never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!PermissionUtils.hasFloatPermission(getActivity()) && !floatPermissionPending) {
                showFloatPermissionDialog();
            }
        }
    }

    private void showFloatPermissionDialog() {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        tv_cancel.setText("取消");
        tvConfirm.setText("确认");
        tvContent.setText(R.string.call_open_float_permission);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set right after the request is made, so if this fragment is shown
                // again before the result arrives, checkFloatPermission will not show a second
                // dialog.
                PermissionUtils.requestFloatPermission(getActivity());
                floatPermissionPending = true;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Result of the floating window permission request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code passes through to super only. On a matching result the pending
        // flag is cleared first, so a denied permission can be asked for again at the next check,
        // and a toast reports the denial.
        if (requestCode == REQUEST_FLOAT_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            floatPermissionPending = false;
            if (!PermissionUtils.hasFloatPermission(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.alert_window_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the default EventBus would keep a
        // reference to this destroyed fragment.
        EventBus.getDefault().unregister(this);
        // The one presenter, made on the first resume or show, is detached.
        if (drugOrderPresenter != null) {
            drugOrderPresenter.detachView();
        }
    }

    /**
     * When the fragment becomes visible again, data and orders are reloaded, the presenter attached
     * once. Unlike onResume, this path does not check for a token before loading orders.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData(false);
            if (drugOrderPresenter == null) {
                drugOrderPresenter = new DrugOrderPresenter();
                drugOrderPresenter.attachView(this);
            }
            drugOrderPresenter.loadDrugOrders(new DoctorReq(10, 1000, 1), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a stored token, data and orders are not loaded, but the two MainRedDotHelper
        // calls below still run on every resume.
        if (!TextUtils.isEmpty((String) SpUtil.get("token",""))){
            refreshData(false);
            if (drugOrderPresenter == null) {
                drugOrderPresenter = new DrugOrderPresenter();
                drugOrderPresenter.attachView(this);
            }
            // Uses the same DoctorReq arguments as onHiddenChanged, so both paths request the same
            // order page.
            drugOrderPresenter.loadDrugOrders(new DoctorReq(10, 1000, 1), false);
        }
        MainRedDotHelper.loadPersonDetail();
        MainRedDotHelper.loadMyNeedsNum();
    }

    private void refreshData(boolean refresh) {
        // All five loads depend on a non-empty stored token. The refresh flag is passed only to
        // the needs and offer loads; the coupon load always asks for "unused" coupons.
        if (!TextUtils.isEmpty((String) SpUtil.get("token",""))){
            MainRedDotHelper.loadNeedsNum(refresh);
            MainRedDotHelper.loadOfferQuantity(refresh);
            MainRedDotHelper.loadCouponCount("unused");
            MainRedDotHelper.loadPersonInfo();
            MainRedDotHelper.loadPatientCertificate();
        }
    }
}
