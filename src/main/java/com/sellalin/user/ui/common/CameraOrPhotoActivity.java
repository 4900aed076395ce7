/*
 * Transparent chooser that reports the user's pick only through its result code. Camera returns
 * 2001 and album returns 2002. Tapping the background, pressing the close button or pressing back
 * returns 2004.
 */
package com.sellalin.user.ui.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.ui.base.BaseActivity;

/**
 * 相机或相册
 */
public class CameraOrPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameraor_photo);
        ButterKnife.bind(this);
        systemBarUtil.applyTransparent(this, false);
    }

    @OnClick({R.id.clear_layout, R.id.cameraor_xiangji_btn, R.id.photo_xiangce_btn, R.id.clear_layout_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.clear_layout:
                setResult(2004);
                finish();
                // Called after finish so the screen closes with no animation.
                overridePendingTransition(0, 0);
                break;
            case R.id.clear_layout_btn:
                setResult(2004);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.cameraor_xiangji_btn:
                setResult(2001);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.photo_xiangce_btn:
                setResult(2002);
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2004);
            finish();
            // Back closes with the fade-out animation instead of none.
            overridePendingTransition(0, R.anim.activity_alpha_out);
        }
        // 对焦键与相机键
        else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Focus and camera keys are consumed, so they have no effect on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
