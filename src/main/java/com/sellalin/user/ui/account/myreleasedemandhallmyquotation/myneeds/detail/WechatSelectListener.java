/*
 * Handles a tap on the WeChat row of the payment sheet. It writes "wechat" into the activity's
 * payType, which the pay button reads when choosing the install check, and swaps the two icons so
 * WeChat appears selected.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.ImageView;

import com.sellalin.user.R;

//微信支付选择
class WechatSelectListener implements View.OnClickListener {
    final PayDialogListener listener;
    final ImageView wechatIcon;
    final ImageView alipayIcon;

    WechatSelectListener(PayDialogListener listener, ImageView wechatIcon,
                         ImageView alipayIcon) {
        this.listener = listener;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
    }

    @Override
    public void onClick(View view) {
        listener.activity.payType = "wechat";
        wechatIcon.setImageResource(R.drawable.icon_press);
        alipayIcon.setImageResource(R.drawable.icon_pay_nomarl);
    }
}
