/*
 * Base for screens that take payment; subclasses implement the three pay callbacks. startWxPay
 * builds a WeChat pay request from an order JSON. startAlipay runs the Alipay SDK on a worker
 * thread and passes its result map to payHandler on the main thread. onActivityResult turns
 * request 2007's result codes into the same callbacks.
 */
package com.sellalin.user.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sellalin.user.pay.PayResult;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付基类
 *
 */
public abstract class BasePayActivity extends BaseActivity {

    /**
     * Sends the order's pay parameters (model) to WeChat, whose answer reaches wxapi.WXPayEntryActivity. Without
     * WeChat the user is told so and the caller gets the cancelled result of request 2007.
     */
    public void startWxPay(JSONObject model) {
        if (!ClickUtils.isWeChatInstalled(this)) {
            ToastUtil.show(this, "请安装微信后支付!");
            onActivityResult(2007, 2005, null);
            return;
        }
        // The order's appid serves both to create the API and inside the request; all seven fields
        // are read as strings under WeChat's lower-case key names.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, ModelUtil.getString(model, "appid"), true);
        PayReq request = new PayReq();
        request.appId = ModelUtil.getString(model, "appid");
        request.partnerId = ModelUtil.getString(model, "partnerid");
        request.prepayId = ModelUtil.getString(model, "prepayid");
        request.packageValue = ModelUtil.getString(model, "package");
        request.nonceStr = ModelUtil.getString(model, "noncestr");
        request.timeStamp = ModelUtil.getString(model, "timestamp");
        request.sign = ModelUtil.getString(model, "sign");
        wxApi.sendReq(request);
    }

    public void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BasePayActivity.this);
                // payV2 waits for the Alipay flow to finish, which is why the runnable runs on its
                // own thread instead of the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // what=1 is the only value payHandler handles; the map is cast back there.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 calls onPayCompleted. 8000 only shows a "confirming" toast and
                    // calls no callback. Any other status, null included, calls onPayFailed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPayCompleted();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.show(BasePayActivity.this, "支付结果确认中");
                    } else {
                        onPayFailed();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2007 is mapped: 2005 cancels, 2004 fails and 2001 completes, and any other
        // result code on 2007 calls nothing. super still runs for every request.
        if (requestCode == 2007) {
            switch (resultCode) {
                case 2005:
                    onPayCancelled();
                    break;
                case 2004:
                    onPayFailed();
                    break;
                case 2001:
                    onPayCompleted();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public abstract void onPayCompleted();

    public abstract void onPayCancelled();

    public abstract void onPayFailed();

}
