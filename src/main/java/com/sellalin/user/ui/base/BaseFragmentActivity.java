/*
 * Lifecycle scaffolding like the activity base, but on a plain FragmentActivity. onCreate builds
 * the helpers and registers with the application, and the lifecycle overrides log and report Umeng
 * page timing. onDestroy unregisters, releases the system bar helper and cancels HTTP requests
 * tagged with the class name. getResources also resets the resource configuration to defaults each
 * time it is read.
 */
package com.sellalin.user.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.sellalin.user.app.BaseApp;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.LogUtil;
import com.sellalin.user.utils.ProgressUtil;
import com.sellalin.user.utils.SystemBarUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity {
    protected HttpUtil httpUtil;
    protected SystemBarUtil systemBarUtil;
    protected AlertDialogUtil alertDialogUtil;
    protected BaseApp app;
    protected ProgressUtil progressUtil;
    protected final String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = HttpUtil.getInstance();
        systemBarUtil = new SystemBarUtil();
        progressUtil = new ProgressUtil(this);
        alertDialogUtil = new AlertDialogUtil(this);
        app = (BaseApp) getApplication();
        // The cast requires BaseApp as the application class; onDestroy pairs this with
        // popActivity.
        app.pushActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        // Frame 3 is read as the calling lifecycle method, so the call must stay direct from each
        // override.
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
        // Both the simple and the qualified class name are passed, the two tag forms this class
        // can derive.
        httpUtil.cancelRequest(getClass().getSimpleName());
        httpUtil.cancelRequest(getClass().getName());
    }

    @Override
    public Resources getResources() {
        // Every call applies a fresh default Configuration (for example fontScale 1) to the
        // resources, so values such as text scaling follow the defaults rather than the device
        // settings.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
