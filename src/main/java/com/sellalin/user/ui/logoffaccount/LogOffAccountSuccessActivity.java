/*
 * Shown after a completed logoff, with one way out to the login screen, through either the back
 * icon or the back key. Leaving removes the push alias and logs out the chat client, then calls
 * ActivityStack's finishAllActivities. It starts the login screen with an extra naming this
 * activity and finally resets the main screen's home tab.
 */
package com.sellalin.user.ui.logoffaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;
import com.umeng.message.UTrack;

/**
 * 注销成功界面
 */

public class LogOffAccountSuccessActivity extends BasePresenterActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        bindListeners();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_log_off_account_success);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(backClickListener);
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivBack) {
                backToLogin();
            }
        }
    };

    /**
     * The session is ended before activities are finished and the login screen opened;
     * resetHomeTab runs last, through MainActivity's static instance.
     */
    private void backToLogin() {
        logoutAccount();
        ActivityStack.getInstance().finishAllActivities();
        Intent intent = new Intent();
        // NewLoginActivity receives this extra, which names this activity as the one that started
        // it.
        intent.putExtra("FROM_ACTIVITY", "LogOffAccountSuccessActivity");
        intent.setClass(context, NewLoginActivity.class);
        startActivity(intent);
        finish();
        MainActivity.getInstance().resetHomeTab();
    }

    private void logoutAccount() {
        // Removes the push alias made from the saved user_id under the PATIENT_ANDROID type; the
        // callback ignores the outcome.
        MyApplication.getInstance().getPushAgent().deleteAlias((String) SpUtil.get("user_id", ""), "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // Logs the chat client out with true as the first argument. The success, error and
        // progress callbacks are all empty, so nothing here checks the result.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the icon, so back never returns to the logoff
        // screens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
