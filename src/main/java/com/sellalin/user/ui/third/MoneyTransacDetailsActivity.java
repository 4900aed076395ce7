/*
 * Shows the details of one transaction record. onCreate reads the "id" extra, binds views, shows a
 * loading dialog and posts that id to the transaction-record endpoint. A response with a positive
 * "result" stores its "data" object and doctor picture domain, then showDetails fills the screen.
 * A moneyflag of 1 gets one colour, a "+" amount, an optional refund prefix and no doctor card;
 * any other value gets another colour, a "-" amount and a doctor card when the record has a doctor
 * object. The doctor card opens DoctorDetailActivity for that doctor, and the hardware back key
 * takes the same path as the title return button.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.DoctorDetailActivity;
import com.sellalin.user.ui.mode.TransacRecordEnum;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;

import org.json.JSONObject;

public class MoneyTransacDetailsActivity extends BaseActivity {

    /**
     * Record id taken from the launching intent's "id" extra and sent as the request's only
     * parameter.
     */
    private String transacId;
    /**
     * Prefix passed to ImageLoad with the doctor's headpic path; set from the same response as
     * transacData.
     */
    private String doctorPicDomain;
    /**
     * Starts as an empty object and is replaced in showDetails; its "id" is what the doctor button
     * sends to DoctorDetailActivity.
     */
    private JSONObject doctor = new JSONObject();
    /**
     * Replaced by the response's "data" object, which may be null, so showDetails checks it before
     * use.
     */
    private JSONObject transacData = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneydetail_layout);
        // Binding must come before initView, which writes to titleTxt and returnBtn.
        ButterKnife.bind(this);
        systemBarUtil.applyDefault(this);
        transacId = getIntent().getStringExtra("id");
        initView();

        // Shown until the request ends; the error callback is where it is dismissed.
        progressUtil.show(null, "加载中...", false);
        requestDetails();
    }

    @OnClick({R.id.title_return_btn, R.id.moneydetail_doctor_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn: {
                finish();
                break;
            }
            case R.id.moneydetail_doctor_btn: {
                Intent intent = new Intent(this, DoctorDetailActivity.class);
                intent.putExtra("doctorid", ModelUtil.getString(this.doctor, "id"));
                // Request code 1008; onActivityResult only passes results to the superclass.
                this.startActivityForResult(intent, 1008);
                break;
            }
        }
    }

    @BindView(R.id.title_txt) TextView titleTxt;
    @BindView(R.id.title_return_btn) ImageButton returnBtn;
    @BindView(R.id.moneydetail_img) ImageView moneydetailImg;
    @BindView(R.id.moneydetail_content) TextView moneydetailContent;
    @BindView(R.id.moneydetail_count) TextView moneydetailCount;
    @BindView(R.id.moneydetail_item1) TextView moneydetailItem1;
    @BindView(R.id.moneydetail_item2) TextView moneydetailItem2;
    @BindView(R.id.moneydetail_item3) TextView moneydetailItem3;
    @BindView(R.id.moneydetail_item4) TextView moneydetailItem4;
    @BindView(R.id.moneydetail_item5) TextView moneydetailItem5;
    @BindView(R.id.moneydetail_doctor_img) ImageView moneydetailDoctorImg;
    @BindView(R.id.moneydetail_name) TextView moneydetailName;
    @BindView(R.id.moneydetail_title) TextView moneydetailTitle;
    @BindView(R.id.moneydetail_hospital) TextView moneydetailHospital;
    @BindView(R.id.moneydetail_doctor_layout) LinearLayout moneydetailDoctorLayout;
    @BindView(R.id.moneydetail_body) LinearLayout moneydetailBody;
    @BindView(R.id.moneydetail_type_txt) TextView moneydetailTypeTxt;

    private void initView() {
        titleTxt.setText("交易详情");
        returnBtn.setVisibility(View.VISIBLE);
    }

    private void requestDetails() {
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("id", transacId);
        httpUtil.postRequest(this, this.getClass().getName(), Config.URL.getTransactionRecordUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int state) {
                // progressUtil is checked for null before dismissing because the callback can
                // arrive whenever the request finishes.
                if (MoneyTransacDetailsActivity.this.progressUtil != null) MoneyTransacDetailsActivity.this.progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject result) {
                // Only a positive "result" counts as success; any other value leaves the screen
                // showing its layout defaults.
                if (ModelUtil.getInt(result, "result") > 0) {
                    MoneyTransacDetailsActivity.this.transacData = ModelUtil.getObject(result, "data");
                    doctorPicDomain = ModelUtil.getString(result, "doctpicdomain");
                    showDetails();
                }
            }
        });
    }

    private void showDetails() {
        if (transacData == null) return;

        // moneyflag 1 is the incoming case: colour color_0fb8 and a "+" sign; any other value uses
        // color_ff7c and a "-" sign.
        if (ModelUtil.getInt(transacData, "moneyflag") == 1) {
            moneydetailCount.setTextColor(CommonUtil.getColorCompat(this, R.color.color_0fb8));
            // A refundflag of 1 prefixes the type name with "退款-"; the outgoing branch never adds
            // it.
            if (ModelUtil.getInt(transacData, "refundflag") == 1) {
                moneydetailContent.setText(String.format("退款-%s", ModelUtil.getString(transacData, "transactiontypename")));
            } else {
                moneydetailContent.setText(String.format("%s", ModelUtil.getString(transacData, "transactiontypename")));
            }
            // The amount is transactionmoney formatted by DoubleUtil, with the sign in front and
            // "元" after it; item4 below shows the same value unsigned.
            moneydetailCount.setText(String.format("+%s元", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(transacData, "transactionmoney"))));
        }
        else {
            moneydetailCount.setTextColor(CommonUtil.getColorCompat(this, R.color.color_ff7c));
            moneydetailContent.setText(String.format("%s", ModelUtil.getString(transacData, "transactiontypename")));
            moneydetailCount.setText(String.format("-%s元", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(transacData, "transactionmoney"))));
        }

        moneydetailItem1.setText(ModelUtil.getString(transacData, "orderno"));
        // createtime is read as a long and shown in yyyy-MM-dd HH:mm form.
        moneydetailItem2.setText(DateUtil.formatTime(ModelUtil.getLong(transacData, "createtime"), "yyyy-MM-dd HH:mm"));

        // Mask the middle of long account numbers
        String account = ModelUtil.getString(transacData, "account");
        // Strings longer than 7 characters keep their first 3 and last 4 characters around "****",
        // e.g. "12345678901" becomes "123****8901"; strings of 7 or fewer are shown unchanged.
        if (account.length() > 7) {
            String firstThree = account.substring(0, 3);
            String lastFour = account.substring(account.length() - 4, account.length());
            account = firstThree + "****" + lastFour;
        }

        moneydetailItem3.setText(account);
        moneydetailItem4.setText(String.format("%s元", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(transacData, "transactionmoney"))));
        moneydetailItem5.setText(ModelUtil.getString(transacData, "transactiontypename"));

        // The numeric transactiontype is mapped to an enum constant that selects the icon;
        // constants without a case leave moneydetailImg as it was.
        switch (TransacRecordEnum.getByValue(ModelUtil.getInt(transacData, "transactiontype"))) {
            case Rechargeable: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item1);
                break;
            }
            case Wechat: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item2);
                break;
            }
            case Ali: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item3);
                break;
            }
            case Department: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item4);
                break;
            }
            case Phone: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item5);
                break;
            }
            case Outpatient: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item6);
                break;
            }
            case Graphic: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item7);
                break;
            }
            case Video: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item8);
                break;
            }
            case VIP: {
                moneydetailImg.setImageResource(R.drawable.moneydetail_item9);
                break;
            }
        }

        // Reassigning doctor here also changes what the doctor button sends, so a record without a
        // doctor leaves it null.
        this.doctor = ModelUtil.getObject(transacData, "doctor");
        // The doctor card is hidden both when there is no doctor and for incoming records, even if
        // those carry a doctor object.
        if (doctor == null || ModelUtil.getInt(transacData, "moneyflag") == 1) {
            moneydetailDoctorLayout.setVisibility(View.GONE);
            return;
        }
        moneydetailDoctorLayout.setVisibility(View.VISIBLE);
        moneydetailTypeTxt.setText(ModelUtil.getString(transacData, "transactiontypename"));
        // doctor_default is the drawable handed to ImageLoad for the headpic image.
        ImageLoad.loadImage(this, doctorPicDomain, ModelUtil.getString(doctor, "headpic"), R.drawable.doctor_default, moneydetailDoctorImg);
        moneydetailName.setText(ModelUtil.getString(doctor, "name"));
        // Title and department share one line, separated by a space.
        moneydetailTitle.setText(String.format("%s %s", ModelUtil.getString(doctor, "title"), ModelUtil.getString(doctor, "department")));
        moneydetailHospital.setText(ModelUtil.getString(doctor, "hospital"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back goes through the return button so it ends in the same finish() call as a
                // tap.
                returnBtn.performClick();
                return true;
            }
            // Swallow focus and camera keys
            case KeyEvent.KEYCODE_FOCUS:
            // Returning true consumes focus and camera keys so the superclass never receives them.
            case KeyEvent.KEYCODE_CAMERA: {
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
