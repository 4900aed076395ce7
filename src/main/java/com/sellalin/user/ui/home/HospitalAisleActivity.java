/*
 * Shows one full-page image under a title bar and handles three buttons. Back sets result 2001 and
 * closes the screen. The right title button offers to dial customer service. The aisle button
 * opens OutpatientActivity when SPUtils reports a login, and otherwise hands off to
 * navigateToLogin. onCreate injects views through ButterKnife.bind, which uses the matching
 * _ViewBinding class, and initView then fills the title and loads the image. The hardware back key
 * is routed through the return button, so both ways out give the caller the same result.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class HospitalAisleActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.aisle_bj)
    ImageView aisleBj;


    /**
     * The content view must be set before ButterKnife.bind, which looks up the bound views in it;
     * initView comes after binding because it uses those fields.
     */
    @Override
    /** 初始化 */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aisle_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.aisle_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn://返回
                // The result is set before finish so the starting activity gets 2001 in its
                // onActivityResult; the hardware back key also lands here through onKeyDown.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn://客服
                showCallDialog();
                break;
            case R.id.aisle_btn://就诊
                // Login state is checked on every tap rather than cached, so a login done
                // elsewhere counts on the next click.
                if (SPUtils.isLogin(this)) {
                    startActivity(new Intent(HospitalAisleActivity.this, OutpatientActivity.class));
                } else {
                    navigateToLogin();
                }
                break;
        }
    }


    private void initView() {
        titleTxt.setText("绿通");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);

        // The view is sized before the Glide request starts, so the target already has its
        // dimensions when the image arrives.
        CommonUtil.setViewSize(aisleBj, 375, 1274, this);

        // Glide.with(this) ties the request to this activity's lifecycle, so a load still running
        // when the screen closes is cleared instead of writing into a dead view.
        GlideApp.with(this)
                .load(R.drawable.aisle_item_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(aisleBj);

    }

    /** 显示一个通话的Dialog */
    private void showCallDialog() {
        // The number shown in the message and the number dialled both come from
        // Config.servicePhone, so they cannot differ; the callback is passed alongside the "确定"
        // label while "取消" gets null.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /* 监听返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // performClick fires the bound listener, which reaches onclick's return branch, so
                // the key and the on-screen button both end in setResult(2001) and finish.
                returnBtn.performClick();
                return true;
            // Returning true marks the focus and camera keys as handled, so they never reach the
            // superclass.
            case KeyEvent.KEYCODE_FOCUS://屏蔽对焦键
                return true;
            case KeyEvent.KEYCODE_CAMERA://屏蔽拍照键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this screen starts nothing for a result of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
