/*
 * Payment-method screen with two selectable rows. Tapping a row gives its icon icon_press and
 * gives the other row's icon icon_pay_nomarl, so only one row looks chosen. The choice exists only
 * in which drawable each ImageView shows, since no field stores it. The back button finishes the
 * activity.
 */
package com.sellalin.user.ui.doctordetails.consultation;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BaseSimpleActivity;

public class PaymentMethodActivity extends BaseSimpleActivity {
    /**
     * PaymentMethodActivity_ViewBinding assigns these from the layout set in setupView. They stay
     * null until that binding runs, and each id must exist in activity_payment_method.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_aly_pay)
    LinearLayout llAlyPay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_aly_pay)
    ImageView ivAlyPay;

    @Override
    protected void setupView() {
        setContentView(R.layout.activity_payment_method);
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付方式");
    }


    @OnClick(R.id.ll_wx_pay)
    void btWxPay() {
        // Both icons are set on every click, so the earlier selection is cleared. Tapping the same
        // row again changes nothing.
        ivWxPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_press));
        ivAlyPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_nomarl));
    }
    @OnClick(R.id.ll_aly_pay)
    void btAlyPay() {
        ivWxPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_nomarl));
        ivAlyPay.setImageDrawable(getResources().getDrawable(R.drawable.icon_press));
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }
}
