/*
 * Shows the payment-failed result screen and lets the user retry the payment or leave. onCreate
 * reads the doctor id, order type, payment method and a JSON array of selected diseases from the
 * intent. Retrying posts the diseases and doctor id to the payment URL chosen by getPayUrl, then
 * hands the orderInfo string from the response's data object to startAlipay from BasePayActivity.
 * Cancel, the title return button and the back key each set result 2001 and finish.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BasePayActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayErrorfulActivity extends BasePayActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    /**
     * Payment method; 1 selects the WeChat URLs, and any other value selects the Ali URLs.
     */
    private int selectType = 1;
    private JSONArray selectedDiseases = new JSONArray();
    private JSONObject orderInfo = new JSONObject();
    private String doctorId;// 医生id
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payerror_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        doctorId = getIntent().getStringExtra("doctorid");
        orderType = getIntent().getIntExtra("ordertype", 0);
        selectType = getIntent().getIntExtra("selectType", 1);
        // The selectValue extra parsed back into an array; submitPayment sends it as its string
        // form.
        selectedDiseases = ModelUtil.parseArray(getIntent().getStringExtra("selectValue"));// 选中的值
        initViews();
    }

    /**
     * Cancel and return behave the same way; a retry goes ahead only when ClickUtil.isValidClick()
     * allows it.
     */
    @OnClick({R.id.title_return_btn, R.id.pay_error_cancel, R.id.pay_error_submit,R.id.title_right_img_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                setResult(2001);
                finish();
                break;
            case R.id.pay_error_cancel:
                setResult(2001);
                finish();
                break;
            case R.id.pay_error_submit:
                if (ClickUtil.isValidClick()) {
                    submitPayment();
                }
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
        }
    }


    private void initViews(){
        titleTxt.setText("付款结果");
        //是否显示客服
        rightImgBtn.setVisibility(View.VISIBLE);
        //是否显示返回按钮
        returnBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 重新发起支付
     */
    private void submitPayment(){
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("diseaselist", selectedDiseases.toString());
        paramModel.put("doctorid", doctorId);// 医生id
        progressUtil.showProgress(null,"支付中...",false);
        httpUtil.postRequest(this, getClass().getName(), getPayUrl(), paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int httpcode) {
                // Dismisses the progress dialog only on an HTTP error; onObjectResult does not
                // dismiss it.
                progressUtil.dismissProgress();
            }

            @Override
            public void onObjectResult(JSONObject jsonObject) {
                // 创建成功
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    orderInfo = ModelUtil.getObject(jsonObject, "data");
                    startAlipay(ModelUtil.getString(orderInfo, "orderInfo"));
                }
            }
        });
    }

    /**
     * orderType 1 selects the answer URLs and any other value, including 0 when the extra is
     * missing, selects the phone URLs. For example, ordertype 1 with selectType 2 gives
     * answerAliPayUrl.
     */
    private String getPayUrl() {
        if (orderType == 1) {
            return selectType == 1 ? Config.URL.answerWeChatPayUrl : Config.URL.answerAliPayUrl;
        } else {
            return selectType == 1 ? Config.URL.phoneWeChatPayUrl : Config.URL.phoneAliPayUrl;
        }
    }

    /**
     * 拨打客服电话
     */
    private void callService(){
        // ACTION_DIAL only opens the dialer with the service number; nothing is dialed
        // automatically.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    @Override
    public void onPayCompleted() {

    }

    @Override
    public void onPayCancelled() {

    }

    @Override
    public void onPayFailed() {

    }

    /**
     * Back reuses the title button's click so it sets the same result; focus and camera keys are
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
