/*
 * Shows and edits a health record. On creation it posts to the health-info URL and copies the
 * returned height, weight and three free-text answers into the views. The submit button posts them
 * back to the update URL. Height and weight are chosen from wheel pickers: the double fields
 * height and weight hold the values sent, while heightIndex and weightIndex keep each picker's
 * position, so a reopened picker starts on the current value. Leaving through the return button or
 * back key, or after a save response, sets result code 2001 before finishing.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.PickerUtil;
import com.sellalin.user.view.switchbutton.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 健康档案
 */
public class HealthFileActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.switchbtn1)
    SwitchButton switchbtn1;
    @BindView(R.id.switchbtn2)
    SwitchButton switchbtn2;
    @BindView(R.id.healthfile_edit_layout1)
    EditText editLayout1;
    @BindView(R.id.healthfile_edit_layout2)
    EditText editLayout2;
    @BindView(R.id.healthfile_edit_layout3)
    EditText editLayout3;
    @BindView(R.id.third_height_txt)
    TextView thirdHeightTxt;
    @BindView(R.id.third_weight_txt)
    TextView thirdWeightTxt;

    /**
     * Replaced by the "data" object of a load response whose result is positive; showHealthFile
     * reads it, so it stays an empty object until such a response arrives.
     */
    private JSONObject healthFileData = new JSONObject();
    /**
     * Height taken from the picker list (100 to 319) or the loaded record; 0 means nothing was
     * loaded or picked yet, which submitHealthFile rejects.
     */
    private double height;
    private double weight;
    /**
     * Picker positions, kept in step with height and weight by showHealthFile and the picker
     * callbacks; a height of 175 maps to index 75 and a weight of 62 to index 32.
     */
    private int heightIndex;
    private int weightIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthfile_layout);
        systemBarUtil.applyDefault(this);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
        // This progress dialog is dismissed by loadHealthFile's error handler.
        progressUtil.show(null, "加载中...", false);
        loadHealthFile();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.healthfile_btn,
            R.id.third_height_layout, R.id.third_weight_layout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                // Code 2001 is returned here and after a save, so the caller sees the same code
                // either way.
                setResult(2001);
                finish();
                CommonUtil.hideKeyboard(this);
                break;
            case R.id.title_right_img_btn:
                callCustomerService();
                break;
            case R.id.healthfile_btn:
                // The submit request is only sent when ClickUtil.isClickAllowed returns true.
                if (ClickUtil.isClickAllowed()) {
                    submitHealthFile();
                }
                break;
            case R.id.third_height_layout:
                showHeightPicker();
                break;
            case R.id.third_weight_layout:
                showWeightPicker();
                break;
        }
    }

    private void initView() {
        titleTxt.setText("健康档案");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
        // Each box gets its own EditFilter instance, which replaces any filters set in the layout.
        editLayout1.setFilters(new InputFilter[]{new EditFilter()});
        editLayout2.setFilters(new InputFilter[]{new EditFilter()});
        editLayout3.setFilters(new InputFilter[]{new EditFilter()});
        // The switches only toggle visibility; a hidden box keeps its text, and submitHealthFile
        // still sends it.
        switchbtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isCheck) {
                if(isCheck){
                    editLayout1.setVisibility(View.VISIBLE);
                }else {
                    editLayout1.setVisibility(View.GONE);
                }
            }
        });
        switchbtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    editLayout2.setVisibility(View.VISIBLE);
                }else{
                    editLayout2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载健康档案
     */
    private void loadHealthFile() {
        HttpParamModel model = HttpParamModel.create();
        // The request carries only what HttpParamModel.create supplies; the response decides
        // whether the views get filled.
        httpUtil.postRequest(this, getClass().getName(), Config.URL.getHealthUrl, model, new HttpResponseHandler() {
            @Override
            public void onError(int httpStatusCode) {
                if (null != progressUtil) {
                    progressUtil.dismiss();
                }
            }

            @Override
            public void onObjectResult(JSONObject response) {
                int result = ModelUtil.getInt(response, "result");
                // Only a positive result replaces healthFileData; otherwise height and weight keep
                // their current values, which are 0 before any picker use.
                if (result > 0) {
                    healthFileData = ModelUtil.getObject(response, "data");
                    showHealthFile();
                }
            }
        });
    }

    /**
     * 显示档案
     */
    private void showHealthFile() {
        if (null != healthFileData) {
            height = ModelUtil.getDouble(healthFileData, "height");
            weight = ModelUtil.getDouble(healthFileData, "weight");
            // picker indexes: the height list starts at 100, the weight list at 30
            heightIndex = (int) height - 100;
            // The cast truncates before the offset is subtracted, so a weight of 62.8 gives index
            // 32 (the entry for 62).
            weightIndex = (int) weight - 30;
            // Loaded values show with two decimals, while picker selections show the picker's own
            // value string.
            thirdHeightTxt.setText(DoubleUtil.formatTwoDecimals(height));
            thirdWeightTxt.setText(DoubleUtil.formatTwoDecimals(weight));
            editLayout1.setText(ModelUtil.getString(healthFileData, "history"));
            editLayout2.setText(ModelUtil.getString(healthFileData, "treatment"));
            editLayout3.setText(ModelUtil.getString(healthFileData, "habitlife"));
        }
    }

    /**
     * 提交档案
     */
    private void submitHealthFile() {
        // Both 0 checks catch a value that was neither loaded nor picked; the request is only
        // built once both are nonzero.
        if (height == 0){
            alertDialogUtil.showMessage("请选择身高");
        }else if (weight == 0){
            alertDialogUtil.showMessage("请选择体重");
        }else {
        HttpParamModel model = HttpParamModel.create();
        // A double is concatenated with a decimal point, so a picked height of 175 is sent as
        // "175.0".
        model.put("height", height + "");
        model.put("weight", weight + "");
        model.put("history", editLayout1.getText().toString().trim());
        model.put("treatment", editLayout2.getText().toString().trim());
        model.put("habitlife", editLayout3.getText().toString().trim());
        progressUtil.show(null, "加载中...", false);
        httpUtil.postRequest(this, getClass().getName(), Config.URL.updateHealthUrl, model, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject response) {
                // Any object response is treated as saved: the result code is set and the screen
                // closes.
                setResult(2001);
                finish();
            }

            @Override
            public void onError(int httpStatusCode) {
                progressUtil.dismiss();
            }
        });
        }
    }

    /**
     * 选择身高
     */
    private void showHeightPicker(){
        // The picker opens on heightIndex; a selection updates the index, the label and height
        // together, and the value is parsed as an integer, so "175" stores 175.0.
        PickerUtil.show(this, heightIndex, "选择身高", buildHeightList(), new PickerUtil.ItemInterface() {
            @Override
            public void onItemSelected(int selectedIndex, String value) {
                heightIndex = selectedIndex;
                thirdHeightTxt.setText(value);
                height = Integer.parseInt(value);
            }
        });
    }

    /**
     * 体重选择
     */
    private void showWeightPicker(){
        // Works like showHeightPicker, but against the weight list and its offset of 30.
        PickerUtil.show(this, weightIndex , "选择体重", buildWeightList(), new PickerUtil.ItemInterface() {
            @Override
            public void onItemSelected(int selectedIndex, String value) {
                weightIndex = selectedIndex;
                thirdWeightTxt.setText(value);
                weight = Integer.parseInt(value);
            }
        });
    }

    /**
     * 获取身高列表
     */
    private JSONArray buildHeightList() {
        JSONArray array = new JSONArray();
        // 220 entries with values 100 to 319, so index i stands for height i + 100, as
        // showHealthFile assumes.
        for (int index = 0; index < 220; index++) {
            JSONObject dic = new JSONObject();
            ModelUtil.putInt(dic, "value", index + 100);
            array.put(dic);
        }
        return array;
    }

    /**
     * 获取体重列表
     */
    private JSONArray buildWeightList(){
        JSONArray array = new JSONArray();

        // 150 entries with values 30 to 179, matching the offset of 30 used for weightIndex.
        for (int index = 0 ; index < 150 ; index++){
            JSONObject dic = new JSONObject();
            ModelUtil.putInt(dic, "value", index + 30);
            array.put(dic);
        }
        return array;
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // Confirming opens the dialer with the number filled in; ACTION_DIAL does not place the
        // call itself.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /**
     * 手机硬件上的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the return button, so it also sets result 2001 and
        // hides the keyboard.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            returnBtn.performClick();
            return true;
        }
        // Focus and camera keys are consumed and do nothing.
        if ((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
