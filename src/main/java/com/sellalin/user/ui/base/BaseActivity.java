/*
 * Base for activities: onCreate builds the shared helpers and registers the activity with the
 * application through pushActivity. The start, resume, restart, pause and stop overrides log their
 * own name, and resume and pause also report page time to Umeng analytics. onDestroy removes the
 * registration, releases the system bar helper and cancels HTTP requests keyed by this class's
 * name. The protected helpers stay null until super.onCreate has run, so subclasses must call it
 * first.
 */
package com.sellalin.user.ui.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.sellalin.user.app.BaseApp;
import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.LogUtil;
import com.sellalin.user.utils.ProgressUtil;
import com.sellalin.user.utils.SystemBarUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    protected HttpUtil httpUtil;
    protected AlertDialogUtil alertDialogUtil;
    protected SystemBarUtil systemBarUtil;
    protected ProgressUtil progressUtil;
    protected BaseApp app;
    /**
     * getClass() returns the runtime subclass, so each screen logs under its own simple name.
     */
    protected final String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = HttpUtil.getInstance();
        systemBarUtil = new SystemBarUtil();
        progressUtil = new ProgressUtil(this);
        alertDialogUtil = new AlertDialogUtil(this);
        app = (BaseApp) getApplication();
        // The cast requires the application class to be a BaseApp; onDestroy undoes this call with
        // popActivity.
        app.pushActivity(this);
    }

    /**
     * 跳转登录页
     */
    protected void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isRetrun", true);
        // Request code 1000 sends the login screen's result back to this activity's
        // onActivityResult.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        logLifecycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logLifecycle();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        logLifecycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        logLifecycle();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        logLifecycle();
    }

    private void logLifecycle() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frame 3 is read as the lifecycle method that called logLifecycle, so it must be called
        // directly from that override; a wrapper in between would log the wrapper's name.
        String methodName = stackTrace[3].getMethodName();
        LogUtil.info(tag, "[" + tag + "]→" + methodName + "!!!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (app != null) {
            app.popActivity(this);
        }
        if (systemBarUtil != null) {
            systemBarUtil.release();
        }
        // Cancellation is requested under both the simple and the fully qualified class name, the
        // two tag forms this class can derive from itself.
        httpUtil.cancelRequest(getClass().getSimpleName());
        httpUtil.cancelRequest(getClass().getName());
    }
}
