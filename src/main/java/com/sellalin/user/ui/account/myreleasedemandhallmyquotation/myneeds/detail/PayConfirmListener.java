/*
 * Handles the pay button of the payment sheet. It first checks that the app matching the
 * activity's payType is installed, treating any value other than "wechat" as Alipay. It then
 * applies a fast-click guard, closes the sheet and copies the event id, the bidder ids and the fee
 * into activity fields. Finally it posts those fields as a JSON body to the activity presenter's
 * submitAdditionalFeePayment. The two selection listeners write the payType that this listener
 * reads.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//支付按钮
class PayConfirmListener implements View.OnClickListener {
    final PayDialogListener listener;
    final CustomDialog payDialog;

    PayConfirmListener(PayDialogListener listener, CustomDialog payDialog) {
        this.listener = listener;
        this.payDialog = payDialog;
    }

    @Override
    public void onClick(View view) {
        // Here appMissing is true when the chosen app is missing. In that case a toast is shown and
        // nothing is sent.
        boolean appMissing;
        if ("wechat".equals(listener.activity.payType)) {
            appMissing = !ClickUtils.isWechatInstalled(listener.activity.context);
            if (appMissing) {
                ToastUtil.showAppToast("请安装微信后支付!");
                return;
            }

        } else {
            appMissing = !ClickUtils.isAlipayInstalled(listener.activity.context);
            if (appMissing) {
                ToastUtil.showAppToast("请安装支付宝后支付!");
                return;
            }
        }
        // The guard runs after the install checks, so a missing-app toast still appears on every
        // tap.
        if (ClickUtils.isFastClick(2000)) return;
        payDialog.dismiss();
        //支付参数
        listener.activity.eventId = listener.bean.id;
        // The first entry in the activity's bidders supplies both owFeeId and owId, so that list
        // must be non-empty when the button is pressed.
        listener.activity.owFeeId = listener.activity.bidders.get(0).id;
        listener.activity.owId = listener.activity.bidders.get(0).ow_id;
        listener.activity.totalFee = listener.bean.fee;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventId", listener.activity.eventId);
            jsonObject.put("owFeeId", listener.activity.owFeeId);
            jsonObject.put("owId", listener.activity.owId);
            jsonObject.put("payType", listener.activity.payType);
            jsonObject.put("totalFee", listener.activity.totalFee);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        listener.activity.presenter.submitAdditionalFeePayment(requestBody);
    }
}
