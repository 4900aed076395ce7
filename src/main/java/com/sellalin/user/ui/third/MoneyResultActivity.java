/*
 * Shows the result of a recharge from the "payData" JSON that MoneyRechargeActivity passes in.
 * When that data has cardstatus 1, the card-already-used layout is built locally from payData and
 * the title changes to a failure text. Otherwise the orderid is posted to getRechargeableOrderUrl
 * and the returned order is rendered through showOrderInfo. Both the return button and the bottom
 * button set result 2001, which tells the recharge screen to finish as well. The right title
 * button offers to dial Config.servicePhone.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONObject;

public class MoneyResultActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.moneyresult_top_layout)
    LinearLayout moneyresultTopLayout;
    @BindView(R.id.moneyresult_img)
    ImageView moneyresultImg;
    @BindView(R.id.moneyresult_txt)
    TextView moneyresultTxt;
    @BindView(R.id.moneyresult_item1)
    TextView moneyresultItem1;
    @BindView(R.id.moneyresult_item2)
    TextView moneyresultItem2;
    @BindView(R.id.moneyresult_item3)
    TextView moneyresultItem3;
    @BindView(R.id.moneyresult_item4_layout)
    LinearLayout moneyresultItem4Layout;
    @BindView(R.id.moneyresult_item4)
    TextView moneyresultItem4;
    @BindView(R.id.moneyresult_used_layout)
    RelativeLayout moneyresultUsedLayout;
    @BindView(R.id.moneyresult_used_img)
    ImageView moneyresultUsedImg;
    @BindView(R.id.moneyresult_used_txt)
    TextView moneyresultUsedTxt;
    @BindView(R.id.moneyresult_used_cotent)
    TextView moneyresultUsedCotent;
    @BindView(R.id.moneyused_tips_layout)
    LinearLayout moneyUsedTipsLayout;
    @BindView(R.id.moneyused_tips)
    TextView moneyresultUsedTips;
    @BindView(R.id.moneyresult_body)
    LinearLayout moneyresultBody;
    @BindView(R.id.moneyresult_ok_layout)
    LinearLayout moneyresultOkLayout;
    @BindView(R.id.moneyOK_tips_layout)
    LinearLayout moneyokTipsLayout;

    /**
     * Holds the "data" object of the order query, and only showOrderInfo reads it.
     */
    private JSONObject orderData = new JSONObject();
    private JSONObject payData = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyresult_layout);
        systemBarUtil.setup(this);
        ButterKnife.bind(this);

        // payData is read for two things: the local card display and the orderid sent to the order
        // query.
        payData = ModelUtil.parseObject(getIntent().getStringExtra("payData"));

        setupViews();
        // The dialog is dismissed by showRechargeCard on the local path, or by onError on a failed
        // query.
        progressUtil.show(null, "加载中...", false);
        loadOrder();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.moneyresult_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                // Both exits set 2001, so MoneyRechargeActivity's onActivityResult closes it as
                // well.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
            case R.id.moneyresult_btn:
                setResult(2001);
                finish();
                break;
        }
    }

    private void setupViews() {
        titleTxt.setText("充值成功");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);
        // The body stays hidden until one of the two display paths makes it visible.
        moneyresultBody.setVisibility(View.GONE);
        // The image and top layout are resized through CommonUtil before any content is loaded.
        CommonUtil.setViewWidth(moneyresultImg, 164, this);
        CommonUtil.setViewHeight(moneyresultImg, 170, this);
        CommonUtil.setViewHeight(moneyresultUsedImg, 200, this);
        CommonUtil.setViewHeight(moneyresultTopLayout, 270, this);
    }

    private void loadOrder() {
        // cardstatus 1 is shown from local data with no request; every other value, including a
        // missing one, triggers the order query.
        if (ModelUtil.getInt(payData, "cardstatus") == 1 && payData != null) {
            showRechargeCard();

            // This overwrites the title that setupViews set, so setupViews has to run first, as it
            // does in onCreate.
            titleTxt.setText("充值失败");
        } else {
            HttpParamModel param = HttpParamModel.create();
            param.put("orderid", ModelUtil.getString(payData, "orderid"));
            httpUtil.postRequest(this, this.getClass().getName(), Config.URL.getRechargeableOrderUrl, param, new HttpResponseHandler() {
                @Override
                public void onError(int httpErrorNumber) {
                    progressUtil.dismiss();
                }

                @Override
                public void onObjectResult(JSONObject obj) {
                    int result = ModelUtil.getInt(obj, "result");

                    // A positive result swaps the used-card tip and layout for the success ones
                    // before the order is shown. Otherwise the body stays hidden.
                    if (result > 0) {
                        moneyUsedTipsLayout.setVisibility(View.GONE);
                        moneyokTipsLayout.setVisibility(View.VISIBLE);
                        moneyresultUsedLayout.setVisibility(View.GONE);
                        moneyresultOkLayout.setVisibility(View.VISIBLE);

                        orderData = ModelUtil.getObject(obj, "data");
                        showOrderInfo();
                    }
                }
            });
        }
    }

    private void showRechargeCard() {
        progressUtil.dismiss();
        moneyresultBody.setVisibility(View.VISIBLE);
        moneyUsedTipsLayout.setVisibility(View.VISIBLE);
        moneyokTipsLayout.setVisibility(View.GONE);
        moneyresultUsedLayout.setVisibility(View.VISIBLE);
        moneyresultOkLayout.setVisibility(View.GONE);
        // Each part of the amount gets its own size in dip. For "50.00元", "50.00" (indices 0 to 5)
        // is 40dp and the final 元 is 23dp.
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s元", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(payData, "amountmoney"))));
        ssb.setSpan(new AbsoluteSizeSpan(40, true), 0, ssb.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(23, true), ssb.length() - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        moneyresultUsedTxt.setText(ssb);

        moneyresultUsedCotent.setText(ModelUtil.getString(payData, "cardname"));
        // The first 14 characters, "2. 如有疑问，请联系客服 " including its trailing space, take color_66,
        // and the service number from index 14 to the end takes color_ff39.
        ssb = new SpannableStringBuilder(String.format("2. 如有疑问，请联系客服 %s", Config.servicePhone));
        ssb.setSpan(new ForegroundColorSpan(CommonUtil.getColorCompat(this, R.color.color_66)), 0, 14, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(CommonUtil.getColorCompat(this, R.color.color_ff39)), 14, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        moneyresultUsedTips.setText(ssb);
    }

    private void showOrderInfo() {
        if (orderData != null) {
            moneyresultBody.setVisibility(View.VISIBLE);
            // For "¥ 50.00", index 0 (the ¥ sign) is 20dp, and everything from index 1 (the space
            // and digits) is 35dp.
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("¥ %s", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(orderData, "amountmoney"))));
            ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(35, true), 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            moneyresultTxt.setText(ssb);

            moneyresultItem1.setText(ModelUtil.getString(orderData, "orderno"));
            // The order's createtime, read as a long, is formatted by DateUtil using the pattern
            // "yyyy-MM-dd HH:mm".
            moneyresultItem2.setText(DateUtil.formatTime(ModelUtil.getLong(orderData, "createtime"), "yyyy-MM-dd HH:mm"));
            String phone = ModelUtil.getString(orderData, "phone");
            // The phone is masked with the same rule as on the recharge screen: numbers longer
            // than 7 characters keep the first 3 and last 4 around "****".
            if (phone.length() > 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
            }
            moneyresultItem3.setText(phone);
            // The redeem-code row appears only when the order carries a non-empty code. Otherwise
            // its text is cleared and the row is removed from the layout.
            if (!TextUtils.isEmpty(ModelUtil.getString(orderData, "redeemcode"))) {
                moneyresultItem4Layout.setVisibility(View.VISIBLE);
                moneyresultItem4.setText(ModelUtil.getString(orderData, "redeemcode"));
            } else {
                moneyresultItem4.setText("");
                moneyresultItem4Layout.setVisibility(View.GONE);
            }
        }
    }

    private void callService() {
        // Only the confirm button has a callback. ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call itself.
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through returnBtn so it also returns 2001 to the recharge screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        }
        // 屏蔽对焦键和相机键
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
