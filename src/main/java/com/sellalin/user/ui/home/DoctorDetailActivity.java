/*
 * Loads one doctor's profile, lets the user pick a consultation type and symptom tags, and submits
 * an order for that type. onCreate reads the doctor id from the launching intent, hides the body
 * and posts a detail request. A successful response fills doctorData, symptomList and picDomain,
 * and then showDoctorInfo draws the profile, marks each type open or closed and picks a default
 * type. Taps on type cards and tags change consultType and selectedTags, and the submit button
 * passes both into createOrder through getOrderUrl and getSelectedTagIds. The order response then
 * leads to payment, a free-order page, an in-progress dialog or a personal-data form.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.sellalin.user.ui.third.DepartmentDetailActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The view fields below are injected by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call.
 */
public class DoctorDetailActivity extends BaseActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt ;//标题
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn ;//返回
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn ;//客服呼叫
    @BindView(R.id.doctordetail_body)
    LinearLayout doctordetailBody ; //详情统一视图
    @BindView(R.id.doctordetail_img)
    ImageView doctordetailImg ;//医生头像
    @BindView(R.id.doctordetail_name_txt)
    TextView doctordetailNameTxt ;//医生昵称
    @BindView(R.id.doctor_hospital_Txt)
    TextView doctorHospitalTxt ;//所在医院
    @BindView(R.id.doctordetail_department_txt)
    TextView doctordetailDepartmentTxt ;//所在科室
    @BindView(R.id.doctordetail_title_txt)
    TextView doctordetailTitleTxt ;//医生职称
    @BindView(R.id.doctordetail_goodat_txt)
    TextView doctordetailGoodatTxt ;//擅长
    @BindView(R.id.doctordetail_img_layout1)
    RelativeLayout doctordetailImgLayout1 ;//图文问诊
    @BindView(R.id.doctordetail_img_item1)
    ImageView doctordetailImgItem1 ; //图文问诊图标
    @BindView(R.id.doctordetail_price_item1)
    TextView doctordetailPriceItem1 ; //图文问诊价格
    @BindView(R.id.doctordetail_select_btn1)
    ImageView doctordetailSelectBtn1 ; //图文问诊选择
    @BindView(R.id.doctordetail_img_layout2)
    RelativeLayout doctordetailImgLayout2 ;//电话问诊
    @BindView(R.id.doctordetail_img_item2)
    ImageView doctordetailImgItem2 ; //电话问诊图标
    @BindView(R.id.doctordetail_price_item2)
    TextView doctordetailPriceItem2 ; //电话问诊价格
    @BindView(R.id.doctordetail_select_btn2)
    ImageView doctordetailSelectBtn2 ; //电话问诊选择
    @BindView(R.id.doctordetail_img_layout3)
    RelativeLayout doctordetailImgLayout3 ;//视频问诊
    @BindView(R.id.doctordetail_img_item3)
    ImageView doctordetailImgItem3 ; //视频问诊图标
    @BindView(R.id.doctordetail_price_item3)
    TextView doctordetailPriceItem3 ; //视频问诊价格
    @BindView(R.id.doctordetail_select_btn3)
    ImageView doctordetailSelectBtn3 ; //视频问诊选择
    @BindView(R.id.doctordetail_flexbox_layout)
    FlexboxLayout doctordetailFlexboxLayout ;//问诊描述
    @BindView(R.id.doctordetail_btn)
    Button doctordetailBtn ; //提交

    /**
     * Starts as an empty object and is replaced by the data object of a successful detail
     * response; showDoctorInfo reads the nested doctor object from it.
     */
    private JSONObject doctorData = new JSONObject() ;//详情数据
    /**
     * Holds the data object of the latest successful order response. The in-progress dialogs read
     * its orderid when their confirm button is tapped, and createOrder sets it before either
     * dialog is shown.
     */
    private JSONObject orderData = new JSONObject() ;//订单数据
    /**
     * Tag definitions from the detail response. Every tag tap redraws the whole flexbox from this
     * array.
     */
    private JSONArray symptomList = new JSONArray() ;//症状标签
    /**
     * Nested doctor object; the card click handlers read the graphic, phone and video prices from
     * it when they relabel the submit button.
     */
    private JSONObject doctor = new JSONObject() ;//医生数据
    /**
     * contains and remove rely on JSONObject.equals, which org.json does not override, so a tag
     * matches only as the same instance. The list keeps tap order, not the order of symptomList.
     */
    private List<JSONObject> selectedTags = new ArrayList<>() ;//选中的tag
    /**
     * Taken from the top level of the detail response, not from its data object, and passed to
     * ImageLoad together with the docphoto path.
     */
    private String picDomain ;//医生头像静态资源地址
    /**
     * Read from the doctorid extra in onCreate and sent with both the detail request and the order
     * request.
     */
    private String doctorId ;//跳转过来传递后台医生id
    /**
     * Starts at 1. showDoctorInfo sets it to the preselected card, and a click on an open card
     * changes it. getOrderUrl and the in-progress dialogs branch on this value.
     */
    private int consultType = 1 ; //1=图文问诊,2=电话问诊,3=视频问诊
    /**
     * Set in showDoctorInfo. The card click handlers treat only 0 as closed, but the
     * default-selection checks in showDoctorInfo compare graphicOpen and phoneOpen against 1.
     */
    private int graphicOpen ; //是否开启图文
    private int phoneOpen ; //是否开启电话
    private int videoOpen ; //是否开启视频
    /**
     * Only ever set to true, in showDoctorInfo. It chooses the submit button's background and
     * gates createOrder.
     */
    private boolean canConsult ; //是否有一种方式可以问诊

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctordetail_layout);
        systemBarUtil.init(this);
        // Must run before initView, which writes to bound views.
        ButterKnife.bind(this);
        doctorId = getIntent().getStringExtra("doctorid");
        // Hides the body, so nothing of the profile shows until showDoctorInfo runs.
        initView();

        // Shown non-cancelable before the request goes out; onError of the detail request
        // dismisses it.
        progressUtil.show(null,"加载中...",false);
        loadDoctorDetail();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.doctordetail_btn ,R.id.doctordetail_img_layout1 ,R.id.doctordetail_img_layout2
            ,R.id.doctordetail_img_layout3 ,R.id.title_return_btn ,R.id.title_right_img_btn})
    public void onclick(View view){
        //防止连点击申请订单
        switch (view.getId()){
            case R.id.doctordetail_btn :
                // isValidClick runs first, so every tap counts toward the click throttle even when
                // no type is open. canConsult stays false until showDoctorInfo finds at least one
                // open type. A type without an order address (video) places no order.
                if(ClickUtil.isValidClick() && canConsult && !getOrderUrl().isEmpty()){
                    createOrder();
                }
                break;
            // Each card case follows the same pattern. A closed card only shows a message, and
            // tapping the card that is already selected does nothing.
            case R.id.doctordetail_img_layout1 : //点击图文问诊
                if(graphicOpen == 0){
                    alertDialogUtil.showMessage("尚未开通");
                }else{
                    // Repaints all three cards. The chosen one gets the y icon, the tick and the
                    // highlighted background, and the other two get the n icon, a hidden tick and
                    // white. After the first change, open but unselected cards therefore lose the
                    // y icon that showDoctorInfo gave them.
                    if(consultType != 1){
                        consultType = 1 ;
                        doctordetailImgItem1.setImageResource(R.drawable.doctordetail_y_item1);
                        doctordetailImgItem2.setImageResource(R.drawable.doctordetail_n_item2);
                        doctordetailImgItem3.setImageResource(R.drawable.doctordetail_n_item3);
                        doctordetailSelectBtn1.setVisibility(View.VISIBLE);
                        doctordetailSelectBtn2.setVisibility(View.GONE);
                        doctordetailSelectBtn3.setVisibility(View.GONE);
                        doctordetailImgLayout1.setBackgroundResource(R.drawable.pay_select_bj);
                        doctordetailImgLayout2.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        doctordetailImgLayout3.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        // The label carries the chosen type's price through DoubleUtil.format, the
                        // same formatting the card's price text uses.
                        doctordetailBtn.setText(String.format("图文问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "graphicprice"))));
                    }
                }
                break;
            case R.id.doctordetail_img_layout2 : //点击电话问诊
                if(phoneOpen == 0){
                    alertDialogUtil.showMessage("尚未开通");
                }else{
                    if(consultType != 2){
                        consultType = 2 ;
                        doctordetailImgItem1.setImageResource(R.drawable.doctordetail_n_item1);
                        doctordetailImgItem2.setImageResource(R.drawable.doctordetail_y_item2);
                        doctordetailImgItem3.setImageResource(R.drawable.doctordetail_n_item3);
                        doctordetailSelectBtn1.setVisibility(View.GONE);
                        doctordetailSelectBtn2.setVisibility(View.VISIBLE);
                        doctordetailSelectBtn3.setVisibility(View.GONE);
                        doctordetailImgLayout1.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        doctordetailImgLayout2.setBackgroundResource(R.drawable.pay_select_bj);
                        doctordetailImgLayout3.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        doctordetailBtn.setText(String.format("电话问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "phoneprice"))));
                    }
                }
                break;
            case R.id.doctordetail_img_layout3 : //点击视频问诊
                if(videoOpen == 0){
                    alertDialogUtil.showMessage("尚未开通");
                }else{
                    if(consultType != 3){
                        consultType = 3 ;
                        doctordetailImgItem1.setImageResource(R.drawable.doctordetail_n_item1);
                        doctordetailImgItem2.setImageResource(R.drawable.doctordetail_n_item2);
                        doctordetailImgItem3.setImageResource(R.drawable.doctordetail_y_item3);
                        doctordetailSelectBtn1.setVisibility(View.GONE);
                        doctordetailSelectBtn2.setVisibility(View.GONE);
                        doctordetailSelectBtn3.setVisibility(View.VISIBLE);
                        doctordetailImgLayout1.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        doctordetailImgLayout2.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                        doctordetailImgLayout3.setBackgroundResource(R.drawable.pay_select_bj);
                        doctordetailBtn.setText(String.format("视频问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "videoprice"))));
                    }
                }
                break;
            case R.id.title_return_btn :
                // Sets 2001 as the result code for the caller before closing. The back key reaches
                // this case too, through performClick in onKeyDown.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn : //客服呼叫
                callCustomerService();
                break;
            default:
        }
    }

    /**
     * 初始化标题栏
     */
    private void initView(){
        titleTxt.setText("专家详情");
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);
        // showDoctorInfo makes the body visible again.
        doctordetailBody.setVisibility(View.GONE);
    }

    /**
     * 获取医生详情
     */
    private void loadDoctorDetail() {
        HttpParamModel param = HttpParamModel.create();
        param.put("doctorid" ,doctorId) ;

        httpUtil.postRequest(this, getClass().getName(), Config.URL.DOCTOR_DETAIL, param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                if(progressUtil != null){
                    progressUtil.dismiss();
                }
            }

            @Override
            public void onObjectResult(JSONObject jsonResult) {
                // Any result of 0 or below is ignored, so the body stays hidden. The loading
                // dialog is dismissed only in onError here.
                if(ModelUtil.getInt(jsonResult , "result")>0){
                    doctorData = ModelUtil.getJSONObject(jsonResult , "data");
                    symptomList = ModelUtil.getJSONArray(doctorData , "symptomslist");
                    picDomain = ModelUtil.getString(jsonResult , "doctpicdomain");
                    // Needs doctorData, symptomList and picDomain, so it must run after the three
                    // assignments above.
                    showDoctorInfo();
                }
            }
        });
    }

    /**
     * 显示具体医生的信息
     */
    private void showDoctorInfo() {
        // The body is made visible before the null check, so it shows even when the response had
        // no data object.
        doctordetailBody.setVisibility(View.VISIBLE);
        if(doctorData != null){
            doctor = ModelUtil.getJSONObject(doctorData , "doctor");
            ImageLoad.loadImage(this ,picDomain , ModelUtil.getString(doctor , "docphoto") ,R.drawable.doctor_default ,  doctordetailImg);
            doctordetailNameTxt.setText(ModelUtil.getString(doctor , "doctorname"));
            doctordetailDepartmentTxt.setText(ModelUtil.getString(doctor , "department"));
            doctordetailTitleTxt.setText(ModelUtil.getString(doctor , "title"));
            doctorHospitalTxt.setText(ModelUtil.getString(doctor , "workinstname"));
            // The leading spaces indent the first line of the specialty text.
            doctordetailGoodatTxt.setText(String.format("               %s" ,ModelUtil.getString(doctor , "professional")));
            graphicOpen = ModelUtil.getInt(doctor , "graphicwhetheropen");
            phoneOpen = ModelUtil.getInt(doctor , "phonewhetheropen");
            videoOpen = ModelUtil.getInt(doctor , "videowhetheropen");
            // Default selection order is graphic, then phone, then video. When graphic is open,
            // consultType keeps its initial 1. Example: graphic 0, phone 1, video 1 gives
            // consultType 2 with the phone card highlighted, and the video branch sees phoneOpen 1
            // and leaves video unselected. With all three closed, consultType stays 1 and
            // canConsult stays false.
            if(graphicOpen == 0){
                doctordetailPriceItem1.setText("尚未开通");
                doctordetailSelectBtn1.setVisibility(View.GONE);
                doctordetailImgItem1.setImageResource(R.drawable.doctordetail_n_item1);
                doctordetailPriceItem1.setTextColor(CommonUtil.getColor(this, R.color.color_99));
                doctordetailImgLayout1.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
            }else{//如果开启了图文咨询
                canConsult = true ;
                doctordetailImgItem1.setImageResource(R.drawable.doctordetail_y_item1);
                doctordetailPriceItem1.setTextColor(CommonUtil.getColor(this, R.color.color_0fb8));
                doctordetailPriceItem1.setText(String.format("%s 元/次" ,DoubleUtil.format(ModelUtil.getDouble(doctor , "graphicprice"))));
                // Labels the button with the graphic price. The phone or video branches below
                // overwrite it only when they become the default.
                doctordetailBtn.setText(String.format("图文问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "graphicprice"))));
            }

            if(phoneOpen == 0){
                doctordetailPriceItem2.setText("尚未开通");
                doctordetailSelectBtn2.setVisibility(View.GONE);
                doctordetailImgItem2.setImageResource(R.drawable.doctordetail_n_item2);
                doctordetailPriceItem2.setTextColor(CommonUtil.getColor(this, R.color.color_99));
                doctordetailImgLayout2.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
            }else{//如果开启了电话咨询
                canConsult = true ;
                // Compares with 1 rather than 0, so phone is preselected whenever graphicOpen is
                // anything other than 1.
                if(graphicOpen != 1){
                    consultType = 2 ;
                    doctordetailSelectBtn2.setVisibility(View.VISIBLE);
                    doctordetailImgItem2.setImageResource(R.drawable.doctordetail_y_item2);
                    doctordetailImgLayout2.setBackgroundResource(R.drawable.pay_select_bj);
                    doctordetailBtn.setText(String.format("电话问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "phoneprice"))));
                }else{//图文已开通时不选中电话
                    doctordetailSelectBtn2.setVisibility(View.GONE);
                    doctordetailImgItem2.setImageResource(R.drawable.doctordetail_y_item2);
                    doctordetailImgLayout2.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                }
                doctordetailPriceItem2.setTextColor(CommonUtil.getColor(this, R.color.color_0fb8));
                doctordetailPriceItem2.setText(String.format("%s 元/次" ,DoubleUtil.format(ModelUtil.getDouble(doctor , "phoneprice"))));

            }
            if(videoOpen == 0){
                doctordetailPriceItem3.setText("尚未开通");
                doctordetailSelectBtn3.setVisibility(View.GONE);
                doctordetailImgItem3.setImageResource(R.drawable.doctordetail_n_item3);
                doctordetailPriceItem3.setTextColor(CommonUtil.getColor(this, R.color.color_99));
                doctordetailImgLayout3.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
            }else{//如果开启了视频咨询
                canConsult = true ;
                // Video becomes the default only when neither of the other flags equals 1.
                if(graphicOpen == 1 || phoneOpen == 1){
                    doctordetailSelectBtn3.setVisibility(View.GONE);
                    doctordetailImgItem3.setImageResource(R.drawable.doctordetail_y_item3);
                    doctordetailImgLayout3.setBackgroundColor(CommonUtil.getColor(this, R.color.color_white));
                }else{
                    consultType = 3 ;
                    doctordetailSelectBtn3.setVisibility(View.VISIBLE);
                    doctordetailImgItem3.setImageResource(R.drawable.doctordetail_y_item3);
                    doctordetailImgLayout3.setBackgroundResource(R.drawable.pay_select_bj);
                    doctordetailBtn.setText(String.format("视频问诊（%s元/次）" , DoubleUtil.format(ModelUtil.getDouble(doctor, "videoprice"))));
                }
                doctordetailPriceItem3.setTextColor(CommonUtil.getColor(this, R.color.color_0fb8));
                doctordetailPriceItem3.setText(String.format("%s 元/次" ,DoubleUtil.format(ModelUtil.getDouble(doctor , "videoprice"))));

            }
            // Tags are drawn only for a non-empty list; otherwise the flexbox keeps whatever the
            // layout already holds.
            if(symptomList.length()>0){
                renderTags(symptomList);
            }
            // Picks the button background from canConsult. The click handler also checks
            // canConsult, so a closed-only doctor cannot submit.
            if(canConsult){
                doctordetailBtn.setBackgroundResource(R.drawable.btn_bj);
            }else{
                doctordetailBtn.setBackgroundResource(R.drawable.btn_no_bj);
            }
        }

    }

    /**
     * 提交订单
     */
    private void createOrder() {
        HttpParamModel param = HttpParamModel.create();
        param.put("doctorid" ,doctorId) ;
        // The ids go as a JSON array string, for example two selected tags with ids "3" and "7"
        // give ["3","7"]. With nothing selected, getSelectedTagIds returns null and null is sent.
        param.put("diseaselist" ,getSelectedTagIds() != null ? getSelectedTagIds().toString() : null) ;
        // Shown before the request; onError dismisses it.
        progressUtil.show(null,"加载中...",false);
        // getOrderUrl reads consultType at this moment, so the type selected when the button is
        // tapped decides the endpoint.
        httpUtil.postRequest(this, getClass().getName(), getOrderUrl(), param, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                if(progressUtil != null){
                    progressUtil.dismiss();
                }
            }

            @Override
            public void onObjectResult(JSONObject jsonResult) {
                if(ModelUtil.getInt(jsonResult , "result")>0){
                    orderData = ModelUtil.getJSONObject(jsonResult , "data");

                    // An isinformation value other than 1 sends the user to the personal-data form
                    // with intentType 1 and request code 1002 instead of any payment step.
                    if(ModelUtil.getInt(orderData, "isinformation") == 1){
                        // Status 0 continues to payment. Any other status opens the in-progress
                        // dialog for the current type, and only types 1 and 2 have one.
                        if(ModelUtil.getInt(orderData ,"status") == 0){
                            // An isfree value of 1 opens the free-order result page with request
                            // code 1006. Otherwise the payment page opens with request code 1004
                            // and no transition animation. Both receive consultType as ordertype
                            // and the order id.
                            if(ModelUtil.getInt(orderData , "isfree") == 1){ //如果订单免费
                                Intent intent = new Intent(DoctorDetailActivity.this, PaySuccessfulActivity.class);
                                intent.putExtra("ordertype" ,consultType);
                                intent.putExtra("orderid" ,ModelUtil.getString(orderData , "orderid"));
                                startActivityForResult(intent, 1006);
                            }else{//订单需要付费
                                Intent intent = new Intent(DoctorDetailActivity.this, PayOrderActivity.class);
                                intent.putExtra("ordertype" ,consultType);
                                intent.putExtra("orderid" ,ModelUtil.getString(orderData , "orderid"));
                                startActivityForResult(intent, 1004);
                                overridePendingTransition(0, 0);
                            }
                        }else{
                            switch (consultType){
                                case 1 : //处理图文咨询正在进行中
                                    showGraphicOrderInProgress();
                                    break;
                                case 2 : //处理电话咨询正在进行中
                                    showPhoneOrderInProgress();
                                    break;
                                default:
                            }
                        }
                    }else{
                        Intent intent = new Intent(DoctorDetailActivity.this, PersonalDataActivity.class);
                        intent.putExtra("intentType" ,1);
                        startActivityForResult(intent, 1002);
                    }
                }
            }
        });
    }


    /**
     * 渲染tag
     */
    private void renderTags(JSONArray tagArray){
        // Clears and rebuilds every tag view, so each tap redraws the full list.
        doctordetailFlexboxLayout.removeAllViews();
        for (int i = 0; i < tagArray.length() ; i++) {
            JSONObject item = ModelUtil.getJSONObjectAt(tagArray,i);
            // Inflated with attachToRoot false so the flexbox's layout params apply, then added
            // explicitly at the end of the loop.
            View tagItemView = getLayoutInflater().inflate(R.layout.activity_doctordetail_tagitem, doctordetailFlexboxLayout, false);
            TextView itemTxt = tagItemView.findViewById(R.id.doctordetail_value);
            itemTxt.setText(ModelUtil.getString(item,"value"));
            // A tag is drawn as selected with a white label on the y background; otherwise the n
            // background with dark text is used.
            if (selectedTags.contains(item)){
                //如果包含问诊描述
                itemTxt.setBackgroundResource(R.drawable.tag_y_item);
                itemTxt.setTextColor(CommonUtil.getColor(this, R.color.color_white));
            }else{
                itemTxt.setBackgroundResource(R.drawable.tag_n_item);
                itemTxt.setTextColor(CommonUtil.getColor(this, R.color.color_33));
            }

            // Stores the tag object on the view so the listener can read back which tag was
            // tapped.
            itemTxt.setTag(item);

            itemTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject tagObject = (JSONObject) v.getTag();
                    // Toggles membership. A tag tapped twice ends up unselected, and the list
                    // never holds the same instance twice.
                    if(selectedTags.contains(tagObject)){
                        selectedTags.remove(tagObject);
                    }else{
                        selectedTags.add(tagObject);
                    }
                    // Redraws from symptomList rather than tagArray; both are the same array here,
                    // because this method is only called with symptomList.
                    renderTags(symptomList);
                }
            });
            doctordetailFlexboxLayout.addView(tagItemView);
        }
    }

    /**
     * 获取订单提交地址
     */
    private String getOrderUrl(){
        String orderUrl = "" ;
        // Only 1 and 2 map to an order address. 3 and any other value leave the empty string,
        // which the submit handler checks for.
        switch (consultType){
            case 1 :
                orderUrl = Config.URL.GRAPHIC_ORDER;
                break;
            case 2 :
                orderUrl = Config.URL.PHONE_ORDER;
                break;
            default:
        }
        return orderUrl ;
    }

    /**
     * 获取选中字段
     */
    private JSONArray getSelectedTagIds(){
        // Collects the id string of each selected tag in tap order.
        JSONArray selectedTagIds = new JSONArray();
        for (int i = 0; i < selectedTags.size(); i++) {
            JSONObject tagObject = selectedTags.get(i);
            selectedTagIds.put(ModelUtil.getString(tagObject,"id"));
        }
        // Returns null instead of an empty array, which makes createOrder send a null diseaselist.
        return selectedTagIds.length() > 0 ? selectedTagIds : null ;
    }

    /**
     * 图文订单进行中
     */
    private void showGraphicOrderInProgress(){
        // Only the confirm button has a callback; it opens the chat screen for the current order
        // with request code 1010.
        alertDialogUtil.showDialog("问诊订单进行中", "您有图文订单还未结束，点击查看详情", "取消", null, "查看详情", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                Intent intent = new Intent(DoctorDetailActivity.this, ChatDetailActivity.class);
                intent.putExtra("orderid" ,ModelUtil.getString(orderData , "orderid"));
                startActivityForResult(intent, 1010);
            }
        });
    }

    /**
     * 电话订单进行中
     */
    private void showPhoneOrderInProgress(){
        // The confirm button opens DepartmentDetailActivity for the current order with request
        // code 1005.
        alertDialogUtil.showDialog("电话订单进行中", "等待过程1-7分钟，请您耐心等待", "取消", null, "进入订单", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                Intent intent = new Intent(DoctorDetailActivity.this, DepartmentDetailActivity.class);
                intent.putExtra("orderid" ,ModelUtil.getString(orderData , "orderid"));
                startActivityForResult(intent, 1005);
            }
        });
    }

    /**
     * 用于打开客服电话界面
     */
    private void callCustomerService(){
        // The dialog shows the service number from Config, and the dial intent below uses the same
        // value.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n"+Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:"+Config.servicePhone)));
            }
        });
    }

    /**
     * 返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Routes the back key through the return button so the 2001 result is set the same way
            // on both paths.
            returnBtn.performClick();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA ){ //屏蔽对焦键和相机键
            // Consumes the focus and camera keys so they have no effect on this screen.
            return true ;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
