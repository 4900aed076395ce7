/*
 * Runs the onboarding screen: a ViewPager of boot-page fragments with a dot indicator that follows
 * the pager. Each time the screen becomes visible it asks for the app's default permissions. The
 * system's answer is passed to EasyPermissions, which calls back into the grant or deny handler.
 * Back leaves the screen at once, and the focus and camera keys are swallowed.
 */
package com.sellalin.user.ui.start;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.BootPageFragmentAdapter;
import com.sellalin.user.ui.base.BaseFragmentActivity;
import com.sellalin.user.utils.CommonUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Extends the app's fragment base activity and supplies the EasyPermissions callbacks for the
 * permission request made in onStart.
 */
public class BootPageActivity extends BaseFragmentActivity
    implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    PageIndicatorView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boot);
        ButterKnife.bind(this);

        // Sets a transparent status bar so the boot images can fill the whole screen.
        systemBarUtil.setStatusBarColor(BootPageActivity.this, R.color.color_transparent, false);
        initView();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Placed in onStart rather than onCreate, so the request runs again whenever the user
        // comes back to this screen, for example from system settings.
        CommonUtil.requestDefaultPermissions(this);
    }


    private void initView() {

        // The indicator is attached only after the adapter is set, so it can read the page count
        // from the pager.
        BootPageFragmentAdapter adapter = new BootPageFragmentAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        indicator.setViewPager(mPager);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions pick between onPermissionsGranted and onPermissionsDenied for this
        // result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting needs no action; the flow simply continues on the boot pages.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial leads to the app's permission dialog, with the storage and image messages
        // from Config.
        CommonUtil.showPermissionDialog(this,
            Config.PERMISSION.storagePermissionMessage,
            Config.PERMISSION.imagePermissionMessage);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back ends onboarding without leaving a result, and returning true stops the superclass
        // from handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // The focus and camera keys are consumed here and never reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
