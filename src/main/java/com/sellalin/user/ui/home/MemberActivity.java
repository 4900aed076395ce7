/*
 * Shows the VIP page, a title bar over one full-size image, and handles three buttons. Back
 * returns result 2001 and closes. The right title button offers to dial customer service. The
 * member button opens OutpatientActivity for a logged-in user and otherwise calls navigateToLogin.
 * Views come from MemberActivity_ViewBinding through ButterKnife.bind. initView then sets the
 * title, sizes the image view and starts the Glide load. The hardware back key goes through the
 * return button so that both exits report the same result.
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

public class MemberActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.member_bj)
    ImageView memberBj;

    @Override
    /** 初始化 */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);

        // initView reads bound fields, so it must run after ButterKnife.bind.
        initView();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.member_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn://返回
                // setResult must come before finish for the caller to receive 2001; onKeyDown
                // sends the back key down this same path.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn://客服
                showCallDialog();
                break;
            case R.id.member_btn://VIP
                // SPUtils.isLogin is queried on each tap, so the branch follows the current login
                // state.
                if (SPUtils.isLogin(this)) {
                    startActivity(new Intent(MemberActivity.this, OutpatientActivity.class));
                } else {
                    navigateToLogin();
                }
                break;
        }
    }


    private void initView() {
        titleTxt.setText("VIP");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);

        // Sizing comes first so the ImageView already has its size when Glide starts loading
        // member_item_img.
        CommonUtil.setViewSize(memberBj, 375, 1945, this);

        // The load is bound to this activity's lifecycle through Glide.with(this) and fades in the
        // bundled drawable.
        GlideApp.with(this)
                .load(R.drawable.member_item_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(memberBj);

    }

    /** 显示一个通话的Dialog */
    private void showCallDialog() {
        // The same Config.servicePhone value feeds both the prompt and the dial intent; "取消" has
        // no callback, and the dial callback is paired with "确定".
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL opens the dialer with the tel: number filled in, so the user still
                // has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }


    /* 监听返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // performClick runs the bound listener and so reaches onclick's return branch,
                // giving the same result code and finish as a tap.
                returnBtn.performClick();
                return true;
            // These keys are reported as handled so the superclass does not act on them.
            case KeyEvent.KEYCODE_FOCUS://屏蔽对焦键
                return true;
            case KeyEvent.KEYCODE_CAMERA://屏蔽拍照键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to BaseActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
