/*
 * Lets the user pick items from a server-supplied list shown as toggleable tags, then places a
 * phone-consultation order for them and routes to the next step based on the order's state.
 * onCreate lays out and scales the header, then loadDepartments fetches the list into departments
 * and showDepartments draws it through renderTags. Tapping a tag toggles its JSONObject in
 * selectedTags and redraws the whole set. The consult button sends the selected ids through
 * requestConsultation; the reply is kept in orderInfo and decides between the profile form,
 * payment, a free-order success screen and a waiting dialog. The change button reloads the list
 * and drops the current selection.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.ui.third.DepartmentDetailActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepartmentActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;

    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    /**
     * Rows from the last successful list response; it starts empty, so showDepartments does
     * nothing until data arrives.
     */
    private JSONArray departments = new JSONArray();
    /**
     * Order data from the last consultation reply; the waiting dialog reads its "orderid" later.
     */
    private JSONObject orderInfo = new JSONObject();
    @BindView(R.id.department_body)
    RelativeLayout departmentBody;
    @BindView(R.id.department_top)
    ImageView departmentTop;
    @BindView(R.id.department_layout)
    LinearLayout departmentLayout;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.department_bj_layout)
    RelativeLayout departmentBjLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_layout);
        systemBarUtil.applyDefault(this);
        ButterKnife.bind(this);
        initView();
        progressUtil.show(null, "加载中...", false);
        loadDepartments();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn,R.id.department_btn,R.id.department_changeone_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // Result code 2001 is set on every exit through the return button, including the
                // hardware back key by way of onKeyDown.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn://客服
                callCustomerService();
                break;
            case R.id.department_btn:
                if(ClickUtil.canClick()){
                    requestConsultation();
                }
                break;
            case R.id.department_changeone_layout:
                // Reloading clears selectedTags in the response handler, so any tags picked
                // earlier are forgotten.
                if(ClickUtil.canClick()){
                    progressUtil.show(null, "加载中...", false);
                    loadDepartments();
                }
                break;
        }
    }

    private void initView(){
        titleTxt.setText("电话咨询");
        // The button row and body start hidden and appear only after a non-empty list has been
        // shown.
        btnLayout.setVisibility(View.GONE);
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
        departmentBody.setVisibility(View.GONE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This is the screen width in dp divided by a 360dp reference, so multiplying by it and by
        // density gives a fixed fraction of the screen width in pixels. For example, a 1080px-wide
        // screen gets side margins of 6*1080/360 = 18px and a top margin of 135*1080/360 = 405px,
        // whatever its density.
        float scaleWidth = (float)dm.widthPixels/dm.density/360;
        float scaleDensity = dm.density;

        ViewGroup.MarginLayoutParams para1=(ViewGroup.MarginLayoutParams) departmentLayout.getLayoutParams();
        para1.setMargins((int)(6*scaleWidth*scaleDensity),(int)(135*scaleWidth*scaleDensity),(int)(6*scaleWidth*scaleDensity),0);
        departmentLayout.setLayoutParams(para1);

        CommonUtil.scaleView(departmentTop,375,185,this);
    }
    /**
     * Posts with no parameters; only a reply whose "result" is above 0 replaces the list, so a
     * zero or failed result leaves the current tags on screen.
     */
    private void loadDepartments(){
        HttpParamModel paramModel = HttpParamModel.create();
        httpUtil.postRequest(this, getClass().getName(), Config.URL.symptomsListUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                if (progressUtil != null) {
                    progressUtil.dismiss();
                }
            }

            @Override
            public void onObjectResult(JSONObject response) {
                if (ModelUtil.getInt(response, "result") > 0) {
                    // Selection is cleared because selectedTags matches entries by object identity
                    // (JSONObject does not override equals), and the fresh array holds new objects
                    // that the old entries could never match.
                    selectedTags.clear();
                    departments = ModelUtil.getJSONArray(response, "data");
                    showDepartments();
                }
            }
        });
    }
    /**
     * An empty list leaves the screen as it is rather than showing an empty body.
     */
    private void showDepartments() {
        if (departments.length() > 0) {
            renderTags(departments);

            btnLayout.setVisibility(View.VISIBLE);
            departmentBjLayout.setBackgroundResource(R.drawable.department_bj);
            // The reveal animation runs only the first time; later reloads just redraw the tags.
            if(departmentBody.getVisibility() == View.GONE){
                CommonUtil.showWithAnimation(departmentBody,500,null, true);
            }
        }
    }

    /**
     * Sends the selected ids as a JSON array string such as ["3","7"], or "[]" when nothing is
     * picked, then branches on the order data in the reply.
     */
    private void requestConsultation(){
        HttpParamModel paramModel = HttpParamModel.create();
        paramModel.put("diseaselist", selectedDepartmentIds().toString());
        progressUtil.show(null, "加载中...", false);
        httpUtil.postRequest(this, getClass().getName(), Config.URL.addPhoneOrderUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                if (progressUtil != null) {
                    progressUtil.dismiss();
                }
            }

            @Override
            public void onObjectResult(JSONObject response) {

                if (ModelUtil.getInt(response, "result") > 0) {
                    // If isinformation is anything but 1, the user goes to PersonalDataActivity
                    // first. Otherwise status 0 means unpaid: isfree 1 skips payment and goes to
                    // PaySuccessfulActivity, and any other isfree value goes to PayOrderActivity.
                    // A non-zero status shows the waiting dialog instead.
                    orderInfo = ModelUtil.getJSONObject(response, "data");
                    //是否填写基本信息
                    if(ModelUtil.getInt(orderInfo,"isinformation") == 1){
                        //是否支付
                        if(ModelUtil.getInt(orderInfo,"status") == 0){
                            if(ModelUtil.getInt(orderInfo,"isfree") == 1){//是否免费
                                Intent intent = new Intent(DepartmentActivity.this, PaySuccessfulActivity.class);
                                intent.putExtra("ordertype",2);
                                intent.putExtra("orderid",ModelUtil.getString(orderInfo,"orderid"));
                                startActivityForResult(intent, 1006);
                            } else {
                                Intent intent = new Intent(DepartmentActivity.this, PayOrderActivity.class);
                                intent.putExtra("ordertype",2);
                                intent.putExtra("orderid",ModelUtil.getString(orderInfo,"orderid"));
                                startActivityForResult(intent, 1004);
                                // overridePendingTransition(0, 0) opens the payment screen without
                                // an animation; only this branch does so.
                                DepartmentActivity.this.overridePendingTransition(0, 0);
                            }
                        } else {//订单进行中
                            showWaitingDialog();
                        }
                    } else {
                        Intent intent = new Intent(DepartmentActivity.this, PersonalDataActivity.class);
                        intent.putExtra("intentType", 1);
                        startActivityForResult(intent, 1002);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds every tag from scratch on each call; removeAllViews runs first so repeat calls
     * don't stack duplicates. Selected tags get the filled background and white text.
     */
    private void renderTags(JSONArray jsonArray){
        flexboxlayout.removeAllViews();
        for(int i = 0; i < jsonArray.length(); i++){
            JSONObject json = ModelUtil.getJSONObjectAt(jsonArray,i);
            View tagItemView  = getLayoutInflater().inflate(R.layout.activity_department_tagitem, null);
            TextView textView= (TextView) tagItemView.findViewById(R.id.department_value);
            textView.setText(ModelUtil.getString(json,"value"));
            if(selectedTags.contains(json)){
                textView.setBackgroundResource(R.drawable.tag_y_item);
                textView.setTextColor(CommonUtil.getColor(DepartmentActivity.this,R.color.color_white));
            } else {
                textView.setBackgroundResource(R.drawable.tag_n_item);
                textView.setTextColor(CommonUtil.getColor(DepartmentActivity.this,R.color.color_66));
            }
            // The row's JSONObject is stored on the view so the shared click code can tell which
            // entry was tapped.
            textView.setTag(json);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject json = (JSONObject) v.getTag();
                    if(selectedTags.contains(json)){
                        selectedTags.remove(json);
                    } else {
                        selectedTags.add(json);
                    }
                    // Toggling redraws the whole list so every tag's style matches selectedTags
                    // again.
                    renderTags(departments);
                }
            });

            flexboxlayout.addView(tagItemView);
        }
    }

    /**
     * Entries in tap order, compared by identity with the objects in departments; cleared on every
     * successful reload.
     */
    private List<JSONObject> selectedTags = new ArrayList<JSONObject>();
    /**
     * Maps each selected entry to its "id" string, keeping tap order.
     */
    private JSONArray selectedDepartmentIds(){
        JSONArray jsonArray = new JSONArray();
        for(int i = 0;i < selectedTags.size(); i++){
            jsonArray.put(ModelUtil.getString(selectedTags.get(i),"id"));
        }
        return jsonArray;
    }

    private void showWaitingDialog(){
        // The confirm button opens DepartmentDetailActivity for the order id kept in orderInfo.
        alertDialogUtil.showDialog("电话订单进行中", "等待过程1-7分钟，请您耐心等待", "取消", null, "进入订单",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        Intent intent = new Intent(DepartmentActivity.this, DepartmentDetailActivity.class);
                        intent.putExtra("orderid",ModelUtil.getString(orderInfo,"orderid"));
                        startActivityForResult(intent, 1005);
                    }
                });
    }

    //拨打客服
    private void callCustomerService() {
        // Only the confirm button acts: it opens the dialer with Config.servicePhone filled in,
        // without placing the call.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the return button, so it also sets result 2001 before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
