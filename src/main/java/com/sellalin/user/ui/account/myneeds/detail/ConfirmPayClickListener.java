/*
 * Handles the pay button in the payment sheet. It first checks that the app for the chosen channel
 * is installed, then drops repeated taps, and then closes the sheet. Next it copies the payment
 * target from the activity's ticket events and bidders onto the activity, and finally asks the
 * activity's presenter to request payment.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;

import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;

class ConfirmPayClickListener implements View.OnClickListener {
    final PayButtonClickListener payButtonListener;
    final CustomDialog dialog;

    ConfirmPayClickListener(PayButtonClickListener payButtonListener, CustomDialog dialog) {
        this.payButtonListener = payButtonListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only an exact "wechat" takes this branch; any other channel value, null included, is
        // checked as Alipay.
        if ("wechat".equals(payButtonListener.detailActivity.payChannel)) {
            if (!ClickUtils.isWechatInstalled(payButtonListener.detailActivity.context)) {
                ToastUtil.showAppToast("请安装微信后支付!");
                return;
            }
        } else {
            if (!ClickUtils.isAlipayInstalled(payButtonListener.detailActivity.context)) {
                ToastUtil.showAppToast("请安装支付宝后支付!");
                return;
            }
        }

        // ignore repeated taps within the interval
        if (ClickUtils.isFastClick(2000L)) {
            return;
        }
        // Reached only after both checks pass, so a missing app or a fast repeat tap leaves the
        // sheet open.
        dialog.dismiss();
        // Each event whose int_type is "2" writes the same four values, so several matches give
        // the same result as one; with no match the fields keep earlier values. Reading
        // bidders.get(0) needs at least one bidder.
        for (int i = 0; i < payButtonListener.detailActivity.ticketEvents.size(); i++) {
            if ("2".equals(payButtonListener.detailActivity.ticketEvents.get(i).int_type)) {
                payButtonListener.detailActivity.eventId = payButtonListener.bean.id;
                payButtonListener.detailActivity.bidderId = payButtonListener.detailActivity.bidders.get(0).id;
                payButtonListener.detailActivity.owId = payButtonListener.detailActivity.bidders.get(0).ow_id;
                payButtonListener.detailActivity.fee = payButtonListener.bean.fee;
            }
        }
        // The event, bidder and fee fields are all written before requestPayment is invoked.
        payButtonListener.detailActivity.payType = "ZjFee";
        payButtonListener.detailActivity.presenter.requestPayment();
    }
}
