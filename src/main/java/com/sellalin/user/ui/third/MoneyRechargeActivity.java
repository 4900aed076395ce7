/*
 * Runs the recharge screen for one account. It reads a user JSON and an integer amountType from
 * the launching Intent, shows the masked user details and the payment label, then checks the typed
 * amount or code. submitRecharge posts an order to the URL that getRechargeUrl picks, keeps the
 * response in payResult, and then either opens MoneyResultActivity directly (type 5) or passes the
 * data to startWxPay or startAlipay from BasePayActivity. The onPay* callbacks continue from there
 * and read the same payResult, so they depend on a successful submit having filled it. A 2001
 * result coming back on request code 1017 closes this screen too.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.filter.TextChange;
import com.sellalin.user.filter.TextChangeClear;
import com.sellalin.user.filter.TextChangeHandler;
import com.sellalin.user.ui.base.BasePayActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.mode.PayTypeEnum;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONObject;

public class MoneyRechargeActivity extends BasePayActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, through
     * MoneyRechargeActivity_ViewBinding, and are set back to null by its unbind.
     */
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recharge_item1_txt)
    TextView rechargeItem1Txt;
    @BindView(R.id.recharge_item2_txt)
    TextView rechargeItem2Txt;
    @BindView(R.id.recharge_item3_txt)
    TextView rechargeItem3Txt;
    @BindView(R.id.recharge_item4_txt)
    TextView rechargeItem4Txt;
    @BindView(R.id.recharge_item5_img)
    ImageView rechargeItem5Img;
    @BindView(R.id.recharge_item6_txt)
    TextView rechargeItem6Txt;
    @BindView(R.id.recharge_amount_txt)
    EditText rechargeAmountTxt;
    @BindView(R.id.recharge_amount_clear)
    ImageButton rechargeAmountClear;
    @BindView(R.id.recharge_amount_tips)
    TextView rechargeAmountTips;
    @BindView(R.id.recharge_amount_btn)
    TextView rechargeAmountBtn;
    @BindView(R.id.recharge_body)
    LinearLayout rechargeBody;


    /**
     * Replaced in onCreate by whatever ModelUtil.parseObject returns for the "data" extra;
     * showUserInfo fills the screen only when this is non-null.
     */
    private JSONObject userInfo = new JSONObject();
    /**
     * Filled from the "data" object of the order response; onPayCompleted, onPayCancelled (its
     * orderid) and the result screen all read it afterwards.
     */
    private JSONObject payResult = new JSONObject();
    /**
     * Comes from the "amountType" extra and defaults to 1. Type 5 takes a code sent as
     * "redeemcode", types 1 and 2 take a whole-number amount sent as "amountmoney", and 1 and 2
     * also choose which pay SDK call follows.
     */
    private int amountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyrecharge_layout);
        systemBarUtil.setup(this);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout, and initViews and showUserInfo both touch bound fields.
        ButterKnife.bind(this);

        userInfo = ModelUtil.parseObject(getIntent().getStringExtra("data"));
        amountType = getIntent().getIntExtra("amountType", 1);

        initViews();
        showUserInfo();
    }

    @OnClick({R.id.title_return_btn, R.id.recharge_amount_btn, R.id.recharge_amount_clear})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                // The result is set before finish so the caller receives 2001; onKeyDown sends the
                // back key through this same branch.
                setResult(2001);
                finish();
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.recharge_amount_clear:
                // Clearing also hides the minimum-amount tip, because the text watcher only ever
                // hides that tip for an empty field.
                if (!TextUtils.isEmpty(rechargeAmountTxt.getText().toString())) {
                    rechargeAmountTxt.setText("");
                    rechargeAmountTips.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.recharge_amount_btn:
                // submitRecharge runs only when ClickUtil.isClickAllowed() permits it, which
                // throttles repeated taps on the submit button.
                if (ClickUtil.isClickAllowed()) {
                    submitRecharge();
                }
                break;
        }
    }

    private void initViews() {
        titleTxt.setText("充值");
        returnBtn.setVisibility(View.VISIBLE);

        // The body stays hidden until showUserInfo finds a non-null userInfo.
        rechargeBody.setVisibility(View.GONE);

        rechargeAmountTxt.setFilters(new InputFilter[]{new EditFilter()});
        // TextChangeClear ties the clear button to the field's text, and the second watcher
        // controls the tip.
        rechargeAmountTxt.addTextChangedListener(new TextChangeClear(rechargeAmountTxt, rechargeAmountClear));
        rechargeAmountTxt.addTextChangedListener(new TextChange(rechargeAmountTxt, new TextChangeHandler() {
            @Override
            public void handleTextChange(EditText editText) {
                // Outside type 5, a non-empty entry below 10 shows the tip: "9" shows it and "10"
                // hides it. An empty field, or any entry for type 5, keeps the tip invisible.
                if (rechargeAmountTxt != null) {
                    if (TextUtils.isEmpty(editText.getText().toString()) == false) {
                        if (amountType != 5) {
                            if (Integer.parseInt(editText.getText().toString()) < 10) {
                                rechargeAmountTips.setVisibility(View.VISIBLE);
                            } else {
                                rechargeAmountTips.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            rechargeAmountTips.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        rechargeAmountTips.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }));
    }

    private void showUserInfo() {
        if (userInfo != null) {
            rechargeBody.setVisibility(View.VISIBLE);
            rechargeItem1Txt.setText(ModelUtil.getString(userInfo, "name"));
            rechargeItem2Txt.setText(ModelUtil.getString(userInfo, "userno"));
            String phone = ModelUtil.getString(userInfo, "phone");
            // Numbers longer than 7 characters keep their first 3 and last 4 characters around
            // "****", so "12345678901" becomes "123****8901". Shorter numbers are shown as they
            // are.
            if (phone.length() > 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
            }
            rechargeItem3Txt.setText(phone);
            // The wallet balance is shown with two decimals and a 元 suffix.
            rechargeItem4Txt.setText(String.format("%s元", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(userInfo, "walletbalance"))));

            // Each PayTypeEnum case sets the label, hint and icon. Wx and Ali limit the keyboard
            // to digits, while RechargeableCard keeps the layout's own input type so a code can be
            // typed.
            switch (PayTypeEnum.getByValue(amountType)) {
                case Wx:
                    rechargeItem6Txt.setText("微信充值");
                    rechargeAmountTxt.setHint("请输入金额（最低10元）");
                    rechargeItem5Img.setImageResource(R.drawable.money_recharge_item2);
                    rechargeAmountTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case Ali:
                    rechargeItem6Txt.setText("支付宝充值");
                    rechargeAmountTxt.setHint("请输入金额（最低10元）");
                    rechargeItem5Img.setImageResource(R.drawable.money_recharge_item3);
                    rechargeAmountTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case RechargeableCard:
                    rechargeItem6Txt.setText("充值卡充值");
                    rechargeAmountTxt.setHint("请输入兑换码");
                    rechargeItem5Img.setImageResource(R.drawable.money_recharge_item1);
                    break;
            }
        }
    }

    private void submitRecharge() {
        String amount = rechargeAmountTxt.getText().toString();
        // Type 5 only requires a non-empty code. Types 1 and 2 require an integer of at least 10,
        // the same bound the live tip uses. Other types go ahead unchecked.
        if (amountType == 5 && TextUtils.isEmpty(amount)) {
            alertDialogUtil.showMessage("请输入兑换码");
            return;
        }
        if (amountType == 1 || amountType == 2) {
            if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) < 10) {
                alertDialogUtil.showMessage("请输入金额（最低10元）");
                return;
            }
        }
        final HttpParamModel param = HttpParamModel.create();
        // The server key depends on the type: a code goes as "redeemcode" and a money amount as
        // "amountmoney".
        if (amountType == 5) {
            param.put("redeemcode", amount);
        } else {
            param.put("amountmoney", amount);
        }
        // The progress dialog is shown before the post, and the onError handler below dismisses
        // it.
        progressUtil.show(null, "加载中...", false);
        httpUtil.postRequest(this, this.getClass().getName(), getRechargeUrl(), param, new HttpResponseHandler() {
            @Override
            public void onError(int httpErrorNumber) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject obj) {
                // The response data is stored in the field, not a local, because the pay callbacks
                // and the result screen read it later.
                payResult = ModelUtil.getObject(obj, "data");
                int result = ModelUtil.getInt(obj, "result");

                // For type 5 the server response completes the recharge, so the flow goes straight
                // to the result screen. Type 1 passes the whole data object to startWxPay, and
                // type 2 passes only its "orderinfo" string to startAlipay.
                if (result > 0) {
                    if (amountType == 5) {
                        Intent intent = new Intent(MoneyRechargeActivity.this, MoneyResultActivity.class);
                        intent.putExtra("payData", payResult.toString());
                        startActivityForResult(intent, 1017);
                    } else {
                        if (amountType == 1) {
                            startWxPay(payResult);
                        } else if (amountType == 2) {
                            startAlipay(ModelUtil.getString(payResult, "orderinfo"));
                        }
                    }
                }
            }
        });
    }


    /**
     * payResult carries the orderid, which MoneyResultActivity uses to reload the finished order.
     * Request code 1017 lets onActivityResult catch its 2001.
     */
    @Override
    public void onPayCompleted() {
        Intent intent = new Intent(this, MoneyResultActivity.class);
        intent.putExtra("payData", payResult.toString());
        startActivityForResult(intent, 1017);
    }

    @Override
    public void onPayFailed() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A cancel still triggers a check of the order by orderid. The result screen opens only when
     * the server reports status 2 with paystatus 1; otherwise the user stays here.
     */
    @Override
    public void onPayCancelled() {
        progressUtil.show(null, "支付中...", false);
        HttpParamModel param = HttpParamModel.create();
        param.put("orderid", ModelUtil.getString(payResult, "orderid"));
        httpUtil.postRequest(this, this.getClass().getName(), Config.URL.getRechargeableOrderUrl, param, new HttpResponseHandler() {
            @Override
            public void onError(int httpErrorNumber) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject obj) {
                int result = ModelUtil.getInt(obj, "result");

                if (result > 0) {
                    JSONObject data = ModelUtil.getObject(obj, "data");
                    if (ModelUtil.getInt(data, "status") == 2 && ModelUtil.getInt(data, "paystatus") == 1) {
                        Intent intent = new Intent(MoneyRechargeActivity.this, MoneyResultActivity.class);
                        intent.putExtra("payData", payResult.toString());
                        startActivityForResult(intent, 1017);
                    }
                }
            }
        });
    }

    /**
     * Type 5 uses the redeem order URL and type 1 the app order URL for startWxPay. Every other
     * value, including 2, falls through to the Alipay app order URL.
     */
    private String getRechargeUrl() {
        if (amountType == 5) {
            return Config.URL.addRedeemOrderUrl;
        } else if (amountType == 1) {
            return Config.URL.addWechatAppOrderUrl;
        } else {
            return Config.URL.addAliAppOrderUrl;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through returnBtn so that it also sets result 2001 and hides the keyboard.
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
        // MoneyResultActivity sets 2001 on both of its exits, so this chain closes both screens
        // and passes 2001 on to whoever opened this one.
        if (requestCode == 1017 && resultCode == 2001) {
            setResult(2001);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
