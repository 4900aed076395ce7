/*
 * Shows the user's drug orders in five status tabs and lets the user pay for, cancel, confirm
 * receipt of, delete, view prescriptions of, or open logistics for a single order. The tab code in
 * orderStatus (0 for all, or 10, 20, 30, 40) goes into every DrugOrderPresenter load, and
 * onDrugOrdersLoaded refills the shared orders list that the adapter displays and counts its
 * "wait" orders for the badge. Payment runs through a second presenter, AddressPresenter: the
 * order-version reply triggers submitOrder, and that reply is handed either to the WeChat SDK or
 * to an Alipay PayTask on a worker thread whose result comes back through payHandler. Cancel,
 * confirm, delete, pull-to-refresh, a finished countdown and onResume all reload the current tab
 * from the server.
 */
package com.sellalin.user.ui.account.drugorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.R;
import com.sellalin.user.pay.PayResult;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.buymedical.order.AddressContract;
import com.sellalin.user.buymedical.order.AddressPresenter;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.drugorder.adapter.DrugOrderAdapter;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：购药订单页
 */

public class DrugOrderActivity extends BasePresenterActivity<DrugOrderPresenter>
        implements DrugOrderContract.DrugOrderView, AddressContract.AddressView {

    /**
     * The tv_* labels and vw_* underline views come in pairs, one pair per tab. The selected tab
     * gets color_apply text and a visible underline. The others get color_black text and an
     * INVISIBLE underline, which still keeps its space in the layout so the row does not shift.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.vw_all)
    View vwAll;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.vw_wait_pay)
    View vwWaitPay;
    @BindView(R.id.tv_have_pay)
    TextView tvHavePay;
    @BindView(R.id.vw_have_pay)
    View vwHavePay;
    @BindView(R.id.tv_have_fh)
    TextView tvHaveFh;
    @BindView(R.id.vw_have_fh)
    View vwHaveFh;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.vw_complete)
    View vwComplete;
    @BindView(R.id.rc_drug_order)
    RecyclerView rcDrugOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown in place of the RecyclerView when a load returns no orders; onDrugOrdersLoaded toggles
     * the two so only one of them is visible at a time.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoDate;
    // 待付款订单数角标
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    // 下拉刷新
    @BindView(R.id.rf_layout)
    SwipeRefreshLayout rfLayout;
    /**
     * Adapter over orders. onDestroy calls its cancelAllCountdowns, and its countdown-finish
     * callback schedules countdownReload.
     */
    private DrugOrderAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter, so loads must change it in place with clear
     * and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<DrugOrderBean> orders;

    /**
     * Current tab code, read from the "status" extra and changed by the tab clicks. Every load
     * sends it in the DoctorReq, including refresh, the countdown reload, the post-action reloads
     * and onResume.
     */
    private int orderStatus = 0;
    /**
     * Orders whose status is "wait" in the last load. The list is rebuilt on each load and used
     * only to size the badge on the all and pending tabs.
     */
    private ArrayList<DrugOrderBean> pendingOrders;
    /**
     * Used only for the payment calls loadOrderVersion and submitOrder. The activity implements
     * AddressView to receive their replies, attaches it in initViews and detaches it in onDestroy.
     */
    private AddressPresenter payPresenter;
    /**
     * Either "wechat" or "alipay". Every value other than "wechat" follows the Alipay path in both
     * the dialog and onOrderSubmitted.
     */
    private String payType = "wechat";
    /**
     * Reply from the order-version request, passed as the first argument of submitOrder.
     */
    private String payInfo;
    /**
     * Created in initViews and used by onOrderSubmitted to send the PayReq.
     */
    private IWXAPI wxApi;
    /**
     * The what code of the message that the Alipay worker thread sends to payHandler;
     * handleMessage ignores any other code.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Order number from the last pay or prescription tap. onOrderVersionLoaded puts it into the
     * payment body.
     */
    private String selectedOrderNo;
    /**
     * Replaced by the server's list in showPrescriptions. Each item is then appended to
     * ApiEndpoints.localFileProxyUrl.
     */
    private ArrayList<String> prescriptionNos;
    /**
     * Reused list of full image URLs. It is cleared at the start of each showPrescriptions call
     * and then refilled.
     */
    private ArrayList<String> prescriptionUrls;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_drug_order);
    }

    /**
     * Paints the tab row for the incoming status code, then sets up payment, the list adapter and
     * its button callbacks, pull-to-refresh and the countdown reload. No orders are requested in
     * this method; onResume loads the list for orderStatus.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("购药订单");
        // A missing extra gives 0, the all tab. A code outside 10, 20, 30 and 40 falls to the
        // final branch and highlights all, but orderStatus keeps that code for the loads.
        orderStatus = getIntent().getIntExtra("status", 0);
        if (orderStatus == 10) {//待付款
            tvAll.setTextColor(getResources().getColor(R.color.color_black));
            vwAll.setBackground(getResources().getDrawable(R.color.color_black));
            vwAll.setVisibility(View.INVISIBLE);
            tvWaitPay.setTextColor(getResources().getColor(R.color.color_apply));
            vwWaitPay.setBackground(getResources().getDrawable(R.color.color_apply));
            vwWaitPay.setVisibility(View.VISIBLE);

            tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
            vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
            vwHavePay.setVisibility(View.INVISIBLE);
            tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
            vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
            vwHaveFh.setVisibility(View.INVISIBLE);
            tvComplete.setTextColor(getResources().getColor(R.color.color_black));
            vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
            vwComplete.setVisibility(View.INVISIBLE);

        } else if (orderStatus == 20) {//已支付
            tvAll.setTextColor(getResources().getColor(R.color.color_black));
            vwAll.setBackground(getResources().getDrawable(R.color.color_black));
            vwAll.setVisibility(View.INVISIBLE);
            tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
            vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
            vwWaitPay.setVisibility(View.INVISIBLE);

            tvHavePay.setTextColor(getResources().getColor(R.color.color_apply));
            vwHavePay.setBackground(getResources().getDrawable(R.color.color_apply));
            vwHavePay.setVisibility(View.VISIBLE);
            tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
            vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
            vwHaveFh.setVisibility(View.INVISIBLE);
            tvComplete.setTextColor(getResources().getColor(R.color.color_black));
            vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
            vwComplete.setVisibility(View.INVISIBLE);

        } else if (orderStatus == 30) {//已发货
            tvAll.setTextColor(getResources().getColor(R.color.color_black));
            vwAll.setBackground(getResources().getDrawable(R.color.color_black));
            vwAll.setVisibility(View.INVISIBLE);
            tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
            vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
            vwWaitPay.setVisibility(View.INVISIBLE);

            tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
            vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
            vwHavePay.setVisibility(View.INVISIBLE);
            tvHaveFh.setTextColor(getResources().getColor(R.color.color_apply));
            vwHaveFh.setBackground(getResources().getDrawable(R.color.color_apply));
            vwHaveFh.setVisibility(View.VISIBLE);
            tvComplete.setTextColor(getResources().getColor(R.color.color_black));
            vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
            vwComplete.setVisibility(View.INVISIBLE);

        } else if (orderStatus == 40) {//交易完成
            tvAll.setTextColor(getResources().getColor(R.color.color_black));
            vwAll.setBackground(getResources().getDrawable(R.color.color_black));
            vwAll.setVisibility(View.INVISIBLE);

            tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
            vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
            vwWaitPay.setVisibility(View.INVISIBLE);

            tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
            vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
            vwHavePay.setVisibility(View.INVISIBLE);

            tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
            vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
            vwHaveFh.setVisibility(View.INVISIBLE);

            tvComplete.setTextColor(getResources().getColor(R.color.color_apply));
            vwComplete.setBackground(getResources().getDrawable(R.color.color_apply));
            vwComplete.setVisibility(View.VISIBLE);
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.color_apply));
            vwAll.setBackground(getResources().getDrawable(R.color.color_apply));
            vwAll.setVisibility(View.VISIBLE);
            tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
            vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
            vwWaitPay.setVisibility(View.INVISIBLE);

            tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
            vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
            vwHavePay.setVisibility(View.INVISIBLE);

            tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
            vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
            vwHaveFh.setVisibility(View.INVISIBLE);

            tvComplete.setTextColor(getResources().getColor(R.color.color_black));
            vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
            vwComplete.setVisibility(View.INVISIBLE);
        }

        // Both lists exist before any prescription reply can arrive; showPrescriptions clears
        // prescriptionUrls on entry and replaces prescriptionNos.
        prescriptionNos = new ArrayList<>();
        prescriptionUrls = new ArrayList<>();
        //微信支付
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        pendingOrders = new ArrayList<>();
        // Attaching the view lets payPresenter's replies reach onOrderVersionLoaded and
        // onOrderSubmitted on this activity.
        payPresenter = new AddressPresenter();
        payPresenter.attachView(this);
        rcDrugOrder.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        rcDrugOrder.setHasFixedSize(true);
        rcDrugOrder.setNestedScrollingEnabled(false);
        orders = new ArrayList<>();
        orderAdapter = new DrugOrderAdapter(R.layout.item_drug_order, orders);
        rcDrugOrder.setAdapter(orderAdapter);
        // Each button callback receives the adapter position and reads orders at that index when
        // it runs, so it acts on whatever the list holds at that moment.
        orderAdapter.setOnOrderButtonClickListener(new DrugOrderAdapter.OnOrderButtonClickListener() {
            @Override
            public void onPayClick(View view, int position) {
                //立即支付
                payType = "wechat";
                CustomDialog shareDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_payment, "share");
                TextView tv_pay_price = (TextView) shareDialog.findViewById(R.id.tv_pay_price);
                LinearLayout ll_wx_pay = (LinearLayout) shareDialog.findViewById(R.id.ll_wx_pay);
                ImageView iv_wx_pay = (ImageView) shareDialog.findViewById(R.id.iv_wx_pay);
                LinearLayout ll_ali_pay = (LinearLayout) shareDialog.findViewById(R.id.ll_ali_pay);
                ImageView iv_aly_pay = (ImageView) shareDialog.findViewById(R.id.iv_aly_pay);
                TextView tv_pay = (TextView) shareDialog.findViewById(R.id.tv_pay);

                // actualmoney is shown as given, with no formatting.
                tv_pay_price.setText(orders.get(position).actualmoney);
                ll_wx_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType = "wechat";
                        iv_wx_pay.setImageResource(R.drawable.icon_press);
                        iv_aly_pay.setImageResource(R.drawable.icon_pay_nomarl);
                    }
                });
                ll_ali_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payType = "alipay";
                        iv_wx_pay.setImageResource(R.drawable.icon_pay_nomarl);
                        iv_aly_pay.setImageResource(R.drawable.icon_press);
                    }
                });
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The install check follows the chosen method: "wechat" checks for WeChat
                        // and any other value checks for Alipay. A missing app shows a toast and
                        // leaves the dialog open.
                        if ("wechat".equals(payType)) {
                            if (!ClickUtils.isWxInstalled(context)) {
                                ToastUtil.showAppToast("请安装微信后支付!");
                                return;
                            }
                        } else {
                            if (!ClickUtils.isAlipayInstalled(context)) {
                                ToastUtil.showAppToast("请安装支付宝后支付!");
                                return;
                            }
                        }
                        // When isFastClick(2000L) reports true, the tap is dropped and the dialog
                        // stays open. This check runs after the install check, so a missing app is
                        // reported on every tap.
                        if (ClickUtils.isFastClick(2000L)) {
                            return;
                        }
                        shareDialog.dismiss();
                        //调用支付接口
                        payPresenter.loadOrderVersion();
                        // Assigned right after the request starts. onOrderVersionLoaded reads it
                        // when the reply is handled to build the body, so it must hold this order
                        // by then.
                        selectedOrderNo = orders.get(position).orderNo;
                    }
                });
                shareDialog.show();
            }

            //查看处方
            @Override
            public void onLookPrescriptionClick(View view, int position) {
                // Same action as onPrescriptionClick. The order number is kept in selectedOrderNo,
                // its prescriptions are requested, and showPrescriptions handles the reply.
                selectedOrderNo = orders.get(position).orderNo;
                presenter.loadPrescriptions(selectedOrderNo);
            }

            // One button serves two statuses. "deli" confirms receipt at once with no dialog, and
            // success ends in onConfirmSuccess. "cmpe" asks before deleting. Any other status does
            // nothing.
            @Override
            public void onConfirmReceiptClick(View view, int position) {
                //确认收货
                if ("deli".equals(orders.get(position).status)) {
                    presenter.confirmReceipt(orders.get(position).orderNo);
                    //删除订单
                } else if ("cmpe".equals(orders.get(position).status)) {
                    // dialog_ty is a two-button prompt whose button labels and message are filled
                    // in here. The same layout is used again for cancelling.
                    final CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                    TextView btn_cancle = (TextView) customDialog.findViewById(R.id.tv_cancel);
                    TextView btn_confirm = (TextView) customDialog.findViewById(R.id.tv_confirm);
                    TextView tv_content = (TextView) customDialog.findViewById(R.id.tv_content);
                    btn_cancle.setText("取消");
                    btn_confirm.setText("确定");
                    tv_content.setText("是否删除订单？");
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order number is read from orders when confirm is tapped. Success
                            // ends in onDeleteOrderSuccess, which reloads the tab.
                            presenter.deleteOrder(orders.get(position).orderNo);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }

            }

            // Asks before cancelling. A confirmed cancel ends in onCancelSuccess, which reloads
            // the tab; the dialog's own cancel button only closes it.
            @Override
            public void onCancelOrderClick(View view, int position) {
                //取消订单
                final CustomDialog customDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView btn_cancle = (TextView) customDialog.findViewById(R.id.tv_cancel);
                TextView btn_confirm = (TextView) customDialog.findViewById(R.id.tv_confirm);
                TextView tv_content = (TextView) customDialog.findViewById(R.id.tv_content);
                btn_cancle.setText("取消");
                btn_confirm.setText("确定");
                tv_content.setText("是否取消订单？");
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(orders.get(position).orderNo);
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            }

            // 查看处方
            @Override
            public void onPrescriptionClick(View view, int position) {
                selectedOrderNo = orders.get(position).orderNo;
                presenter.loadPrescriptions(selectedOrderNo);
            }

            // LogisticsDetailsActivity receives only the order number, under the "orderNo" extra.
            @Override
            public void onLogisticsClick(View view, int position) {
                // 物流详情页
                Intent intent = new Intent();
                intent.putExtra("orderNo", orders.get(position).orderNo);
                intent.setClass(context, LogisticsDetailsActivity.class);
                startActivity(intent);
            }

        });

        //监听下拉刷新
        rfLayout.setOnRefreshListener(refreshListener);
        //设置下拉刷新圆圈的颜色
        rfLayout.setColorSchemeResources(R.color.color_code);

        // 监听RecyclerView滚动改变下拉刷新布局
        rcDrugOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Enables pull-to-refresh only while the list is at its top. getChildAt(0) is the
            // first attached child, and its getTop is stored in firstVisiblePosition. For example,
            // a top of -40 after scrolling down gives false and disables refresh, while a top of 0
            // enables it. A null or empty list counts as 0, so refresh stays enabled.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisiblePosition = 0;
                View topCardView;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    firstVisiblePosition = 0;
                } else {
                    topCardView = recyclerView.getChildAt(firstVisiblePosition);
                    firstVisiblePosition = topCardView.getTop();
                }
                rfLayout.setEnabled(firstVisiblePosition >= 0);
            }
        });

        // When the adapter reports a finished countdown, the reload is posted on payHandler with
        // an 800 ms delay instead of running inline.
        orderAdapter.setOnCountdownFinishListener(new DrugOrderAdapter.OnCountdownFinishListener() {
            @Override
            public void onCountdownFinish() {
                // Each report posts its own run, so several countdowns ending together queue
                // several reloads. removeCallbacks in onDestroy drops every pending one.
                payHandler.postDelayed(countdownReload, 800);
            }
        });
    }

    /**
     * Reload run 800 ms after a countdown ends. onDestroy removes any pending run.
     */
    private final Runnable countdownReload = () -> {
        // Reloads the current tab and shows the "刷新" toast. The Runnable is a single final
        // instance so that removeCallbacks can match it.
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
        showToast("刷新");
    };

    /**
     * Reloads the current tab, passing false as the second argument where every other load here
     * passes true. onDrugOrdersStart and onDrugOrdersLoaded stop the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), false);
        }
    };

    /**
     * Callbacks of the two view interfaces that this screen does not act on are left empty.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void showAddressList(List<AddressBean> addresses) {

    }

    @Override
    public void showFetchLoading() {

    }

    @Override
    public void showSaveLoading() {

    }

    @Override
    public void showLoading3() {

    }

    @Override
    public void onCancelStart() {

    }

    @Override
    public void onConfirmStart() {

    }

    @Override
    public void onAddressRemoved(Result<Object> d) {

    }

    @Override
    public void showAddressLoading() {

    }

    @Override
    public void onOrderVersionLoaded(Result<Object> data) {
        // The server's reply to payPresenter.loadOrderVersion is used as payInfo. It goes to
        // submitOrder with a JSON body holding the order number and pay type. An empty reply sends
        // nothing and shows nothing.
        if (!TextUtils.isEmpty(data.data.toString())) {
            payInfo = data.data.toString();
            // 调用支付接口
            JSONObject json = new JSONObject();
            try {
                json.put("orderNo", selectedOrderNo);
                json.put("payType", payType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For example, order "A1" with Alipay chosen gives a body holding orderNo "A1" and
            // payType "alipay". payType is whatever the dialog held when pay was tapped.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            payPresenter.submitOrder(payInfo, body);
        }
    }

    /**
     * Turns the submitOrder reply into a payment launch. The reply is serialized with Gson and
     * reparsed with org.json, so its fields can be read by key whatever type it arrived as. The
     * branch follows payType at the time the reply arrives: "wechat" builds a PayReq, and any
     * other value starts the Alipay task.
     */
    @Override
    public void onOrderSubmitted(Object data) {
        if ("wechat".equals(payType)) {
            // Every PayReq field except packageValue comes from the reply under the keys read
            // below, and packageValue is always "Sign=WXPay". A missing key throws JSONException,
            // which is printed, and no request is sent.
            PayReq request = new PayReq();
            try {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String s = gson.toJson(data);
                JSONObject jsonObject = new JSONObject(s);
                request.appId = jsonObject.getString("appId");
                request.partnerId = jsonObject.getString("partnerId");
                request.prepayId = jsonObject.getString("prepayId");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("nonceStr");
                request.sign = jsonObject.getString("sign");
                request.timeStamp = jsonObject.getString("timeStamp");
                // sendReq hands the request to the installed WeChat app.
                wxApi.sendReq(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String s = gson.toJson(data);
            // If "orderinfo" is missing, the exception is printed and orderinfo stays null; that
            // null is still passed to payV2.
            String orderinfo = null;
            try {
                JSONObject jsonObject = new JSONObject(s);
                orderinfo = jsonObject.getString("orderinfo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Copied to a final local because the lambda can only capture effectively final
            // variables, and orderinfo is reassigned inside the try.
            String finalOrderinfo = orderinfo;
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // goes back in a Message to payHandler, which shows the toast on the main thread.
            final Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(DrugOrderActivity.this);
                Map<String, String> result = alipay.payV2(finalOrderinfo, true);
                String resultInfo = result.toString();
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Built with the no-argument Handler constructor during field setup, so it is bound to the
     * looper of the thread constructing the activity, the main thread. It receives the Alipay
     * results and also carries the delayed countdownReload.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                // msg.obj is the map returned by payV2, and PayResult is built from it to read the
                // status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtil.showAppToast("支付成功");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.showAppToast("支付取消");
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    // “5000”代表重复请求
                    ToastUtil.showAppToast("重复请求");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showAppToast("支付结果确认中");
                } else {
                    // Any status not matched above lands here and is shown as a failure.
                    ToastUtil.showAppToast("支付失败");
                }
            }
        }

    };

    @Override
    public void onLogisticsLoaded(Result<List<LogisticsBean>> data) {

    }

    @Override
    public void onLogisticsDetailStart() {

    }

    @Override
    public void onLogisticsDetailLoaded(List<LogisticsDetailBean> d) {

    }

    @Override
    public void onOrderCreateResponse(Result<OrderBean> data) {

    }

    @Override
    public void onOrderFetched(OrderBean data) {

    }

    @Override
    public void onOrderCreated(OrderBean data) {

    }

    @Override
    public void onLoadError() {

    }

    /**
     * Only stops the refresh spinner; the rows stay as they are until onDrugOrdersLoaded replaces
     * them.
     */
    @Override
    public void onDrugOrdersStart() {
        rfLayout.setRefreshing(false);
    }

    @Override
    public void onDrugOrdersLoaded(List<DrugOrderBean> d) {
        // The old rows and the pending list are dropped first, whatever the reply holds, and the
        // adapter's ops is zeroed before new rows are shown.
        rfLayout.setRefreshing(false);
        orders.clear();
        pendingOrders.clear();
        if (orderAdapter != null) {
            orderAdapter.ops = 0;//清除时间
        }
        if (d.size() > 0) {
            orders.addAll(d);
            rcDrugOrder.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            // The badge is recomputed only on the all and pending tabs. For example, four orders
            // with two in "wait" show "2". On the other tabs the badge keeps whatever it showed
            // before.
            if (orderStatus == 0 || orderStatus == 10) {
                for (int i = 0; i < d.size(); i++) {
                    if ("wait".equals(d.get(i).status)) {
                        pendingOrders.add(d.get(i));
                    }
                }
                if (pendingOrders.size() > 0) {
                    tvNotification.setVisibility(View.VISIBLE);
                    tvNotification.setText(pendingOrders.size() + "");
                } else {
                    tvNotification.setVisibility(View.GONE);
                }
            }
        } else {
            rcDrugOrder.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
            // An empty reply hides the badge on the all and pending tabs only.
            if (orderStatus == 0 || orderStatus == 10) {
                tvNotification.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancel, receipt confirmation and delete all end by reloading the current tab, so each
     * order's status and buttons follow the server.
     */
    @Override
    public void onCancelSuccess(Object data) {
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    @Override
    public void onConfirmSuccess(Object data) {
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    @Override
    public void onDeleteOrderStart() {

    }

    @Override
    public void onDeleteOrderSuccess(Object data) {
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    /**
     * Each tab click repaints all five pairs, then sets orderStatus before loading, because this
     * load and every later reload read that field. The previous rows stay on screen until
     * onDrugOrdersLoaded replaces them.
     */
    @OnClick(R.id.bt_all)
    void btAll() {
        tvAll.setTextColor(getResources().getColor(R.color.color_apply));
        vwAll.setBackground(getResources().getDrawable(R.color.color_apply));
        vwAll.setVisibility(View.VISIBLE);
        tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
        vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
        vwWaitPay.setVisibility(View.INVISIBLE);

        tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
        vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
        vwHavePay.setVisibility(View.INVISIBLE);

        tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
        vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
        vwHaveFh.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color_black));
        vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
        vwComplete.setVisibility(View.INVISIBLE);

        orderStatus = 0;
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    /**
     * Shipped-tab click: code 30, with the same steps as btAll.
     */
    @OnClick(R.id.bt_have_fh)
    void btHaveFh() {
        tvAll.setTextColor(getResources().getColor(R.color.color_black));
        vwAll.setBackground(getResources().getDrawable(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
        vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
        vwWaitPay.setVisibility(View.INVISIBLE);

        tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
        vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
        vwHavePay.setVisibility(View.INVISIBLE);
        tvHaveFh.setTextColor(getResources().getColor(R.color.color_apply));
        vwHaveFh.setBackground(getResources().getDrawable(R.color.color_apply));
        vwHaveFh.setVisibility(View.VISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color_black));
        vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
        vwComplete.setVisibility(View.INVISIBLE);

        orderStatus = 30;
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    /**
     * Paid-tab click: code 20, with the same steps as btAll.
     */
    @OnClick(R.id.bt_have_pay)
    void btHavePay() {
        tvAll.setTextColor(getResources().getColor(R.color.color_black));
        vwAll.setBackground(getResources().getDrawable(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
        vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
        vwWaitPay.setVisibility(View.INVISIBLE);

        tvHavePay.setTextColor(getResources().getColor(R.color.color_apply));
        vwHavePay.setBackground(getResources().getDrawable(R.color.color_apply));
        vwHavePay.setVisibility(View.VISIBLE);
        tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
        vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
        vwHaveFh.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color_black));
        vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
        vwComplete.setVisibility(View.INVISIBLE);

        orderStatus = 20;
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    /**
     * Pending-tab click: code 10. This is one of the two tabs where onDrugOrdersLoaded updates the
     * badge.
     */
    @OnClick(R.id.bt_wait_pay)
    void btWaitPay() {
        tvAll.setTextColor(getResources().getColor(R.color.color_black));
        vwAll.setBackground(getResources().getDrawable(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvWaitPay.setTextColor(getResources().getColor(R.color.color_apply));
        vwWaitPay.setBackground(getResources().getDrawable(R.color.color_apply));
        vwWaitPay.setVisibility(View.VISIBLE);

        tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
        vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
        vwHavePay.setVisibility(View.INVISIBLE);

        tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
        vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
        vwHaveFh.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color_black));
        vwComplete.setBackground(getResources().getDrawable(R.color.color_black));
        vwComplete.setVisibility(View.INVISIBLE);

        orderStatus = 10;
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    /**
     * Expects data to be an ArrayList<String> of prescription numbers. For example, numbers P1 and
     * P2 give two URLs, localFileProxyUrl plus "P1" and localFileProxyUrl plus "P2", and the
     * preview opens at the first. An empty list shows a toast and opens nothing.
     */
    @Override
    public void showPrescriptions(Result<Object> prescription) {
        prescriptionUrls.clear();
        prescriptionNos = (ArrayList<String>) prescription.data;
        if (prescriptionNos.size() == 0) {
            ToastUtil.showAppToast("处方笺生成中,请稍后再试!");
        } else {
            for (String prescriptionNo : prescriptionNos) {
                String prescriptionUrl = ApiEndpoints.localFileProxyUrl + prescriptionNo;
                prescriptionUrls.add(prescriptionUrl);
            }
            // The URL list goes under the "images" extra with a start index of 0.
            Intent intent1 = new Intent(context, ImagePreViewActivity.class);
            intent1.putStringArrayListExtra("images", prescriptionUrls);
            intent1.putExtra("position", 0);
            startActivity(intent1);
        }
    }

    /**
     * Completed-tab click, bound to ll_complete rather than a bt_ id: code 40, with the same steps
     * as btAll.
     */
    @OnClick(R.id.ll_complete)
    void llComplete() {
        tvAll.setTextColor(getResources().getColor(R.color.color_black));
        vwAll.setBackground(getResources().getDrawable(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvWaitPay.setTextColor(getResources().getColor(R.color.color_black));
        vwWaitPay.setBackground(getResources().getDrawable(R.color.color_black));
        vwWaitPay.setVisibility(View.INVISIBLE);

        tvHavePay.setTextColor(getResources().getColor(R.color.color_black));
        vwHavePay.setBackground(getResources().getDrawable(R.color.color_black));
        vwHavePay.setVisibility(View.INVISIBLE);
        tvHaveFh.setTextColor(getResources().getColor(R.color.color_black));
        vwHaveFh.setBackground(getResources().getDrawable(R.color.color_black));
        vwHaveFh.setVisibility(View.INVISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color_apply));
        vwComplete.setBackground(getResources().getDrawable(R.color.color_apply));
        vwComplete.setVisibility(View.VISIBLE);

        orderStatus = 40;
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }

    /**
     * Stops the work that could reach the activity after it is gone: the adapter's countdowns, any
     * pending countdownReload on payHandler, and payPresenter's view link.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            orderAdapter.cancelAllCountdowns();
        }
        payHandler.removeCallbacks(countdownReload);
        if (payPresenter != null) payPresenter.detachView();
    }

    /**
     * Reloads the current tab each time the screen comes back to the foreground, such as after
     * returning from a payment app or LogisticsDetailsActivity, so the statuses shown follow the
     * server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadDrugOrders(new DoctorReq(orderStatus, 1000, 1), true);
    }
}
