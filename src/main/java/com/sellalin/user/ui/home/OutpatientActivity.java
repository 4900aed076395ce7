/*
 * Shows a consultation screen where the user picks symptom tags fetched from the server and
 * submits them to create a picture-and-text consultation order. onCreate lays out and sizes the
 * views, then starts loadTags behind a progress dialog; a successful load replaces diseaseList,
 * clears selectedTags and hands off to onTagsLoaded, which renders the tags and reveals the body.
 * Tapping a tag toggles its JSONObject in selectedTags and redraws the whole list from
 * diseaseList. Submitting posts the selected ids, and the reply's data object decides whether the
 * user goes to the profile screen, a free-order success screen, the payment screen, or a dialog
 * about an order still in progress.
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
import com.sellalin.user.ui.third.ChatDetailActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutpatientActivity extends BaseActivity{

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.outpatient_body)
    RelativeLayout outpatientBody;
    @BindView(R.id.outpatient_top)
    ImageView outpatientTop;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.outpatient_layout)
    LinearLayout outpatientLayout;
    @BindView(R.id.outpatient_bj_layout)
    RelativeLayout outpatientBjLayout;
    /**
     * Last tag array the server returned; every toggle re-renders from it, and a reload replaces
     * it.
     */
    private JSONArray diseaseList = new JSONArray();
    /**
     * Kept after submission so the in-progress dialog's callback can still read its orderid.
     */
    private JSONObject orderInfo = new JSONObject();// 订单信息
    /**
     * Matched by JSONObject reference, since org.json does not override equals, so a selection
     * only stays highlighted while the same objects are read back from diseaseList; loadTags
     * clears it because reloaded objects would never match.
     */
    private List<JSONObject> selectedTags = new ArrayList<JSONObject>();// 选中的标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        initViews();
        progressUtil.showProgress(null,"加载中...",false);
        loadTags();
    }


    /**
     * The return button sets result 2001 before finishing. Reloading and submitting go ahead only
     * when ClickUtil.isValidClick() allows it; the customer-service button has no such check.
     */
    @OnClick({R.id.title_return_btn, R.id.outpatient_changeone_layout, R.id.outpatient_btn,R.id.title_right_img_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                setResult(2001);
                finish();
                break;
            case R.id.outpatient_changeone_layout:
                if (ClickUtil.isValidClick()) {
                    progressUtil.showProgress(null,"加载中...",false);
                    loadTags();
                }
                break;
            case R.id.outpatient_btn:
                if (ClickUtil.isValidClick()) {
                    submitConsultation();
                }
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
        }
    }


    /**
     * Also hides the submit bar and the body until tags arrive, and scales the content margins to
     * the screen width.
     */
    private void initViews(){
        titleTxt.setText("图文咨询");
        //是否显示提交
        btnLayout.setVisibility(View.GONE);
        //是否显示返回按钮
        returnBtn.setVisibility(View.VISIBLE);
        //是否显示客服
        rightImgBtn.setVisibility(View.VISIBLE);
        outpatientBody.setVisibility(View.GONE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in dp divided by 360, so a 1080 px screen at density 3 (360 dp) gives 1.0.
        float sizeScale = metrics.widthPixels / metrics.density / 360;
        float dens = metrics.density;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) outpatientLayout.getLayoutParams();
        // Side margin of 6 scaled dp converted to pixels; with scale 1.0 and density 3 this is 18
        // px, and the top margin below is 129 × 1.0 × 3 = 387 px.
        int H = (int) (6 * sizeScale * dens);
        layoutParams.setMargins(H, (int) (sizeScale * 129 * dens), H, 0);
        outpatientLayout.setLayoutParams(layoutParams);
        CommonUtil.setViewHeight(outpatientTop, 161, this);
    }


    /**
     * 获取问诊标签
     */
    private void loadTags(){
        HttpParamModel paramModel = HttpParamModel.create();
        httpUtil.postRequest(this, getClass().getName(), Config.URL.symptomsListUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int httpcode) {
                if (progressUtil != null) {
                    progressUtil.dismissProgress();
                }
            }

            @Override
            public void onObjectResult(JSONObject jsonObject) {
                // A result above zero counts as success; any other reply leaves the current tags
                // and selection untouched.
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    selectedTags.clear();
                    diseaseList = ModelUtil.getArray(jsonObject, "data");
                    // Runs after selectedTags is cleared, so every freshly loaded tag is drawn
                    // unselected.
                    onTagsLoaded();
                }
            }
        });
    }


    /**
     * An empty tag list changes nothing, so the body and the submit bar stay in whatever state
     * they were in.
     */
    private void onTagsLoaded(){
        if (diseaseList.length() > 0) {
            renderTags(diseaseList);
            btnLayout.setVisibility(View.VISIBLE);
            outpatientBjLayout.setBackgroundResource(R.drawable.department_bj);
            // Fades the body in only on the first successful load; later reloads just redraw the
            // tags without animating again.
            if (outpatientBody.getVisibility() == View.GONE) {
                CommonUtil.fadeIn(outpatientBody, 500, null, true);
            }
        }
    }

    /**
     * 创建图文问诊订单
     */
    private void submitConsultation(){
        HttpParamModel paramModel = HttpParamModel.create();
        // getSelectedIds returns null when nothing is selected, so diseaselist is sent as null
        // instead of "[]"; each call builds a new array.
        paramModel.put("diseaselist", getSelectedIds() != null ? getSelectedIds().toString() : null);
        progressUtil.showProgress(null,"加载中...",false);
        httpUtil.postRequest(this, getClass().getName(), Config.URL.addAnswerOrderUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int httpcode) {
                if (progressUtil != null) {
                    progressUtil.dismissProgress();
                }
            }

            @Override
            public void onObjectResult(JSONObject jsonObject) {
                if (ModelUtil.getInt(jsonObject, "result") > 0) {
                    orderInfo = ModelUtil.getObject(jsonObject, "data");
                    // Routing: isinformation 1 with status 0 opens the success screen (request
                    // 1006) when isfree is 1, otherwise the payment screen (request 1004) with no
                    // transition animation; isinformation 1 with any other status shows the
                    // in-progress dialog; isinformation other than 1 opens the profile screen with
                    // intentType 1 (request 1002).
                    if (ModelUtil.getInt(orderInfo, "isinformation") == 1) {// 1：已经完善资料，0：未完善资料
                        if (ModelUtil.getInt(orderInfo, "status") == 0) {
                            if (ModelUtil.getInt(orderInfo, "isfree") == 1) {
                                Intent intent = new Intent(OutpatientActivity.this, PaySuccessfulActivity.class);
                                intent.putExtra("ordertype", 1);
                                intent.putExtra("orderid", ModelUtil.getString(orderInfo, "orderid"));
                                startActivityForResult(intent, 1006);
                            } else {
                                Intent intent = new Intent(OutpatientActivity.this, PayOrderActivity.class);
                                intent.putExtra("ordertype", 1);
                                intent.putExtra("orderid", ModelUtil.getString(orderInfo, "orderid"));
                                startActivityForResult(intent, 1004);
                                overridePendingTransition(0, 0);
                            }
                        } else {
                            showUnfinishedOrderDialog();
                        }
                    } else {// 未完善资料
                        Intent intent = new Intent(OutpatientActivity.this, PersonalDataActivity.class);
                        intent.putExtra("intentType", 1);
                        startActivityForResult(intent, 1002);
                    }
                }
            }
        });
    }



    /**
     * Rebuilds every chip on each call. removeAllViews runs first so repeated renders don't append
     * duplicates, and the selected state of each chip is read from selectedTags.
     */
    private void renderTags(JSONArray array) {
        flexboxlayout.removeAllViews();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject data = ModelUtil.getObjectAt(array, i);
            // Inflated without a parent, so addView gives the chip the FlexboxLayout's default
            // layout params.
            View view = OutpatientActivity.this.getLayoutInflater().inflate(R.layout.activity_outpatient_tagitem, null);
            TextView tag = (TextView) view.findViewById(R.id.outpatient_value);
            tag.setText(ModelUtil.getString(data, "value"));
            if (selectedTags.contains(data)) {
                tag.setBackgroundResource(R.drawable.tag_y_item);
                tag.setTextColor(CommonUtil.getColorCompat(OutpatientActivity.this, R.color.color_white));
            } else {
                tag.setBackgroundResource(R.drawable.tag_n_item);
                tag.setTextColor(CommonUtil.getColorCompat(OutpatientActivity.this, R.color.color_66));
            }
            // Stores the tag's JSONObject on the view so the shared click handler knows which tag
            // was tapped.
            tag.setTag(data);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject selectedTag = (JSONObject) v.getTag();
                    if (selectedTags.contains(selectedTag)) selectedTags.remove(selectedTag);
                    else selectedTags.add(selectedTag);
                    renderTags(diseaseList);
                }
            });
            flexboxlayout.addView(view);
        }
    }

    /**
     * 提示有未结束的图文订单
     */
    private void showUnfinishedOrderDialog(){
        alertDialogUtil.showDialog("问诊订单进行中", "您有图文订单还未结束，点击查看详情", "取消", null, "查看详情", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                Intent intent = new Intent(OutpatientActivity.this, ChatDetailActivity.class);
                intent.putExtra("orderid", ModelUtil.getString(orderInfo, "orderid"));
                startActivityForResult(intent, 1010);
            }
        });
    }


    /**
     * Collects each selected tag's "id" string in the order the tags were tapped; for example, ids
     * 3 then 7 give ["3","7"]. Returns null when nothing is selected.
     */
    private JSONArray getSelectedIds() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedTags.size(); i++) {
            jsonArray.put(ModelUtil.getString(selectedTags.get(i), "id"));
        }
        if (jsonArray.length() <= 0) return null;
        return jsonArray;
    }

    /**
     * 拨打客服电话
     */
    private void callService() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }


    /**
     * Back is routed through returnBtn.performClick so it sets the same result code as the title
     * button; focus and camera keys are consumed and ignored.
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

    /**
     * Only forwards to the superclass; no request code is checked in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
