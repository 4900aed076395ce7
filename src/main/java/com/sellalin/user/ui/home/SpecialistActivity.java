/*
 * Shows one of six fixed illustrated pages, chosen by the "intentType" extra. The title bar offers
 * back and a call-support button, and a bottom button leads on to OutpatientActivity. onCreate
 * sets the layout, binds views, reads the page type, then fills in the title and image, so the
 * bound fields exist before applyPageContent touches them. All three buttons and the hardware back
 * key meet in onclick. Back goes through the title return button, so both leave with the same
 * result code.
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

public class SpecialistActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.innerpage_bj)
    ImageView innerpageBj;

    private int pageType;

    // REGION LIFECYCLE BEGIN
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_innerpage_layout);
        systemBarUtil.setup(this);
        ButterKnife.bind(this);

        // A missing extra falls back to page 1.
        pageType = getIntent().getIntExtra("intentType", 1);
        initView();
        applyPageContent();
    }
    // REGION LIFECYCLE END

    @OnClick({
            R.id.title_return_btn,
            R.id.title_right_img_btn,
            R.id.innerpage_btn,
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // Result code 2001 goes to any caller that started this screen for a result; the
                // hardware back key also reaches this branch through performClick.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn: {
                showCallDialog();
                break;
            }
            case R.id.innerpage_btn: {
                // Opening the outpatient screen needs a logged-in user; otherwise navigateToLogin
                // is called instead.
                if (SPUtils.isLogin(this)) {
                    Intent intent = new Intent(this, OutpatientActivity.class);
                    startActivity(intent);
                } else {
                    navigateToLogin();
                }
                break;
            }
        }
    }

    // REGION PRIVATE METHODS
    private void initView() {
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
    }

    private void applyPageContent() {
        // Each case pairs a title, a setViewSize call with its own values and a bundled drawable
        // loaded with a cross-fade. A pageType outside 1 to 6 matches no case, leaving the title
        // and image as the layout defines them.
        switch (pageType) {
            case 1:
                titleTxt.setText("疼痛");
                CommonUtil.setViewSize(innerpageBj, 375, 1494, this);
                GlideApp.with(this).load(R.drawable.innerpage_item1_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
            case 2:
                titleTxt.setText("睡眠/体重");
                CommonUtil.setViewSize(innerpageBj, 375, 1353, this);
                GlideApp.with(this).load(R.drawable.innerpage_item2_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
            case 3:
                titleTxt.setText("耳鼻眼咽喉");
                CommonUtil.setViewSize(innerpageBj, 375, 1353, this);
                GlideApp.with(this).load(R.drawable.innerpage_item3_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
            case 4:
                titleTxt.setText("心脑血管");
                CommonUtil.setViewSize(innerpageBj, 375, 1487, this);
                GlideApp.with(this).load(R.drawable.innerpage_item4_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
            case 5:
                titleTxt.setText("皮肤毛发");
                CommonUtil.setViewSize(innerpageBj, 375, 1351, this);
                GlideApp.with(this).load(R.drawable.innerpage_item5_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
            case 6:
                titleTxt.setText("泌尿生殖");
                CommonUtil.setViewSize(innerpageBj, 375, 1336, this);
                GlideApp.with(this).load(R.drawable.innerpage_item6_img).transition(DrawableTransitionOptions.withCrossFade()).into(innerpageBj);
                break;
        }
    }

    private void showCallDialog() {
        // Only the confirm button has a callback; cancel passes null. ACTION_DIAL opens the dialer
        // with the support number filled in rather than placing the call, so no call permission is
        // needed.
        alertDialogUtil.showTwoButtonMessage(
                "",
                "是否确认拨打客服\n" + Config.servicePhone,
                "取消",
                null,
                "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + Config.servicePhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
    }
    // REGION PRIVATE METHODS END

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replayed as a tap on the return button, so it follows the same
        // setResult and finish path. Focus and camera keys are swallowed, and every other key gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
