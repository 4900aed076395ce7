/*
 * Shows the result screen after a payment, with text and a follow-up button that depend on the
 * "ordertype" extra. Type 1 gets chat wording and opens the chat detail, and any other type gets
 * order wording and opens the department detail. The order id from the extras is forwarded to
 * whichever detail screen opens. Back, whether from the key or the title button, finishes with
 * result 2001.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.third.ChatDetailActivity;
import com.sellalin.user.ui.third.DepartmentDetailActivity;
import com.sellalin.user.utils.AlertDialogUtil;

/**
 * @desc: 支付成功
 */

public class PaySuccessfulActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;

    @BindView(R.id.pay_tips_title)
    TextView payTipsTitle;
    @BindView(R.id.pay_tips_txt)
    TextView payTipsTxt;
    @BindView(R.id.pay_outpatient_tips)
    TextView payOutpatientTips;
    @BindView(R.id.pay_department_tips)
    LinearLayout payDepartmentTips;
    @BindView(R.id.paysuccessful_btn)
    Button paySuccessfulBtn;

    /**
     * Both values come from the intent built in PayOrderActivity.goToPaySuccess; orderType
     * defaults to 0, which takes the non-chat branch.
     */
    private String orderId;
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccessful_layout);
        systemBarUtil.applyDefault(this);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderid");
        orderType = getIntent().getIntExtra("ordertype", 0);
        // Views must be bound before showPayResult touches them.
        showPayResult();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.paysuccessful_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // Result 2001 goes to whichever activity started this one for a result.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn:
                confirmCallService();
                break;
            case R.id.paysuccessful_btn:
                // The chat path keeps this screen in the back stack, while the department path
                // finishes it right after starting the detail.
                if (orderType == 1) {
                    Intent intent = new Intent(this, ChatDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivityForResult(intent, 1010);
                } else {
                    Intent intent = new Intent(this, DepartmentDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    startActivityForResult(intent, 1005);
                    finish();
                }
                break;
        }
    }

    private void showPayResult() {
        titleTxt.setText("付款结果");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);

        // The two branches toggle complementary tip views. Chat shows the outpatient tip and the
        // tip text. Other orders show the department tips and make the tip text INVISIBLE, so it
        // keeps its space in the layout.
        if (orderType == 1) {
            payTipsTitle.setText("支付成功");
            paySuccessfulBtn.setText("立即沟通");
            payTipsTxt.setVisibility(View.VISIBLE);
            payDepartmentTips.setVisibility(View.GONE);
            payOutpatientTips.setVisibility(View.VISIBLE);
        } else {
            paySuccessfulBtn.setText("查看订单");
            payTipsTitle.setText("支付成功，请稍等片刻");
            payTipsTxt.setVisibility(View.INVISIBLE);
            payOutpatientTips.setVisibility(View.GONE);
            payDepartmentTips.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the dialer with the service number filled in, only after the user confirms.
     */
    private void confirmCallService() {
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Goes through the title button so both exits set result 2001; returning true skips
            // the default back handling.
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
