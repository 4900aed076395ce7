/*
 * Marks Alipay as the chosen payment channel on the detail activity and swaps the two option icons
 * so only the Alipay icon shows the icon_press drawable; ConfirmPayClickListener reads that
 * channel when the pay button is tapped.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;
import android.widget.ImageView;

import com.sellalin.user.R;

class AlipayOptionClickListener implements View.OnClickListener {
    final PayButtonClickListener payButtonListener;
    final ImageView wechatIcon;
    final ImageView alipayIcon;

    AlipayOptionClickListener(PayButtonClickListener payButtonListener, ImageView wechatIcon, ImageView alipayIcon) {
        this.payButtonListener = payButtonListener;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
    }

    @Override
    public void onClick(View view) {
        // Any value other than "wechat" sends ConfirmPayClickListener down its Alipay branch.
        payButtonListener.detailActivity.payChannel = "alipay";
        wechatIcon.setImageResource(R.drawable.icon_pay_nomarl);
        alipayIcon.setImageResource(R.drawable.icon_press);
    }
}
