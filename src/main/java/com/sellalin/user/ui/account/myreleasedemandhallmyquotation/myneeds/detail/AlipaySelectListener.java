/*
 * Handles a tap on the Alipay row of the payment sheet. It writes "alipay" into the activity's
 * payType, which the pay button later reads to choose the install check and the request field, and
 * swaps the two icons so Alipay appears selected.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.ImageView;

import com.sellalin.user.R;

//支付宝支付选择
class AlipaySelectListener implements View.OnClickListener {
    final PayDialogListener listener;
    final ImageView wechatIcon;
    final ImageView alipayIcon;

    AlipaySelectListener(PayDialogListener listener, ImageView wechatIcon,
                         ImageView alipayIcon) {
        this.listener = listener;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
    }

    @Override
    public void onClick(View view) {
        listener.activity.payType = "alipay";
        wechatIcon.setImageResource(R.drawable.icon_pay_nomarl);
        alipayIcon.setImageResource(R.drawable.icon_press);
    }
}
