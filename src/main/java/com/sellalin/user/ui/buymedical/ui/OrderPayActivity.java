/*
 * Drives an order-confirmation and payment screen. It shows the delivery address, the goods
 * grouped by shipment, freight, the coupon state and the totals, then submits the order. A zero
 * amount goes straight to a result page, and any other amount is paid through the WeChat or Alipay
 * SDK. Each onResume asks the presenter for an order version and the address list. Those callbacks
 * create the order on first entry and then fetch it again for the chosen address and coupon, and
 * each order callback redraws the screen through refreshOrderView. The static
 * AppConstants.couponId is read and written by the coupon dialog, the address handlers and the
 * payment request. EventBus events change the address or close the screen.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.buymedical.order.AddressContract;
import com.sellalin.user.buymedical.order.AddressPresenter;
import com.sellalin.user.buymedical.order.MedicalListContract;
import com.sellalin.user.buymedical.order.MedicalListPresenter;
import com.sellalin.user.adapter.CouponAdapter;
import com.sellalin.user.adapter.ExpressAdapter;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.pay.PayResult;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.account.address.AddressManagerActivity;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.ExpressBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.util.ActivityUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited presenter (an AddressPresenter) handles order version, creation, fetching,
 * submission and the address list. goodsBuyPresenter, made in onResume, handles only the
 * shop-purchase submission.
 */
public class OrderPayActivity extends BasePresenterActivity<AddressPresenter> implements AddressContract.AddressView,MedicalListContract.MedicalListView {
    /**
     * initViews may replace this with the intent order's list, and the adapter is built over that
     * list object. refreshOrderView later clears and refills it in place.
     */
    private List<ExpressBean> expressList = new ArrayList<>();
    private LinearLayout backLayout;
    private TextView titleView, consigneeView, phoneView, addressView, goodsCountView, totalPriceView, freightView;
    private FrameLayout addressLayout;
    private RecyclerView medicalList;
    private TextView payButton;

    private static final int TYPE_ORDER = 1;
    private static final int TYPE_GOODS = 2;

