/*
 * Shows one of four illness pages, chosen by the int extra "intentType". Each page has a title, a
 * styled action button and a long image. onCreate binds the views, reads the type and shows the
 * title buttons in initView. loadIllnessItem then sets the title, button background, container
 * size and image for that type. The action button opens OutpatientActivity for a logged-in user
 * and otherwise calls navigateToLogin. Back and the hardware back key both close the screen with
 * result 2001.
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

public class IllnessActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.illness_bj)
    ImageView illnessBj;
    @BindView(R.id.illness_btn)
    TextView illnessBtn;
    @BindView(R.id.illness_item_layout)
    RelativeLayout illnessItemLayout;

    /**
     * This is the selected page, read once in onCreate; loadIllnessItem acts only on 1 to 4.
     */
    private int illnessType;

    @Override
    /** 初始化 */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);

        // A caller that leaves out the extra gets type 1, the "神经衰弱" page.
        illnessType = getIntent().getIntExtra("intentType", 1);

        // In this class initView only shows the two title buttons; the title text is set per
        // case in loadIllnessItem.
        initView();

        loadIllnessItem();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.illness_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_return_btn://返回
                // Both the on-screen back button and the hardware back key end here, so the caller
                // sees 2001 either way.
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn://客服
                showCallDialog();
                break;
            case R.id.illness_btn://看病
                // The login check runs on each tap, not once at start, so a later login is picked
                // up without reopening the screen.
                if (SPUtils.isLogin(this)) {
                    startActivity(new Intent(IllnessActivity.this, OutpatientActivity.class));
                } else {
                    navigateToLogin();
                }
                break;

        }
    }


    private void initView() {
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
    }


    private void loadIllnessItem() {
        // A value outside 1 to 4 matches no case, so the title text, button background and image
        // stay as the layout defines them. For example, intentType 3 sets the title "前列腺炎",
        // applies illness_btn3_bj, calls setViewSize with 375 and 2028, and loads
        // illness_item3_img.
        switch (illnessType) {
            case 1:
                titleTxt.setText("神经衰弱");
                illnessBtn.setBackgroundResource(R.drawable.illness_btn1_bj);
                // Here the RelativeLayout bound as illnessItemLayout is sized, not the ImageView
                // illnessBj; each case passes 375 with its own second value.
                CommonUtil.setViewSize(illnessItemLayout, 375, 2751, this);
                // The request is tied to this activity through Glide.with(this), and the
                // cross-fade applies when the drawable is set into illnessBj.
                GlideApp.with(this)
                        .load(R.drawable.illness_item1_img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(illnessBj);
                break;
            case 2:
                titleTxt.setText("耳鸣");
                illnessBtn.setBackgroundResource(R.drawable.illness_btn2_bj);
                CommonUtil.setViewSize(illnessItemLayout, 375, 1961, this);
                GlideApp.with(this)
                        .load(R.drawable.illness_item2_img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(illnessBj);
                break;
            case 3:
                titleTxt.setText("前列腺炎");
                illnessBtn.setBackgroundResource(R.drawable.illness_btn3_bj);
                CommonUtil.setViewSize(illnessItemLayout, 375, 2028, this);
                GlideApp.with(this)
                        .load(R.drawable.illness_item3_img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(illnessBj);
                break;
            case 4:
                titleTxt.setText("鼻窦炎");
                illnessBtn.setBackgroundResource(R.drawable.illness_btn4_bj);
                CommonUtil.setViewSize(illnessItemLayout, 375, 2593, this);
                GlideApp.with(this)
                        .load(R.drawable.illness_item4_img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(illnessBj);
                break;
        }
    }


    /** 显示一个通话的Dialog */
    private void showCallDialog() {
        // The message and the dialled number both read Config.servicePhone, so what the user sees
        // is what gets dialled.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the user.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }


    /* 监听返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Clicking the bound return button routes the key through the same listener and
                // onclick branch as a tap.
                returnBtn.performClick();
                return true;
            // Returning true consumes these keys so the superclass never handles them.
            case KeyEvent.KEYCODE_FOCUS://屏蔽对焦键
                return true;
            case KeyEvent.KEYCODE_CAMERA://屏蔽拍照键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to BaseActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
