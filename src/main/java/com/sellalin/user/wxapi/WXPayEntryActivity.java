/*
 * Receives the payment result that the WeChat SDK delivers to this activity and sends the user on
 * to a result screen. onCreate and onNewIntent both pass the incoming intent to the SDK, which
 * calls back onResp on this handler. onResp reads the response's extData and picks one of two
 * flows from the shared AppConstants position and totalCount values. One flow opens
 * WxPayResultActivity with an order number and price parsed from JSON. The other opens
 * AliPayResultActivity with the raw extData as the order number. The activity finishes after every
 * response.
 */
package com.sellalin.user.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.ui.WxPayResultActivity;
import com.sellalin.user.ui.consultation.payment.AliPayResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付通知回调这里
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent calls it, so it must already be set by then.
     */
    private IWXAPI wxApi;
    private String extData;

    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls back onReq or onResp on this activity.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the existing activity is
        // reused instead of recreated.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests from the SDK are ignored; only pay responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Set only from extData JSON; each result branch starts WxPayResultActivity only when orderNo
     * is non-null.
     */
    private String orderNo, price;

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp baseResp) {
        // The cast requires the response to be a PayResp; any other BaseResp type throws
        // ClassCastException.
        extData = ((PayResp) baseResp).extData;
        String message = "onPayFinish, errCode = " + baseResp.errCode;

        // Both counters at zero selects the JSON flow with WxPayResultActivity; any other values
        // use the plain-extData flow with AliPayResultActivity.
        if (AppConstants.position == 0 && AppConstants.totalCount == 0) {
            if (!TextUtils.isEmpty(extData)) {
                try {
                    // Example: {"orderNo":"A1","price":"9.90"} sets orderNo to A1 and price to
                    // 9.90. getString throws on a missing key, so if orderNo parses but price is
                    // absent, price keeps its previous value.
                    JSONObject jsonObject = new JSONObject(extData);
                    orderNo = jsonObject.getString("orderNo");
                    price = jsonObject.getString("price");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // errCode 0 is success and -1 a general error; any other code, such as -2 for a user
            // cancel, is shown as a cancellation.
            switch (baseResp.errCode) {
                case 0:
                    if (orderNo != null) {
                        Intent intent = new Intent(this, WxPayResultActivity.class);
                        // payFlag 0 marks success; both other branches pass 1.
                        intent.putExtra("payFlag", 0);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("price", price);
                        startActivity(intent);
                    }
                    // Finishing even when no result screen starts keeps this entry activity off
                    // the back stack.
                    finish();
                    break;
                case -1:
                    ToastUtil.showAppToast("失败");
                    if (orderNo != null) {
                        Intent intent = new Intent(this, WxPayResultActivity.class);
                        intent.putExtra("payFlag", 1);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("price", price);
                        startActivity(intent);
                    }
                    finish();
                    break;
                default:
                    ToastUtil.showAppToast("支付取消");
                    if (orderNo != null) {
                        Intent intent = new Intent(this, WxPayResultActivity.class);
                        intent.putExtra("payFlag", 1);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("price", price);
                        startActivity(intent);
                    }
                    finish();
                    break;
            }


        } else {
            // Here extData itself is sent as the order number, without JSON parsing, and no price
            // is passed.
            switch (baseResp.errCode) {
                case 0:
                    if (extData != null) {
                        Intent intent = new Intent(this, AliPayResultActivity.class);
                        intent.putExtra("payFlag", 0);
                        intent.putExtra("orderNo", extData);
                        startActivity(intent);
                    }
                    finish();
                    break;
                case -1:
                    ToastUtil.showAppToast("失败");
                    if (extData != null) {
                        Intent intent = new Intent(this, AliPayResultActivity.class);
                        intent.putExtra("payFlag", 1);
                        intent.putExtra("orderNo", extData);
                        startActivity(intent);
                    }
                    finish();
                    break;
                default:
                    ToastUtil.showAppToast("支付取消");
                    if (extData != null) {
                        Intent intent = new Intent(this, AliPayResultActivity.class);
                        intent.putExtra("payFlag", 1);
                        intent.putExtra("orderNo", extData);
                        startActivity(intent);
                    }
                    finish();
                    break;
            }
        }
    }
}
