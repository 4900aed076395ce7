/*
 * Marks WeChat as the chosen payment channel on the detail activity and swaps the two option icons
 * so only the WeChat icon shows the icon_press drawable; ConfirmPayClickListener reads that
 * channel on pay.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;
import android.widget.ImageView;

import com.sellalin.user.R;

class WechatPayOptionClickListener implements View.OnClickListener {
    final PayButtonClickListener payButtonListener;
    final ImageView wechatIcon;
    final ImageView alipayIcon;

    WechatPayOptionClickListener(PayButtonClickListener payButtonListener, ImageView wechatIcon, ImageView alipayIcon) {
        this.payButtonListener = payButtonListener;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
    }

    @Override
    public void onClick(View view) {
        // This exact value is what ConfirmPayClickListener compares against to run its WeChat
        // install check.
        payButtonListener.detailActivity.payChannel = "wechat";
        wechatIcon.setImageResource(R.drawable.icon_press);
        alipayIcon.setImageResource(R.drawable.icon_pay_nomarl);
    }
}
