/*
 * Loads a payment order's amount, description and wallet balance from the server, lets the user
 * pick wallet, WeChat or Alipay, and submits payment to an endpoint chosen by payment method and
 * order type. The order id and type arrive as intent extras, are sent with every request and are
 * passed on to the success screen. Wallet payment is settled by the submit response itself, while
 * WeChat and Alipay hand off to the base payment activity and come back through the completed,
 * failed and cancelled callbacks. A recharge started from the insufficient-balance dialog comes
 * back through onActivityResult and reloads the order info.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BasePayActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.third.MoneyActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONObject;

/**
 * @desc: 支付详情
 */

public class PayOrderActivity extends BasePayActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;

    @BindView(R.id.pay_select_icon1)
    ImageView paySelectIcon1;
    @BindView(R.id.pay_select_icon2)
    ImageView paySelectIcon2;
    @BindView(R.id.pay_select_icon3)
    ImageView paySelectIcon3;

    @BindView(R.id.pay_price_txt)
    TextView payPriceTxt;
    @BindView(R.id.pay_method_txt)
    TextView payMethodTxt;
    @BindView(R.id.pay_balance_txt)
    TextView payBalanceTxt;

    @BindView(R.id.paydeatil_body)
    LinearLayout paydeatilBody;

    @BindView(R.id.pay_btn)
    Button payBtn;

    /**
     * Taken from the "orderid" extra and sent with the info, submit and status requests, then
     * forwarded to PaySuccessfulActivity.
     */
    private String orderId;
    /**
     * Defaults to 0 when the extra is absent; only the value 1 selects the chat endpoints, and
     * every other value selects the department ones.
     */
    private int orderType;
    /**
     * Starts at wallet (5), so submitting without tapping a method row pays from the wallet;
     * onClick changes it, and getPayUrl and submitPay both branch on it.
     */
    private int payType = 5;    //1为微信支付，2为支付宝支付，5为钱包支付
    /**
     * Starts as an empty object so it is non-null before the first load; each successful load
     * replaces it with the response's "data" object.
     */
    private JSONObject orderInfo = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payorder_layout);
        ButterKnife.bind(this);
        systemBarUtil.applyDefault(this);
        // The extras must be read before loadOrderInfo, which sends them.
        orderId = getIntent().getStringExtra("orderid");
        orderType = getIntent().getIntExtra("ordertype", 0);
        // Hides the detail body and pay button until order info arrives, so nothing can be paid
        // before the amount is shown.
        initViews();
        // The non-cancelable progress dialog is dismissed by the request's error handler.
        progressUtil.show(null, "加载中...", false);
        loadOrderInfo();
    }

    /**
     * Title buttons, the three payment-method rows and the pay button all route here and are told
     * apart by view id.
     */
    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.pay_item1_layut, R.id.pay_item2_layut, R.id.pay_item3_layut, R.id.pay_btn})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Each method row changes state only when it is not already selected, so repeated taps
            // on the current choice do nothing, and afterwards exactly one icon shows the selected
            // drawable.
            case R.id.pay_item1_layut:
                if (payType != 5) {
                    payType = 5;
                    paySelectIcon1.setImageResource(R.drawable.payorder_y_icon);
                    paySelectIcon2.setImageResource(R.drawable.payorder_n_icon);
                    paySelectIcon3.setImageResource(R.drawable.payorder_n_icon);
                }
                break;
            case R.id.pay_item2_layut:
                if (payType != 1) {
                    payType = 1;
                    paySelectIcon1.setImageResource(R.drawable.payorder_n_icon);
                    paySelectIcon2.setImageResource(R.drawable.payorder_y_icon);
                    paySelectIcon3.setImageResource(R.drawable.payorder_n_icon);
                }
                break;
            case R.id.pay_item3_layut:
                if (payType != 2) {
                    payType = 2;
                    paySelectIcon1.setImageResource(R.drawable.payorder_n_icon);
                    paySelectIcon2.setImageResource(R.drawable.payorder_n_icon);
                    paySelectIcon3.setImageResource(R.drawable.payorder_y_icon);
                }
                break;
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.title_right_img_btn:
                showServiceCallDialog();
                break;
            case R.id.pay_btn:
                // Submission depends on ClickUtil.canClick(); when it returns false the tap is
                // ignored.
                if (ClickUtil.canClick())
                    submitPay();
                break;
        }
    }

    /**
     * The body and pay button stay GONE until showOrderInfo reveals them.
     */
    private void initViews() {
        titleTxt.setText("支付详情");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);

        paydeatilBody.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);
    }


    /**
     * Posts orderid and ordertype, the type as a string (2 becomes "2"). Only a positive "result"
     * replaces orderInfo and refreshes the screen; otherwise the current display is left
     * unchanged. It runs again after a successful recharge to refresh the balance.
     */
    private void loadOrderInfo() {
        HttpParamModel param = HttpParamModel.create();
        param.put("orderid", orderId);
        param.put("ordertype", orderType + "");
        httpUtil.postRequest(this, getClass().getName(), Config.URL.PAY_ORDER_INFO, param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                if (progressUtil != null)
                    progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject model) {
                if (ModelUtil.getInt(model, "result") > 0) {
                    orderInfo = ModelUtil.getJSONObject(model, "data");
                    showOrderInfo();
                }
            }
        });
    }

    /**
     * Fills in the method description, wallet balance and price from orderInfo, formatting both
     * amounts with DoubleUtil.format and wrapping them as "余额…元" and "¥…".
     */
    private void showOrderInfo() {
        if (orderInfo != null) {
            payBtn.setVisibility(View.VISIBLE);
            payMethodTxt.setText(ModelUtil.getString(orderInfo, "dec"));
            payBalanceTxt.setText(String.format("余额%s元", DoubleUtil.format(Double.valueOf(ModelUtil.getDouble(orderInfo, "walletbalance")))));
            payPriceTxt.setText(String.format("¥%s", DoubleUtil.format(Double.valueOf(ModelUtil.getDouble(orderInfo, "actualmoney")))));

            // Animates the body in only on the first successful load; later reloads find it
            // visible and only refresh the text.
            if (paydeatilBody.getVisibility() == View.GONE)
                CommonUtil.animateShow(paydeatilBody, 500, null, true);
        }

    }

    /**
     * Sends only the order id, because getPayUrl already picks the endpoint by method and order
     * type. A non-positive result causes no change in the success handler.
     */
    private void submitPay() {
        HttpParamModel param = HttpParamModel.create();
        param.put("orderid", orderId);
        progressUtil.show(null, "支付中...", false);
        httpUtil.postRequest(this, getClass().getName(), getPayUrl(), param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject model) {
                JSONObject data = ModelUtil.getJSONObject(model, "data");
                if (ModelUtil.getInt(model, "result") > 0) {
                    // For the wallet, the server's "sufficient" flag decides the outcome: any
                    // non-zero value counts as paid, and 0 opens the recharge dialog.
                    if (payType == 5) {
                        if (ModelUtil.getInt(data, "sufficient") != 0) {
                            goToPaySuccess();
                        } else {
                            showInsufficientBalanceDialog();
                        }
                    } else if (payType == 1) {
                        // The WeChat flow receives the whole data object, while Alipay receives
                        // only its "orderinfo" string.
                        startWxPay(data);
                    } else if (payType == 2) {
                        startAlipay(ModelUtil.getString(data, "orderinfo"));
                    }
                }
            }
        });
    }

    /**
     * 按支付方式（1为微信支付，2为支付宝支付，5为钱包支付）和订单类型选择支付地址
     */
    private String getPayUrl() {
        // Trace: payType 1 with orderType 2 skips the wallet pair and matches the WeChat pair, and
        // because orderType is not 1 it returns DEPARTMENT_WECHAT_PAY. Any payType other than 5 or
        // 1 falls through to the Alipay pair.
        return payType == 5 ? orderType == 1 ? Config.URL.CHAT_WALLET_PAY : Config.URL.DEPARTMENT_WALLET_PAY
                : payType == 1 ? orderType == 1 ? Config.URL.CHAT_WECHAT_PAY : Config.URL.DEPARTMENT_WECHAT_PAY
                : orderType == 1 ? Config.URL.CHAT_ALIPAY : Config.URL.DEPARTMENT_ALIPAY;
    }

    /**
     * Completion of the external payment flow goes straight to the success screen without querying
     * the status again.
     */
    @Override
    public void onPayCompleted() {
        goToPaySuccess();
    }

    @Override
    public void onPayFailed() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Queries the chat or department pay-status endpoint instead of treating cancellation as
     * final. A nested data.paystatus of 1 means the order was paid and opens the success screen;
     * any other value shows the failure toast. Responses routed to onOtherResponse only dismiss
     * the progress dialog.
     */
    @Override
    public void onPayCancelled() {
        progressUtil.show(null, "支付中...", false);
        HttpParamModel params = HttpParamModel.create();
        params.put("orderid", orderId);
        String url = orderType == 1 ? Config.URL.CHAT_PAY_STATUS : Config.URL.DEPARTMENT_PAY_STATUS;
        HttpUtil.getInstance().postRequestAnyResult(this, getClass().getSimpleName(), url, params, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                progressUtil.dismiss();
            }

            @Override
            public void onOtherResponse(Object result, int statusCode) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject model) {
                if (ModelUtil.getNestedInt(model, "data", "paystatus") == 1)
                    goToPaySuccess();
                else
                    Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes the order type and id on so the success screen can choose its text and detail page,
     * then finishes this activity so it leaves the back stack.
     */
    private void goToPaySuccess() {
        Intent intent = new Intent(this, PaySuccessfulActivity.class);
        intent.putExtra("ordertype", orderType);
        intent.putExtra("orderid", orderId);
        startActivityForResult(intent, 1006);
        finish();
    }

    /**
     * The first button opens the wallet recharge screen with request code 1018, which
     * onActivityResult watches for. The second button has no callback, so the user stays here to
     * choose another method.
     */
    private void showInsufficientBalanceDialog() {
        alertDialogUtil.showDialog("", "您的钱包余额不足，请先充值或选择其它付款方式。", "去充值", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivityForResult(new Intent(PayOrderActivity.this, MoneyActivity.class), 1018);
            }
        }, "继续支付", null);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still places the call.
     */
    private void showServiceCallDialog() {
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /**
     * Back sets result 2004 and fades out, and the default key handling still runs afterwards;
     * focus and camera keys are consumed so they do nothing here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2004);
            finish();
            overridePendingTransition(0, R.anim.activity_alpha_out);
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the recharge screen with result 2001 reloads order info, which
        // refreshes the balance shown; the base handler still runs in every case.
        if (requestCode == 1018 && resultCode == 2001) {
            progressUtil.show(null, "加载中...", false);
            loadOrderInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
