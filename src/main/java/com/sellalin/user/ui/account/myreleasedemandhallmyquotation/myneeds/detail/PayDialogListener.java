/*
 * Opens the payment sheet for a ticket event's fee. On click it sets the activity's payType to
 * "wechat", inflates the dialog, shows the bean's fee, and attaches the WeChat, Alipay and
 * pay-button listeners. Each of those listeners holds this object to reach the activity and the
 * bean. The new sheet is shown before the parent dialog is dismissed.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;

class PayDialogListener implements View.OnClickListener {
    final MyNeedsDetailActivity activity;
    final TicketEventDetailBean bean;
    final CustomDialog parentDialog;

    PayDialogListener(MyNeedsDetailActivity activity, TicketEventDetailBean bean,
                      CustomDialog parentDialog) {
        this.activity = activity;
        this.bean = bean;
        this.parentDialog = parentDialog;
    }

    @Override
    public void onClick(View view) {
        // Reset on every opening, so a choice made in an earlier sheet does not carry into this
        // one.
        activity.payType = "wechat";
        CustomDialog payDialog = new CustomDialog(activity.context, R.style.ActionSheetDialogStyle,
                R.layout.dialog_payment, "share");
        TextView tvPayPrice = payDialog.findViewById(R.id.tv_pay_price);
        LinearLayout llWxPay = payDialog.findViewById(R.id.ll_wx_pay);
        ImageView ivWxPay = payDialog.findViewById(R.id.iv_wx_pay);
        LinearLayout llAliPay = payDialog.findViewById(R.id.ll_ali_pay);
        ImageView ivAliPay = payDialog.findViewById(R.id.iv_aly_pay);
        TextView tvPay = payDialog.findViewById(R.id.tv_pay);
        tvPayPrice.setText(bean.fee);
        //微信支付选择
        llWxPay.setOnClickListener(new WechatSelectListener(this, ivWxPay, ivAliPay));
        //支付宝支付选择
        llAliPay.setOnClickListener(new AlipaySelectListener(this, ivWxPay, ivAliPay));
        //支付按钮
        tvPay.setOnClickListener(new PayConfirmListener(this, payDialog));
        payDialog.show();
        parentDialog.dismiss();
    }
}
