/*
 * Base for fragments that mirrors the activity base. onCreate builds the helpers against the host
 * activity. The start, resume, pause and stop overrides log their name, and resume and pause
 * forward page timing to Umeng with the host activity. onDestroyView releases the system bar
 * helper and cancels HTTP requests keyed by the fragment's class name. processResult hands a JSON
 * response to CommonUtil.openTypeIntent together with this fragment, and navigateToLogin opens the
 * login screen for a result.
 */
package com.sellalin.user.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.LogUtil;
import com.sellalin.user.utils.ProgressUtil;
import com.sellalin.user.utils.SystemBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {
    protected HttpUtil httpUtil;
    protected AlertDialogUtil alertDialogUtil;
    protected SystemBarUtil systemBarUtil;
    protected ProgressUtil progressUtil;
    protected final String tag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = HttpUtil.getInstance();
        systemBarUtil = new SystemBarUtil();
        // By the time onCreate runs the fragment is attached, so getActivity() returns the host
        // and the progress and alert helpers bind to that activity rather than to the fragment.
        progressUtil = new ProgressUtil(getActivity());
        alertDialogUtil = new AlertDialogUtil(getActivity());
    }

    /**
     * 跳转登录页
     */
    protected void navigateToLogin(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isRetrun", true);
        // The context argument is used only to build the Intent; the request is started through
        // the fragment, so result 1000 arrives in this fragment's onActivityResult.
        startActivityForResult(intent, 1000);
    }

    /**
     * 默认处理返回值
     */
    protected void processResult(JSONObject response) {
        CommonUtil.openTypeIntent(response, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle();
    }

    private void logLifecycle() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frame 3 is taken as the calling lifecycle method, so each override must call this
        // directly.
        String methodName = stackTrace[3].getMethodName();
        LogUtil.info(tag, "[" + tag + "]→" + methodName + "!!!");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (systemBarUtil != null) {
            systemBarUtil.release();
        }
        // This runs at view teardown rather than in onDestroy, so requests tagged with either
        // class-name form stop as soon as the fragment's view is gone.
        httpUtil.cancelRequest(getClass().getSimpleName());
        httpUtil.cancelRequest(getClass().getName());
    }
}