    private ExpressAdapter orderAdapter;
    private OrderBean order;
    private AddressBean address;
    /**
     * payMethod is either "wechat" or "alipay". It is sent as payType and picks the SDK branch in
     * onOrderSubmitted. newAddressId is a decimal id string, because showAddressList parses it
     * with Integer.parseInt.
     */
    private String  payMethod = "wechat", newAddressId;
    /**
     * Set from address.id in refreshOrderView. Only the coupon dialog's requests send it, while
     * the address handlers send newAddressId instead.
     */
    private int  addressId;
    /**
     * orderNo is taken from each order received. orderState stays "" until showOrderDetail marks
     * it "haveOrder", which stops the shop path in onOrderVersionLoaded from submitting a second
     * time.
     */
    private String orderNo, orderState= "";
    private IWXAPI wxApi;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * A non-empty addressAction makes showAddressList return at once, so an address picked through
     * the "newAddressId" event is not overridden by the list reload on the next onResume.
     */
    private String addressAction,payAction;
    /**
     * 从商城传递的字段
     */
    private BuyShopBean buyShopBean;
    private GoodsReq goodsReq;
    private MedicalListPresenter goodsBuyPresenter;
    /**
     * Both lists are rebuilt on each refreshOrderView that has at least one shipment group, and
     * are used only to set AppConstants.isLogged.
     */
    private List<String> adviceIds;
    private List<String> invalidAdviceIds;
    /**
     * Holds data.toString() of the latest order-version result. It is passed as the first argument
     * of submitOrder, createOrder and submitBuyShop.
     */
    private String payInfo;
    private String freeState;
    /**
     * Created in initViews before any callback can arrive. The order callbacks clear and refill it
     * in place, and the coupon dialog's adapter is given this same list object.
     */
    private  List<CouponListInfo> couponList;
    private CouponAdapter couponAdapter;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_ky)
    TextView tvKy;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    /**
     * -1 means no row was tapped in the open dialog. showCouponDialog resets it each time, so a
     * tap from an earlier dialog never carries over.
     */
    private int couponIndex = -1;

    /**
     * On confirm, three cases follow from couponIndex and the global couponId. With no tap and
     * couponId "0", a toast asks the user to pick a coupon. With no tap and a coupon already
     * applied, the first entry flagged isChecked is resent. With a tap, that row's coupon is used.
     * Each request carries orderNo, addressId and couponId to fetchOrder, whose result comes back
     * in onOrderFetched.
     */
    private void showCouponDialog(){
       couponIndex = -1;
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_coupon_pay, "share");
        RecyclerView rcCoupon = dialog.findViewById(R.id.rc_coupon);
        TextView tvNum = dialog.findViewById(R.id.tv_coupon_num);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvSy = dialog.findViewById(R.id.tv_zb_sy);
        rcCoupon.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new CouponAdapter(R.layout.item_coupon_pay,couponList);
        rcCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter is told the position so it can mark the row. The choice is applied
                // only when confirm is pressed.
                couponIndex = i;
                couponAdapter.setSelectedPosition(couponIndex);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" is the value used for "no coupon". Example: a fresh order with couponId 0
                // and no row tapped only shows the toast, and the dialog stays open.
                if (couponIndex == -1 && "0".equals(AppConstants.couponId)){
                    showToast("请选择优惠券");
                }else if(couponIndex == -1 && !"0".equals(AppConstants.couponId)){//列表默认选中
                    // If no entry has isChecked set, the loop ends without a request and the
                    // dialog is not dismissed.
                    for (int i = 0; i < couponList.size(); i++) {
                        if (couponList.get(i).isChecked){
                            // The global is written before the request so later address and
                            // payment requests send the same coupon. refreshOrderView then
                            // overwrites it with the server's order.couponId.
                            AppConstants.couponId = "" + couponList.get(i).id;
                            JSONObject object = new JSONObject();
                            try {
                                object.put("orderNo",orderNo);
                                object.put("addressId",""+addressId);
                                object.put("couponId",""+couponList.get(i).id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same JSON body format is built by every fetchOrder call on this
                            // screen.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                            presenter.fetchOrder(requestBody);
                            dialog.dismiss();
                            break;
                        }
                    }
                }else {
                    // couponIndex comes from an adapter click on couponList, so it is a valid
                    // index while the list is unchanged.
                    AppConstants.couponId = "" + couponList.get(couponIndex).id;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("orderNo",orderNo);
                        object.put("addressId",""+addressId);
                        object.put("couponId",""+couponList.get(couponIndex).id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    presenter.fetchOrder(requestBody);
                    dialog.dismiss();
                }
            }
        });
        // Shows the coupon count, for example 3 coupons gives "共3张".
        tvNum.setText("共"+couponList.size()+"张");
        tvSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the "don't use a coupon" action. It sends "0" whatever row is selected
                // and dismisses the dialog.
                AppConstants.couponId = "0";
                JSONObject object = new JSONObject();
                try {
                    object.put("orderNo",orderNo);
                    object.put("addressId",""+addressId);
                    object.put("couponId","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                presenter.fetchOrder(requestBody);
                dialog.dismiss();
            }
        });
        // Tapping outside or pressing the back key closes the dialog without sending any request.
        dialog.setCanceledOnTouchOutside(true);//外部是否可关闭弹窗
        dialog.setCancelable(true); //点击物理按钮是否可关闭弹窗
        dialog.show();
    }

    /**
     * Besides refreshing the view, this marks the order as existing, which blocks the first-order
     * submission in onOrderVersionLoaded.
     */
    @Override
    public void showOrderDetail(OrderBean orderBean) {
        // Unlike onOrderCreated and onOrderFetched, this one also records that an order already
        // exists.
        order = orderBean;
        refreshOrderView();
        // The list is cleared in place rather than replaced, because the coupon dialog's adapter
        // was given this same object.
        couponList.clear();
        if(order.couponList.size()>0){
            couponList.addAll(order.couponList);
        }
        orderState = "haveOrder";
    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> problemBean) {

    }

    @OnClick(R.id.to_pay)
    void btPay(){

        // The amount is compared by its string form, so 0, 0.0 and 0.00 all count as free.
        // Example: 0.0 takes the free branch, and 12.5 opens the payment sheet.
        if (!"0".equals(""+order.marketmoney) && !"0.0".equals(""+order.marketmoney)
                && !"0.00".equals(""+order.marketmoney) ){
            // freeState is read in onOrderSubmitted to choose between the result page and the
            // payment SDKs.
            freeState = "noFree";
            // 默认微信支付
            payMethod = "wechat";
            // The payment sheet shows the amount with WeChat selected. Each option's listener
            // swaps the two check icons and sets payMethod.
            final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_payment, "share");
            TextView tvPrice = dialog.findViewById(R.id.tv_pay_price);
            LinearLayout llWxPay = dialog.findViewById(R.id.ll_wx_pay);
            ImageView ivWxPay = dialog.findViewById(R.id.iv_wx_pay);
            LinearLayout llAlyPay = dialog.findViewById(R.id.ll_ali_pay);
            ImageView ivAlyPay = dialog.findViewById(R.id.iv_aly_pay);
            TextView tvPay = dialog.findViewById(R.id.tv_pay);
            tvPrice.setText("" + order.marketmoney);
            llWxPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payMethod = "wechat";
                    ivWxPay.setImageResource(R.drawable.icon_press);
                    ivAlyPay.setImageResource(R.drawable.icon_pay_nomarl);
                }
            });
            llAlyPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payMethod = "alipay";
                    ivWxPay.setImageResource(R.drawable.icon_pay_nomarl);
                    ivAlyPay.setImageResource(R.drawable.icon_press);
                }
            });
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payAction = "pay";
                    // The app-installed check runs before the fast-click guard, so a missing app
                    // gives a toast every time without using up the two-second window.
                    if ("wechat".equals(payMethod)){//微信
                        if (!ClickUtils.isWeChatInstalled(context)){
                            ToastUtil.showAppToast("请安装微信后支付!");
                            return;
                        }
                    }else {//支付宝
                        if (!ClickUtils.isAliPayInstalled(context)){
                            ToastUtil.showAppToast("请安装支付宝后支付!");
                            return;
                        }
                    }
                    if (ClickUtils.isFastClick(2000L)) {//防止抖动，2秒内不能再次点击
                        return;
                    }
                    // The sheet is dismissed only once every check has passed. The payment itself
                    // starts from onOrderVersionLoaded after the version result returns.
                    dialog.dismiss();
                    presenter.loadOrderVersion();
                }
            });
            dialog.show();
        }else {// 订单金额为0
            freeState = "free";
            // payAction is set before loadOrderVersion() so that onOrderVersionLoaded takes the payment branch.
            payAction = "pay";
            // With no sheet shown, payMethod keeps its last value. onOrderSubmitted goes by
            // freeState, so for a free order payMethod only ends up in the payType field.
            presenter.loadOrderVersion();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(EventMessage event) {
        // Compared with event.type.equals, so any event reaching here must have a non-null type.
        // The activity finishes only when it is not already invalid.
        if(event != null && event.type.equals("isFinish")){
            if (!ActivityUtils.isActivityInvalid(this)) {
                    finish();
           }
        }
    }

    /**
     * The address row, the coupon text and the arrow all open the coupon dialog. order must
     * already be set, since its couponList is read.
     */
    @OnClick({R.id.rl_address,R.id.tv_coupon, R.id.iv_arrow})
    void btCoupon() {
        if (order.couponList.size() > 0) {
            showCouponDialog();
        }else{
            showToast("暂无优惠券可用");
        }
    }

    @Override
    public void onOrderCreated(OrderBean orderBean) {
        // Works like showOrderDetail but leaves orderState unchanged.
        order = orderBean;
        refreshOrderView();
        couponList.clear();
        if(order.couponList.size()>0){
            couponList.addAll(order.couponList);
        }
    }

    @Override
    public void onOrderCreateResponse(Result<OrderBean> orderBean) {

    }

    @Override
    public void onOrderFetched(OrderBean orderBean) {
        // After refreshOrderView this rewrites the same summary fields and also sets the bottom
        // total, which refreshOrderView does not touch.
        order = orderBean;
        order.toString();
        refreshOrderView();
        couponList.clear();
        if(order.couponList.size()>0){
            couponList.addAll(order.couponList);
        }
        if (order != null) {
            // The count is rounded up, for example a total of 2.3 shows "共3件".
            goodsCountView.setText("共" + (int) Math.ceil(order.total) + "件");
            totalPriceView.setText("¥"+order.marketmoney);
            // Freight uses the same zero test by string form: 0, 0.0 or 0.00 shows the
            // free-shipping text, and anything else shows the amount.
            if ("0".equals("" + order.freeMoney) || "0.0".equals("" + order.freeMoney) || "0.00".equals("" + order.freeMoney)){
                freightView.setText("免运费");
            }else {
                freightView.setText("¥"+order.freeMoney);
            }
            tvShopPrice.setText("¥"+order.goodsAmount);
            tvPriceTotal.setText("合计 ："+"￥"+order.marketmoney);
        }
    }

    /**
     * Routes the result of presenter.loadOrderVersion() by payAction. When btPay set payAction to "pay"
     * beforehand, the result starts payment. When onResume cleared it, the result creates the
     * order instead. payAction must therefore be set before loadOrderVersion() is called.
     */
    @Override
    public void onOrderVersionLoaded(Result<Object> objectResult) {
        payInfo = objectResult.data.toString();
        if (payAction != null && payAction.equals("pay")) {//支付
            // The payment request carries the order number, the chosen pay type and the global
            // coupon id, so the coupon last applied to the order is the one charged.
            JSONObject object = new JSONObject();
            try {
                object.put("orderNo",orderNo);
                object.put("payType",payMethod);
                object.put("couponId",AppConstants.couponId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            presenter.submitOrder(payInfo, requestBody);
        } else {// 默认地址保存成功之后 下单

            // retryCount 1 selects the shop-purchase flow, which sends buyShopBean and skips the
            // request once an order is known. Any other value sends goodsReq through createOrder,
            // and that path does not check orderState.
            if (AppConstants.retryCount == 1) {
                if (buyShopBean != null && !"haveOrder".equals(orderState)) {//首次下单
                    goodsBuyPresenter.submitBuyShop(payInfo, buyShopBean);
                }
            } else {
                if (goodsReq != null) {//首次下单
                    presenter.createOrder(payInfo, goodsReq);
                }
            }
        }
    }

    @Override
    public void onSubmitResult(Result<OrderBean> objectBeanResult) {

    }

    @Override
    public void onOrderSubmitted(Object object) {
        // A free order skips the SDKs and opens the result page with payFlag 0 (the same flag a
        // 9000 Alipay result uses), the order number and the amount, then this screen finishes.
        if ("free".equals(freeState)){
            Intent payResultActivity = new Intent(this, WxPayResultActivity.class);
            payResultActivity.putExtra("payFlag",0);
            payResultActivity.putExtra("orderNo",orderNo);
            payResultActivity.putExtra("price",""+order.marketmoney);
            startActivity(payResultActivity);
            finish();
        }else {
            if ("wechat".equals(payMethod)) {//微信
                // The response object is turned into JSON with Gson and read back as a JSONObject.
                // This builds the WeChat PayReq from the keys appId, partnerId, prepayId,
                // nonceStr, sign and timeStamp. packageValue is the fixed "Sign=WXPay".
                PayReq request = new PayReq();
                try {
                    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String temp = gson.toJson(object);
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(temp);
                    request.appId = jsonObject.getString("appId");
                    request.partnerId = jsonObject.getString("partnerId");
                    request.prepayId = jsonObject.getString("prepayId");
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = jsonObject.getString("nonceStr");
                    request.sign = jsonObject.getString("sign");
                    // extData carries the order number and amount as a JSON string. This is what
                    // travels with the WeChat request, unlike the Alipay branch, which opens the
                    // result page itself.
                    Map<String, String> map = new HashMap<>();
                    map.put("orderNo", orderNo);
                    map.put("price", "" + order.marketmoney);
                    request.extData = gson.toJson(map);
                    request.timeStamp = jsonObject.getString("timeStamp");
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // sendReq sits in finally, so it runs even when a key lookup throws, with only
                    // the fields set so far.
                    wxApi.sendReq(request);
                }
            } else {//支付宝

                // The Alipay branch reads the "orderinfo" key from the same Gson-serialized
                // response. If the key is absent, aliOrderInfo stays null.
                final String temp = new GsonBuilder().disableHtmlEscaping()
                        .create().toJson(object);
                String orderInfo = null;
                try {
                    orderInfo = new JSONObject(temp).getString("orderinfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String aliOrderInfo = orderInfo;
                // payV2 runs on the new thread. Its result map goes back to payHandler as message
                // what = 1, so the status is handled and the UI is changed on the main thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(aliOrderInfo, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);

                };
// 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // Only what = 1 is handled. On status 9000 the result page opens with payFlag 0. On
            // 6001 and on any unlisted status it opens with payFlag 1. Statuses 5000 and 8000 only
            // show a toast and stay on this screen.
            switch (msg.what) {
                case 1: {
                    // PayResult wraps the map returned by payV2, and its status string picks the
                    // branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showAppToast("支付成功");
                        Intent payResultActivity = new Intent(context, WxPayResultActivity.class);
                        payResultActivity.putExtra("payFlag",0);
                        payResultActivity.putExtra("orderNo",orderNo);
                        payResultActivity.putExtra("price",""+order.marketmoney);
                        startActivity(payResultActivity);
                    } else if(TextUtils.equals(resultStatus, "6001")){
                        ToastUtil.showAppToast("支付取消");
                        Intent payResultActivity = new Intent(context, WxPayResultActivity.class);
                        payResultActivity.putExtra("payFlag",1);
                        payResultActivity.putExtra("orderNo",orderNo);
                        payResultActivity.putExtra("price",""+order.marketmoney);
                        startActivity(payResultActivity);
                    } else if(TextUtils.equals(resultStatus, "5000")){
                        ToastUtil.showAppToast("重复请求");
                    } else if(TextUtils.equals(resultStatus, "8000")){
                        ToastUtil.showAppToast("支付结果确认中");
                    }  else {
                        ToastUtil.showAppToast("支付失败");
                        Intent payResultActivity = new Intent(context, WxPayResultActivity.class);
                        payResultActivity.putExtra("payFlag",1);
                        payResultActivity.putExtra("orderNo",orderNo);
                        payResultActivity.putExtra("price",""+order.marketmoney);
                        startActivity(payResultActivity);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    @Override
    protected void initViews() {
        // couponList must exist before any order callback or coupon dialog uses it. EventBus
        // registration here is matched by the unregister in onDestroy.
        couponList = new ArrayList<>();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        EventBusUtils.registerEventBus(this);
        getImmersionBar().reset().statusBarColor(R.color.color_0fb884).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
        // The "orderBean" extra is optional. When it is present, address, shipment list, order
        // number and coupon id are seeded from it before the views are filled.
        order = (OrderBean) getIntent().getSerializableExtra("orderBean");
        newAddressId = getIntent().getStringExtra("newAddressId");
        if (order != null) {
            address = order.address;
            expressList = order.expressList;
            orderNo = order.orderNo;
            AppConstants.couponId = "" + order.couponId;
        }
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        consigneeView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        addressView = (TextView) findViewById(R.id.tv_address);
        goodsCountView = (TextView) findViewById(R.id.tv_num);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        freightView = (TextView) findViewById(R.id.tv_kuaidi);
        payButton = (TextView) findViewById(R.id.to_pay);
        addressLayout = (FrameLayout) findViewById(R.id.fl_address);
        medicalList = (RecyclerView) findViewById(R.id.rc_medical_list);
        medicalList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over expressList, the same list that refreshOrderView clears and
        // refills.
        orderAdapter = new ExpressAdapter(R.layout.order_item, expressList);
        medicalList.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();
        // Before any callback, the address comes only from the intent order. Later ones come from
        // refreshOrderView.
        if (address != null) {
            consigneeView.setText(address.consignee);
            phoneView.setText(address.consigneephone);
            addressView.setText(address.provinceaddress + address.addressdetailed);
        }
        titleView.setText("提交订单");
        if (order != null) {
            goodsCountView.setText("共" + (int) Math.ceil(order.total) + "件");
            totalPriceView.setText("¥"+order.marketmoney);
            // The same zero-by-string test as in onOrderFetched decides between the free-shipping
            // text and the freight amount.
            if ("0".equals(""+order.freeMoney) || "0.0".equals(""+order.freeMoney)
                    || "0.00".equals(""+order.freeMoney) ){
                freightView.setText("免运费");
            }else {
                freightView.setText("¥"+order.freeMoney);
            }
            tvShopPrice.setText("¥"+order.goodsAmount);
            tvPriceTotal.setText("合计 ："+"￥"+order.marketmoney);
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back posts "BACKPAY" before finishing, unlike the hardware back,
                // which posts "isBACK".
                EventBusUtils.postEvent(new EventMessage("BACKPAY", null, null));
                OrderPayActivity.this.finish();

            }
        });
        // Opens the address manager with selectAddressKey set to 1. The choice returns as a
        // "newAddressId" EventBus message handled in getnewAddreId.
        addressLayout.setOnClickListener(
                v->{
                    Intent intent = new Intent(context, AddressManagerActivity.class);
                    intent.putExtra(AppConstants.selectAddressKey,1);
                    startActivity(intent);
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getnewAddreId(EventMessage eventMessage) {
        if(eventMessage != null) {
            // type is compared with equals, so a posted message must have a non-null type.
            if (eventMessage.type.equals("newAddressId")) {//地址重新选择
                newAddressId = eventMessage.tag;
                JSONObject object = new JSONObject();
                try {
                    object.put("orderNo",orderNo);
                    object.put("addressId",newAddressId);
                    object.put("couponId",AppConstants.couponId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                presenter.fetchOrder(requestBody);

                addressAction = "updateAddress";

            } else if (eventMessage.type.equals("null")) {
                addressAction = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventMessage eventMessage) {
        if(eventMessage != null) {
            if (eventMessage.type.equals("isBACK")) {
                if (!ActivityUtils.isActivityInvalid(this)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then "isBACK" is posted so that registered subscribers can close, then
        // finish is called.
        super.onBackPressed();
            EventBusUtils.postEvent(new EventMessage("isBACK", null, null));
            finish();
    }
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in initViews. The shop presenter is detached
        // only if onResume ever created it.
        super.onDestroy();
        EventBusUtils.unregisterEventBus(this);
        if (goodsBuyPresenter!=null){
            goodsBuyPresenter.detachView();
        }
    }
    /**
     * payAction is cleared here so that the loadOrderVersion() result on every resume goes to the
     * order-creation branch. The goods extras are read again from the intent each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing payAction first means the loadOrderVersion result below goes to the creation
        // branch, not payment.
        payAction = null;
        goodsReq = (GoodsReq) getIntent().getSerializableExtra("goodsBean");
        buyShopBean = (BuyShopBean) getIntent().getSerializableExtra("goodsBuy");
        // Syncing newAddressId with the shown address keeps that address selected when
        // showAddressList matches against the reloaded list.
        if (address != null) {
            newAddressId = address.id + "";
        }
        presenter.loadOrderVersion();
        presenter.loadAddressList();
        // The MedicalListPresenter is made and attached on the first resume. onDestroy detaches
        // it.
        if (goodsBuyPresenter == null) {
            goodsBuyPresenter = new MedicalListPresenter();
            goodsBuyPresenter.attachView(this);
        }
    }

    @Override
    public void showAddressLoading() {
    }
    @Override
    public void showAddressList(List<AddressBean> addressBeans) {
        // With addresses and no pending manual pick, the list is searched for newAddressId, and a
        // match refetches the order for it. With no match, the first address is used. Example:
        // with newAddressId "7" and ids 3 and 5, the order is fetched for 3.
        if (addressBeans != null && addressBeans.size() != 0) {
                if (!TextUtils.isEmpty(addressAction)) {
                    return;
                }
                boolean id = false;
                for (int i = 0; i < addressBeans.size(); i++) {//防止数据错乱选中非新地址
                    // newAddressId must hold a decimal integer string at this point, because
                    // Integer.parseInt throws on anything else.
                    if (addressBeans.get(i).id == Integer.parseInt(newAddressId)) {
                        id = true;
                        JSONObject object = new JSONObject();
                        try {
                            object.put("orderNo",orderNo);
                            object.put("addressId",newAddressId);
                            object.put("couponId",AppConstants.couponId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                        presenter.fetchOrder(requestBody);
                        break;
                    }
                }
                if (id == false) {
                    newAddressId = addressBeans.get(0).id + "";
                    JSONObject object = new JSONObject();
                    try {
                        object.put("orderNo",orderNo);
                        object.put("addressId",newAddressId);
                        object.put("couponId",AppConstants.couponId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    presenter.fetchOrder(requestBody);
                }
        } else {//是空的话跳到添加地址页面
                // With no saved address, the add-address screen opens with the goods extra that
                // matches retryCount (goodsBuy for 1, otherwise goodsBean) and isFrom 1.
                Intent intent = new Intent(this, AddAddressActivity.class);
                if (AppConstants.retryCount == 1) {
                    intent.putExtra("goodsBuy",buyShopBean);
                } else {
                    intent.putExtra("goodsBean",goodsReq);
                }
                intent.putExtra("isFrom",1);
                startActivity(intent);

        }
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSaveLoading() {

    }

    @Override
    public void onAddressRemoved(Result<Object> objectResult) {

    }

    @Override
    public void showLoading3() {

    }


    @Override
    public void showFetchLoading() {

    }


    /**
     * Copies order data into the fields and views. It refills expressList, sets address and
     * addressId, sets the global couponId from the order, and picks the coupon row's state. It is
     * called by every order callback, so the server's order is what the screen shows.
     */
    private void refreshOrderView() {
        expressList.clear();
        if (order != null) {
            address = order.address;
            expressList.addAll(order.expressList);
            orderNo = order.orderNo;
        }
        orderAdapter.setDatas(expressList);

        // Each goods adviceId across all shipment groups is collected. isLogged is false only when
        // every id is "-1", for example ["-1","-1"] gives false and ["-1","12"] gives true. With
        // no groups, isLogged keeps its old value.
        if (expressList.size() > 0) {
            adviceIds = new ArrayList<>();
            invalidAdviceIds = new ArrayList<>();
            for (int i = 0; i < expressList.size(); i++) {
                for (int j = 0; j < expressList.get(i).goodsInfo.size(); j++) {
                    adviceIds.add(expressList.get(i).goodsInfo.get(j).adviceId);
                    if ("-1".equals(expressList.get(i).goodsInfo.get(j).adviceId)) {
                        invalidAdviceIds.add(expressList.get(i).goodsInfo.get(j).adviceId);
                    }
                }
            }
            if (invalidAdviceIds.size() == adviceIds.size()) {
                AppConstants.isLogged = false;
            } else {
                AppConstants.isLogged = true;
            }
        }
        if (address != null) {
            consigneeView.setText(address.consignee);
            phoneView.setText( address.consigneephone);
            addressView.setText(address.provinceaddress + address.addressdetailed);
            addressId = address.id;
        }
        if (order != null) {
            goodsCountView.setText("共" + (int) Math.ceil(order.total) + "件");
            totalPriceView.setText("¥"+order.marketmoney);
            if ("0".equals(""+order.freeMoney) || "0.0".equals(""+order.freeMoney)
                    || "0.00".equals(""+order.freeMoney) ){
                freightView.setText("免运费");
            }else {
                freightView.setText("¥"+order.freeMoney);
            }
            // From here on, the global coupon id follows the server's order and no longer the
            // dialog's last choice.
            AppConstants.couponId = ""+order.couponId;
            // The coupon row has three states: no coupons shows the grey "none available" text
            // with the arrow hidden; coupons with id "0" shows the available count with the arrow;
            // an applied coupon shows the discount amount.
            if (order.couponList.size() == 0){
                tvCoupon.setText("暂无可用");
                tvCoupon.setTextColor(context.getResources().getColor(R.color.color_7f8081));
                tvCoupon.setVisibility(View.VISIBLE);
                tvKy.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
            }else {
                if ("0".equals(AppConstants.couponId)) {//优惠券列表数大于0，需要判断是否已选 0为不使用 ＞0为已选
                    tvKy.setText(order.couponList.size() + "张可用");
                    tvCoupon.setVisibility(View.GONE);
                    tvKy.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                }else {
                    tvCoupon.setText("-￥" + CommonUtils.toIntString(order.discountAmount));
                    tvCoupon.setTextColor(context.getResources().getColor(R.color.color_069A7F));
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvKy.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                }
            }
        }
        // Called after every field is set so the shipment list redraws with the refilled
        // expressList.
        orderAdapter.notifyDataSetChanged();
    }

}
