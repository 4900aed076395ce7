/*
 * Shows an introduction screen of three fixed drawable images loaded with a cross-fade. Two entry
 * buttons lead to OutpatientActivity and DoctorListActivity for logged-in users and to the login
 * flow otherwise. The back button and the back key both finish with result code 2001, and the
 * right title button offers to dial customer service.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.imageload.GlideApp;

public class ExpertActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.expert_item_layout)
    RelativeLayout expertItemLayut;
    @BindView(R.id.expert_item_bj1)
    ImageView expertItem1;
    @BindView(R.id.expert_item_bj2)
    ImageView expertItem2;
    @BindView(R.id.expert_item_bj3)
    ImageView expertItem3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * SPUtils.isLogin is checked on every tap of expert_btn and expert_item_btn, so a change in
     * login state takes effect on the next tap without reloading this screen.
     */
    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.expert_btn,R.id.expert_item_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn:
                // Result code 2001 is set before finish so a caller that started this screen for a
                // result receives it; the back key also reaches this case.
                setResult(2001);
                this.finish();
                break;
            case R.id.title_right_img_btn:
                callCustomerService();
                break;
            case R.id.expert_btn:
                if (SPUtils.isLogin(this))
                    startActivity(new Intent(this, OutpatientActivity.class));
                else navigateToLogin();
                break;
            case R.id.expert_item_btn:
                if (SPUtils.isLogin(this))
                    startActivity(new Intent(this, DoctorListActivity.class));
                else navigateToLogin();
                break;
        }
    }

    private void initView() {
        titleTxt.setText("医学专家团");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
        // Fixed width and height pairs go to CommonUtil.setViewSize for the first image, the
        // layout and the third image before the Glide loads start.
        CommonUtil.setViewSize(expertItem1,375,1110,this);
        CommonUtil.setViewSize(expertItemLayut,345,1297,this);
        CommonUtil.setViewSize(expertItem3,331,253,this);
        // Each drawable goes to its own ImageView through GlideApp with a cross-fade, and Glide
        // ties the requests to this activity's lifecycle.
        GlideApp.with(this).load(R.drawable.export_item7_img).transition(DrawableTransitionOptions.withCrossFade()).into(expertItem1);
        GlideApp.with(this).load(R.drawable.export_item8_img).transition(DrawableTransitionOptions.withCrossFade()).into(expertItem2);
        GlideApp.with(this).load(R.drawable.export_item9_img).transition(DrawableTransitionOptions.withCrossFade()).into(expertItem3);
    }

    /**
     * Only the confirm button's callback opens the dialer, with the service number prefilled
     * through a tel: URI.
     */
    private void callCustomerService() {
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    // 对返回键进行拦截
    @Override
    public boolean onKeyDown(int pCode, KeyEvent pEvent) {
        // Back is sent through the return button, so it also sets result 2001 before finishing;
        // focus and camera keys are consumed.
        if (pCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        }
        if (pCode == KeyEvent.KEYCODE_FOCUS || pCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(pCode, pEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
