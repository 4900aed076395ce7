/*
 * Opens the payment sheet for an order. It sets the channel to WeChat, builds a CustomDialog from
 * dialog_payment and shows the bean's fee. It then wires the two channel rows and the pay button
 * to listeners that keep this object to reach the activity and the bean. The new sheet is shown
 * before the dialog passed in is dismissed.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;

class PayButtonClickListener implements View.OnClickListener {
    final MyNeedsDetailActivity detailActivity;
    final TicketEventDetailBean bean;
    final CustomDialog dialog;

    PayButtonClickListener(MyNeedsDetailActivity detailActivity, TicketEventDetailBean bean, CustomDialog dialog) {
        this.detailActivity = detailActivity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Set on every opening, so a channel picked in an earlier sheet does not carry over;
        // ConfirmPayClickListener reads it.
        detailActivity.payChannel = "wechat";
        //跳转至支付界面
        final CustomDialog Outstandingdialog = new CustomDialog(detailActivity.context, R.style.ActionSheetDialogStyle, R.layout.dialog_payment, "share");
        final TextView tv_pay_price = Outstandingdialog.findViewById(R.id.tv_pay_price);//支付金额
        final LinearLayout ll_wx_pay = Outstandingdialog.findViewById(R.id.ll_wx_pay);//微信
        final ImageView iv_wx_pay = Outstandingdialog.findViewById(R.id.iv_wx_pay);//微信选择
        final LinearLayout ll_ali_pay = Outstandingdialog.findViewById(R.id.ll_ali_pay);//支付宝
        final ImageView iv_aly_pay = Outstandingdialog.findViewById(R.id.iv_aly_pay);//支付宝选择
        final TextView tv_pay = Outstandingdialog.findViewById(R.id.tv_pay);//支付按钮
        // The fee string is shown exactly as the bean holds it.
        tv_pay_price.setText(bean.fee);
        //微信支付选择监听
        ll_wx_pay.setOnClickListener(new WechatPayOptionClickListener(this, iv_wx_pay, iv_aly_pay));
        //支付宝支付选择监听
        ll_ali_pay.setOnClickListener(new AlipayOptionClickListener(this, iv_wx_pay, iv_aly_pay));
        //支付监听
        tv_pay.setOnClickListener(new ConfirmPayClickListener(this, Outstandingdialog));
        Outstandingdialog.show();
        // Only the incoming dialog closes here; ConfirmPayClickListener closes the payment sheet
        // once its checks pass.
        dialog.dismiss();
    }
}
