/*
 * Shows one prescription, fetched by the id in the prescriptionid extra. onCreate binds the views,
 * hides the body, sets up the drug list in initViews and then posts the request. onObjectResult
 * stores the data object and image domain in fields. showPrescription then fills the text lines,
 * drug list and three signature images from them. The title buttons close the screen or offer to
 * dial customer service. personal_btn opens ChatDetailActivity for the prescription's order, and
 * the back key goes through the return button.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.sellalin.user.ui.adapter.PrescripDetailAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;

import org.json.JSONObject;

public class PrescripDetailActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightimgBtn;
    @BindView(R.id.prescripdetail_number_txt)
    TextView prescripNumberTxt;
    @BindView(R.id.prescripdetail_time_txt)
    TextView prescripTimeTxt;
    @BindView(R.id.prescripdetail_name_txt)
    TextView prescripNameTxt;
    @BindView(R.id.prescripdetail_age_txt)
    TextView prescripAgeTxt;
    @BindView(R.id.prescripdetail_detail_txt)
    TextView prescripDetailTxt;
    @BindView(R.id.prescripdetail_recycylerview)
    RecyclerView recycylerview;
    @BindView(R.id.prescripdetail_img)
    ImageView prescripImg;
    @BindView(R.id.prescripdetail_img1)
    ImageView prescripImg1;
    @BindView(R.id.prescripdetail_img2)
    ImageView prescripImg2;
    @BindView(R.id.prescripdetail_body)
    LinearLayout prescripBody;

    private String prescriptionId;
    private PrescripDetailAdapter adapter;

    /**
     * Taken from the response's doctpicdomain and passed with each signature image path to
     * ImageLoad.
     */
    private String imageDomain;
    /**
     * Starts as an empty object, not null, so a personal_btn click before the response arrives
     * still has an object to read orderid from; onObjectResult replaces it.
     */
    private JSONObject prescription = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescripdetail_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        prescriptionId = getIntent().getStringExtra("prescriptionid");
        initViews();
        progressUtil.show(null, "加载中...", false);
        loadPrescription();
    }

    /**
     * One handler for three buttons, told apart by view id; PrescripDetailActivity_ViewBinding
     * attaches it to each.
     */
    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.personal_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
            case R.id.personal_btn: {
                Intent intent = new Intent(this, ChatDetailActivity.class);
                // The chat screen gets the prescription's orderid, not the prescription id.
                intent.putExtra("orderid", ModelUtil.getString(prescription, "orderid"));
                startActivityForResult(intent, 1010);
            } break;
            default:
                break;
        }
    }

    private void initViews() {
        titleTxt.setText("处方记录");
        // Hidden until showPrescription has data to put in it.
        prescripBody.setVisibility(View.GONE);
        returnBtn.setVisibility(View.VISIBLE);
        rightimgBtn.setVisibility(View.VISIBLE);
        recycylerview.setNestedScrollingEnabled(false);
        recycylerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrescripDetailAdapter();
        recycylerview.setAdapter(adapter);
    }

    private void loadPrescription() {
        HttpParamModel param = HttpParamModel.create();
        param.put("prescriptionid", prescriptionId);
        httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.getPrescriptionUrl, param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject jData) {
                // showPrescription checks prescription for null, so if getObject gives null the
                // body stays hidden.
                prescription = ModelUtil.getObject(jData, "data");
                imageDomain = ModelUtil.getString(jData, "doctpicdomain");
                showPrescription();
            }
        });
    }

    private void showPrescription() {
        if (prescription != null) {
            prescripBody.setVisibility(View.VISIBLE);
            prescripNumberTxt.setText(String.format("编号：%s", ModelUtil.getString(prescription, "presno")));
            // createtime is read as a long and shown as a date only, in yyyy-MM-dd form.
            prescripTimeTxt.setText(String.format("时间：%s", DateUtil.formatTime(ModelUtil.getLong(prescription, "createtime"), "yyyy-MM-dd")));
            prescripNameTxt.setText(String.format("姓名：%s", ModelUtil.getString(prescription, "name")));
            prescripAgeTxt.setText(String.format("年龄：%s岁", ModelUtil.getString(prescription, "age")));
            prescripDetailTxt.setText(String.format("临床诊断：%s", ModelUtil.getString(prescription, "diagnosis")));

            adapter.setData(ModelUtil.getArray(prescription, "druglist"));
            // Each signature path is resolved against imageDomain: docsignimg goes to prescripImg,
            // trialsignimg to prescripImg1 and reviewsignimg to prescripImg2.
            ImageLoad.loadImage(PrescripDetailActivity.this, imageDomain, ModelUtil.getString(prescription, "docsignimg"), prescripImg);
            ImageLoad.loadImage(PrescripDetailActivity.this, imageDomain, ModelUtil.getString(prescription, "trialsignimg"), prescripImg1);
            ImageLoad.loadImage(PrescripDetailActivity.this, imageDomain, ModelUtil.getString(prescription, "reviewsignimg"), prescripImg2);
        }
    }

    private void callService() {
        // Only the confirm button has a callback. ACTION_DIAL opens the dialer with
        // Config.servicePhone filled in rather than placing the call.
        alertDialogUtil.showDialog("", "是否确认拨打客服" + "\n" + Config.servicePhone,
                "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL)
                                .setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through returnBtn.performClick so it takes the same onclick path as the
        // title button; focus and camera keys are consumed and do nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS
                || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only calls super, so returning from the chat screen (request 1010) doesn't reload the
     * prescription.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
