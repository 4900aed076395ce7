/*
 * Lets the user choose WeChat Pay or Alipay, then runs a chain of presenter calls and hands the
 * resulting payment parameters to the chosen SDK. Tapping pay requests a version tagged "create".
 * onSubmitResult then uses the returned data and the intent extras flag and flagType to choose
 * which order request to send. When an order number arrives, it is stored in submittedOrderNo and
 * AppConstants.titleText, and a second version request tagged "submit" follows. The
 * start…PaymentFlow callbacks then either send a WeChat PayReq or run Alipay's payV2 on a worker
 * thread, whose result comes back through handler to open the result screen.
 */
package com.sellalin.user.ui.consultation.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.GsonBuilder;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.alipay.PayResult;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.consultation.myappointment.appointbean.OrderDetailBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodActivity extends BasePresenterActivity<PaymentPresenter> implements PaymentContract.PaymentView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_aly_pay)
    LinearLayout llAlyPay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_aly_pay)
    ImageView ivAlyPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit_price)
    TextView tvSubmitPrice;
    /**
     * Every Alipay worker thread in this class sends its result with this code, and handler only
     * acts on this code.
     */
    private static final int MSG_ALIPAY_RESULT = 1;
    private IWXAPI wxApi;
    /**
     * Defaults to WeChat until the Alipay row is tapped. This class only ever assigns "wechat" or
     * "alipay".
     */
    private String payMethod = "wechat";
    /**
     * Set by onOrderNumberReceived or onOrderCreated and null until one of them runs. The submit
     * step and the non-reset WeChat extData both read it.
     */
    private String submittedOrderNo;
    private String resultData;
    private String type;
    private int doctorId;
    private String price;
    /**
     * Intent extra that selects the order kind. The code compares it with "ManagerServer",
     * "appointment" and "MonthUser"; any other value, null included, takes the default branch of
     * each decision.
     */
    private String flagType;
    /**
     * "resetPay" means an existing order is being paid again, with its number taken from orderNo.
     */
    private String flag;
    /**
     * Order number passed in by the caller for reset pay. Where it is null or empty, the code
     * falls back to AppConstants.titleText.
     */
    private String orderNo;
    private int specialManagementId;
    private String orderNumber;
    private int scheduleId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                // Every status except "8000" opens AliPayResultActivity with the order number from
                // AppConstants.titleText. "9000" sends payFlag 0 and the other statuses send
                // payFlag 1. "8000" only shows a toast and keeps the user on this screen.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showAppToast("支付成功");
                    Intent intentApi = new Intent(context,AliPayResultActivity.class);
                    intentApi.putExtra("payFlag",0);
                    // titleText must already hold the order number at this point. It is written
                    // when an order number arrives, in the appointment Alipay branch, and in the
                    // reset-pay Alipay branches when orderNo is non-empty.
                    intentApi.putExtra("orderNo",AppConstants.titleText);
                    startActivity(intentApi);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.showAppToast("支付取消");
                    Intent intentApi = new Intent(context,AliPayResultActivity.class);
                    intentApi.putExtra("payFlag",1);
                    intentApi.putExtra("orderNo",AppConstants.titleText);
                    startActivity(intentApi);
                } else if(TextUtils.equals(resultStatus, "5000")){//重复请求
                    ToastUtil.showAppToast("重复请求");
                    Intent intentApi = new Intent(context,AliPayResultActivity.class);
                    intentApi.putExtra("payFlag",1);
                    intentApi.putExtra("orderNo",AppConstants.titleText);
                    startActivity(intentApi);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showAppToast("支付结果确认中");
                } else {
                    ToastUtil.showAppToast("支付失败");
                    Intent intentApi = new Intent(context,AliPayResultActivity.class);
                    intentApi.putExtra("payFlag",1);
                    intentApi.putExtra("orderNo",AppConstants.titleText);
                    startActivity(intentApi);
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {

    }

    @Override
    public void onOrderNumberReceived(Object bean) {
        // The chained assignment stores the order number in the field that the submit step and
        // WeChat extData read, and in the global that the Alipay result handler reads. The
        // "submit" tag then sends onSubmitResult into its non-create branch.
        AppConstants.titleText = submittedOrderNo = bean.toString();
        presenter.loadDataVersion("submit");
    }

    @OnClick(R.id.ll_aly_pay)
    void btAlyPay() {
        // Only the icons change to show the selection; the payment method itself is held in
        // payMethod.
        ivWxPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_nomarl));
        ivAlyPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_press));
        payMethod = "alipay";
    }

    @OnClick(R.id.ll_back)
    void btBack(){
        // Asks before leaving so that a back tap does not drop the payment straight away.
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvCancel.setText("残忍离开");
        tvConfirm.setText("继续支付");
        tvContent.setText("是否放弃付款？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The leave button closes the dialog and finishes the activity. The continue button
              // below only closes the dialog.
              dialog.dismiss();
              finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_pay)
    void btToPay() {
        // Every payment starts here. The "create" tag sends onSubmitResult into its first branch.
        presenter.loadDataVersion("create");
    }

    @OnClick(R.id.ll_wx_pay)
    void btWxPay() {
        ivWxPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_press));
        ivAlyPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_nomarl));
        payMethod = "wechat";
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_payment_method);
    }

    @Override
    protected void initViews() {
        // This handle is created here, and every WeChat branch below calls sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        getImmersionBar().reset().statusBarColor(R.color.color_069A7F).statusBarDarkFont(true, 0.2F).keyboardEnable(true).init();
        tvTitle.setText("支付");
        type = getIntent().getStringExtra("type");
        // Missing int extras read as 0, so a caller that omits doctorId or specialManagementId
        // sends 0 in later requests.
        doctorId = getIntent().getIntExtra("doctorId", 0);
        price = getIntent().getStringExtra("price");
        flagType = getIntent().getStringExtra("flagType");
        flag = getIntent().getStringExtra("flag");
        orderNo = getIntent().getStringExtra("orderNo");
        specialManagementId = getIntent().getIntExtra("specialManagementId", 0);
        // The same price string is later sent in submitOrder requests and copied into
        // AppConstants.imageUrl.
        tvPrice.setText(price);
        tvSubmitPrice.setText(price);
        // Paired with the unregister call in onDestroy. Without that call, the default bus would
        // keep the finished activity and go on delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void homeStatus(String status) {
        if ("closePayActivity".equals(status)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSubmitResult(Result<Object> result, String type) {
        // The data becomes text and is passed as the first argument of each presenter call below,
        // the position where the model methods take their version string.
        resultData = result.data.toString();
        // Only "create" takes this branch; the "submit" tag and any other value fall to the else
        // branch.
        if ("create".equals(type)) {
            // Reset pay reuses an existing order instead of creating one.
            if ("resetPay".equals(flag)) {
                //重新支付接口
                if ("ManagerServer".equals(flagType)) {
                    //管理服务
                    if ("wechat".equals(payMethod)) {
                        // A non-empty intent orderNo is used; if it is null or empty, the last
                        // order number stored globally is used instead.
                        if (TextUtils.isEmpty(orderNo)) {
                            // Management-service orders send only the order number and the method.
                            // The other kinds below also send the user id from SpUtil, defaulting
                            // to "", and the price.
                            presenter.submitOrderPayment(resultData, new SubmitOrderReq(AppConstants.titleText, "wechat"));
                        } else {
                            presenter.submitOrderPayment(resultData, new SubmitOrderReq(orderNo, "wechat"));
                        }
                    } else if ("alipay".equals(payMethod)) {
                        if (TextUtils.isEmpty(orderNo)) {
                            presenter.submitOrderPayment(resultData, new SubmitOrderReq(AppConstants.titleText, "alipay"));
                        } else {
                            presenter.submitOrderPayment(resultData, new SubmitOrderReq(orderNo, "alipay"));
                        }
                    }
                } else {
                    if ("wechat".equals(payMethod)) {
                        if (TextUtils.isEmpty(orderNo)) {
                            presenter.submitOrder(resultData, new SubmitOrderReq(AppConstants.titleText, (String) SpUtil.get("user_id",""), "wechat", price));
                        } else {
                            presenter.submitOrder(resultData, new SubmitOrderReq(orderNo, (String) SpUtil.get("user_id",""), "wechat", price));
                        }
                    } else if ("alipay".equals(payMethod)) {
                        if (TextUtils.isEmpty(orderNo)) {
                            presenter.submitOrder(resultData, new SubmitOrderReq(AppConstants.titleText, (String) SpUtil.get("user_id",""), "alipay", price));
                        } else {
                            presenter.submitOrder(resultData, new SubmitOrderReq(orderNo, (String) SpUtil.get("user_id",""), "alipay", price));
                        }
                    }
                }
            } else {
                // A new order is created according to its kind. The order number it yields later
                // comes back through onOrderNumberReceived or onOrderCreated.
                if ("appointment".equals(flagType)) {
                    // All appointment details come straight from intent extras. doctorId + ""
                    // turns, for example, 12 into "12". Here the version is the second argument.
                    presenter.submitAppointment(new SubmitAppointment(doctorId + "", getIntent().getStringExtra("endTime"), payMethod, getIntent().getStringExtra("reason"), getIntent().getStringExtra("scheduleDate"), getIntent().getStringExtra("scheduleType"), getIntent().getStringExtra("startTime")), resultData);
                } else if ("MonthUser".equals(flagType)) {
                    // this.type is the intent's "type" extra. The parameter named type, which
                    // holds "create", shadows it.
                    presenter.createOrder(resultData, new CreateOrderReq(doctorId + "", (String) SpUtil.get("user_id",""), this.type));
                } else {
                    // Every flagType other than "appointment" and "MonthUser" lands here, using
                    // the management id from the intent.
                    presenter.submitManagement(resultData, new ManagementServerReq(specialManagementId));
                }
            }
        } else {
            // The submit step uses submittedOrderNo. MonthUser orders also send the user id and
            // price; the other kinds send only the order number and method.
            if ("MonthUser".equals(flagType)) {
                if ("wechat".equals(payMethod)) {
                    presenter.submitOrder(resultData, new SubmitOrderReq(submittedOrderNo, (String) SpUtil.get("user_id",""), "wechat", price));
                }else {
                    presenter.submitOrder(resultData, new SubmitOrderReq(submittedOrderNo, (String) SpUtil.get("user_id",""), "alipay", price));
                }
            } else {
                if ("wechat".equals(payMethod)) {
                    presenter.submitOrderPayment(resultData, new SubmitOrderReq(submittedOrderNo, "wechat"));
                } else if ("alipay".equals(payMethod)) {
                    presenter.submitOrderPayment(resultData, new SubmitOrderReq(submittedOrderNo, "alipay"));
                }
            }
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onOrderCreated(Object bean) {
        bean.toString();
        // Does the same bookkeeping as onOrderNumberReceived: the order number goes to both
        // holders, then the "submit" version request follows.
        AppConstants.titleText = submittedOrderNo = bean.toString();
        presenter.loadDataVersion("submit");
    }

    @Override
    public void startAppointmentPaymentFlow(Object paymentBean) {
        if ("wechat".equals(payMethod)) {
            PayReq req = new PayReq();
            try {
                // Converting to JSON and back lets the fields be read by name whatever the bean's
                // runtime type is.
                String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                JSONObject res = new JSONObject(resultStr);
                req.appId = res.getString("appId");
                req.partnerId = res.getString("partnerId");
                req.prepayId = res.getString("prepayId");
                // This is the fixed package value that a WeChat app-pay request carries.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = res.getString("nonceStr");
                req.sign = res.getString("sign");
                req.extData = res.getString("orderNo");
                req.timeStamp = res.getString("timeStamp");
                // The id is parsed as a double and then truncated, so a value serialized as "15.0"
                // becomes 15.
                AppConstants.position = Double.valueOf(res.getString("scheduleId")).intValue();
                AppConstants.phoneNumber = getIntent().getStringExtra("scheduleDate") + " " + getIntent().getStringExtra("startTime");
                AppConstants.imageUrl = price;
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The call sits in finally, so the request is sent even when a JSONException stops
                // the field reads part way.
                wxApi.sendReq(req);
            }
        } else {
            String orderinfo;
            String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
            orderinfo = null;
            try {
                JSONObject res = new JSONObject(resultStr);
                // getString throws if "orderinfo" is missing. In that case orderinfo stays null
                // and none of the globals after it in the try are set.
                orderinfo = res.getString("orderinfo");
                AppConstants.titleText = orderNumber = res.getString("orderNo");
                AppConstants.position = scheduleId = Double.valueOf(res.getString("scheduleId")).intValue();
                AppConstants.imageUrl = price;
                AppConstants.phoneNumber = getIntent().getStringExtra("scheduleDate") + " " + getIntent().getStringExtra("startTime");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // orderinfo is assigned more than once, so the lambda captures this single-assignment
            // copy instead.
            String payInfo = orderinfo;
            // payV2 blocks until the user finishes with Alipay, so it runs on a new thread.
            // Passing true asks the SDK to show its loading indicator.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                // Sends the result map back to handler, which shows the outcome on the handler's
                // thread.
                handler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void startPaymentFlowScheduled(Object paymentBean) {
        if ("resetPay".equals(flag)) {
            if ("wechat".equals(payMethod)) {
                PayReq req = new PayReq();
                try {
                    String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                    JSONObject res = new JSONObject(resultStr);
                    req.appId = res.getString("appId");
                    req.partnerId = res.getString("partnerId");
                    req.prepayId = res.getString("prepayId");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = res.getString("nonceStr");
                    req.sign = res.getString("sign");
                    // Reset pay tags the request with the intent's orderNo; the non-reset branch
                    // uses submittedOrderNo.
                    req.extData = orderNo;
                    req.timeStamp = res.getString("timeStamp");
                    AppConstants.position = Double.valueOf(res.getString("scheduleId")).intValue();
                    AppConstants.imageUrl = price;
                    AppConstants.totalCount = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    wxApi.sendReq(req);
                }
            } else {
                String orderinfo;
                String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                orderinfo = null;
                try {
                    JSONObject res = new JSONObject(resultStr);
                    // An empty orderinfo leaves payInfo null. A missing key throws, which skips
                    // the position, titleText and totalCount updates that follow.
                    if (!TextUtils.isEmpty(res.getString("orderinfo"))) {
                        orderinfo = res.getString("orderinfo");
                    }
                    AppConstants.position = Double.valueOf(res.getString("scheduleId")).intValue();
                    AppConstants.imageUrl = price;
                    // titleText is replaced only by a non-empty orderNo; otherwise it keeps the
                    // value stored when the order number arrived.
                    if (!TextUtils.isEmpty(orderNo)){
                        AppConstants.titleText = orderNo;
                    }
                    AppConstants.totalCount = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String payInfo = orderinfo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = MSG_ALIPAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else {
            if ("wechat".equals(payMethod)) {
                PayReq req = new PayReq();
                try {
                    String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                    JSONObject res = new JSONObject(resultStr);
                    req.appId = res.getString("appId");
                    req.partnerId = res.getString("partnerId");
                    req.prepayId = res.getString("prepayId");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = res.getString("nonceStr");
                    req.sign = res.getString("sign");
                    // In the non-reset flow, the order number comes from the preceding
                    // onOrderNumberReceived or onOrderCreated.
                    req.extData = submittedOrderNo;
                    req.timeStamp = res.getString("timeStamp");
                    AppConstants.totalCount = 1;
                    AppConstants.imageUrl = price;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    wxApi.sendReq(req);
                }
            } else {
                String orderinfo;
                String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                orderinfo = null;
                try {
                    JSONObject res = new JSONObject(resultStr);
                    if (!TextUtils.isEmpty(res.getString("orderinfo"))) {
                        orderinfo = res.getString("orderinfo");
                    }
                    // The non-reset branches do not read scheduleId, so AppConstants.position
                    // keeps whatever value it already had.
                    AppConstants.totalCount = 1;
                    AppConstants.imageUrl = price;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String payInfo = orderinfo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = MSG_ALIPAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void startPaymentFlow(Object paymentBean) {
        if ("resetPay".equals(flag)) {
            if ("wechat".equals(payMethod)) {
                PayReq req = new PayReq();
                try {
                    String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                    JSONObject res = new JSONObject(resultStr);
                    req.appId = res.getString("appId");
                    req.partnerId = res.getString("partnerId");
                    req.prepayId = res.getString("prepayId");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = res.getString("nonceStr");
                    req.sign = res.getString("sign");
                    // Reset pay tags the request with the caller's orderNo rather than
                    // submittedOrderNo.
                    req.extData = orderNo;
                    req.timeStamp = res.getString("timeStamp");
                    AppConstants.imageUrl = price;
                    AppConstants.totalCount = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    wxApi.sendReq(req);
                }
            } else {
                String orderinfo;
                String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                orderinfo = null;
                try {
                    JSONObject res = new JSONObject(resultStr);
                    if (!TextUtils.isEmpty(res.getString("orderinfo"))) {
                        orderinfo = res.getString("orderinfo");
                    }
                    AppConstants.imageUrl = price;
                    // If orderNo is null or empty, the handler reports the order number stored
                    // earlier in AppConstants.titleText.
                    if (!TextUtils.isEmpty(orderNo)){
                        AppConstants.titleText = orderNo;
                    }
                    AppConstants.totalCount = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This copy exists because the lambda can only capture a variable assigned once.
                String payInfo = orderinfo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = MSG_ALIPAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                };
                // Each tap that reaches this point starts its own worker thread and its own payV2
                // call.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            if ("wechat".equals(payMethod)) {
                PayReq req = new PayReq();
                try {
                    String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                    JSONObject res = new JSONObject(resultStr);
                    req.appId = res.getString("appId");
                    req.partnerId = res.getString("partnerId");
                    req.prepayId = res.getString("prepayId");
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = res.getString("nonceStr");
                    req.sign = res.getString("sign");
                    // Tags the request with the order number created during this visit.
                    req.extData = submittedOrderNo;
                    req.timeStamp = res.getString("timeStamp");
                    AppConstants.totalCount = 1;
                    AppConstants.imageUrl = price;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    wxApi.sendReq(req);
                }

            } else {
                String orderinfo;
                String resultStr = new GsonBuilder().disableHtmlEscaping().create().toJson(paymentBean);
                orderinfo = null;
                try {
                    JSONObject res = new JSONObject(resultStr);
                    if (!TextUtils.isEmpty(res.getString("orderinfo"))) {
                        orderinfo = res.getString("orderinfo");
                    }
                    AppConstants.totalCount = 1;
                    AppConstants.imageUrl = price;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null payInfo is what payV2 receives when orderinfo was empty or missing.
                String payInfo = orderinfo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = MSG_ALIPAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                };
                // The outcome arrives later through handler, not through a return value.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }
}
