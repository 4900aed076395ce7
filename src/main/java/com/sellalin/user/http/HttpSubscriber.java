/*
 * Turns each response emitted by an Rx request into a typed Result and routes it by its code to
 * callbacks that a subclass overrides. A constructor given a presenter resolves a screen context
 * from the presenter's view and may take and show the presenter's loading dialog, which
 * onCompleted or onError later dismisses. onNext re-parses the emitted object into the type in
 * clazz, then picks success, forced logout or failure handling from result.code. onError maps the
 * exception to a code for an optional toast and then calls fail. The noShowToast value set at
 * construction silences the toasts from onError and bfail.
 */
package com.sellalin.user.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.AppManager;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.UpdateDialog;
import com.sellalin.user.ui.dialog.LoadingDialogManager;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.utils.AppUtils;
import com.sellalin.user.utils.JsonUtil;
import com.sellalin.user.utils.PreUtils;
import com.sellalin.user.utils.ToastUtil;
import com.umeng.message.UTrack;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<Object> {

    String gesture;
    /**
     * Target type for JsonUtil.fromJson in onNext; it must describe a Result, because the parsed
     * value is cast to Result.
     */
    public Type clazz;
    /**
     * Zero lets onError and bfail show toasts; any other value suppresses them.
     */
    private int noShowToast = 0;
    private SharedPreferences mPreference;

    private String intentFlag = "";
    /**
     * Taken from the presenter only when a dialog was requested; otherwise it stays null and every
     * dismiss call is skipped.
     */
    private LoadingDialogManager mLoadDialog;
    /**
     * Set only when the presenter's view is a Fragment (its getActivity at construction time) or
     * an Activity; otherwise null, and bfail falls back to the application.
     */
    private Context mContext;

    /**
     * Every constructor that takes a presenter delegates here; all but the two boolean variants
     * pass true, so they show the loading dialog immediately.
     */
    public HttpSubscriber(RxBasePresenter mBasePresenter, boolean isShowDialog) {
        if (isShowDialog) {
            mLoadDialog = mBasePresenter.loading;
        }
        if (mBasePresenter.mView instanceof Fragment) {
            mContext = ((Fragment)(mBasePresenter.mView)).getActivity();
        } else if (mBasePresenter.mView instanceof Activity) {
            mContext = (Activity)mBasePresenter.mView;
        }
        if (isShowDialog) {
            mLoadDialog.show();
        }
    }

    /**
     * No presenter, so there is no dialog and mContext stays null; the code 4 branch and bfail
     * toasts then use the application.
     */
    public HttpSubscriber(Type classT) {
        this.clazz = classT;
    }

    public HttpSubscriber(RxBasePresenter mBasePresenter, Type classT) {
        this(mBasePresenter,true);
        this.clazz = classT;
    }


    public HttpSubscriber(RxBasePresenter mBasePresenter, Type classT, int noShowToast) {
        this(mBasePresenter,true);
        this.clazz = classT;
        this.noShowToast = noShowToast;
    }



    public HttpSubscriber(RxBasePresenter mBasePresenter, Type classT, int noShowToast, String intent) {
        this(mBasePresenter,true);
        this.clazz = classT;
        this.noShowToast = noShowToast;
        this.intentFlag = intent;
    }

    //    boolean isShow 是否显示网络等待蒙层
    public HttpSubscriber(RxBasePresenter mBasePresenter, Type classT, boolean isShow) {
        this(mBasePresenter,isShow);
        this.clazz = classT;
    }
    public HttpSubscriber(RxBasePresenter mBasePresenter, Type classT, boolean isShow, int noShowToast) {
        this(mBasePresenter,isShow);
        this.clazz = classT;
        this.noShowToast = noShowToast;
    }

    /**
     * Called first for codes 0 and 1 when result.data is non-null; the cast to T is unchecked, so
     * a clazz that does not match T fails only where the override uses the value.
     */
    public abstract void success(T mData);

    /**
     * Receives every code 0 or 1 result, after the two data callbacks when data is present, plus
     * codes 4047–4050 and 4052.
     */
    public void success(Result<T> result){

    }

    /**
     * Called between success(T) and success(Result) when data is non-null, so the override gets
     * both the envelope and the payload.
     */
    public void success(Result<T> result, T mData){

    }


    /**
     * Hook shared by every failure path: empty response text, a null parse, an unhandled code, and
     * onError.
     */
    public void fail() {
    }

    public void successWithPage(T mData, int mCurrtPage, int mTotalPage) {
    }

    @Override
    public void onNext(Object o) {
        // Serializing the object back to JSON with Gson and reading it with clazz rebuilds the
        // concrete Result type from whatever form the emitted object has.
        if (!TextUtils.isEmpty(o.toString())) {
            Log.i("lyh", o.toString());
            Gson gson = new Gson();
            String js = gson.toJson(o);
            Result result = (Result) JsonUtil.fromJson(js, clazz);
            if (result != null) {
                // Example: code 1 with data calls success(T), success(result, T), success(result)
                // in that order; code 1 with null data calls only success(result); code 7 calls
                // fail and then bfail.
                switch (result.code) {
                    case 0:
                    case 1:
                        if (result.data != null) {
                            success((T) result.data);
                            success(result, (T) result.data);
                            success(result);
                        }else if(result.departlist!=null){
                            success(result);
                        }else{
                            success(result);
                        }
                        break;
                    // These codes go to success(result) instead of fail, so the subclass decides
                    // how to handle them.
                    case 4047:
                    case 4048:
                    case 4049:
                    case 4050:
                        success(result);
                        break;
                    // Code 4 ends the session: stored credentials are cleared, every activity is
                    // closed, LogOut is posted on the event bus, and the login screen is started.
                    case 4:
                        ClearUserInfo();
                        AppManager.getAppManager().closeAllActivity();
                        EventBus.getDefault().post("LogOut");
                        Intent intent = new Intent();
                        // The start uses the application context, which has no task of its own, so
                        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(MyApplication.getInstance(), NewLoginActivity.class);
                        MyApplication.getInstance().startActivity(intent);
                        if(!TextUtils.isEmpty(result.msg)){
                            Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4052:
                        success(result);
                        break;
                    // Code -101 is swallowed: no success, fail or toast.
                    case -101:
                        break;
                    default:
                        fail();
                        bfail(result);
                        break;
                }

            } else {
                // A null parse result counts as a failure, with no toast.
                fail();
            }
        } else {
            fail();
        }
    }

    /**
     * Builds a download-only update flow for result.url with custom dialogs and runs it against
     * mContext; the force-update listener finishes every activity.
     */
    private void Update(Result<T> result) {
        DownloadBuilder builder = AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create().setTitle("更新内容").setContent("1、认证页面视觉改版，界面风格清新\r\n" +
                        "2、App流程升级，服务体验更流畅清新").setDownloadUrl(result.url));
        builder.setForceRedownload(true);
        builder.setForceUpdateListener(() ->{
            AppManager.getAppManager().finishAllActivity();
        });

        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            UpdateDialog dialog = new UpdateDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_update);
            // Cancel is hidden, vw_update is shown, and the close icon is made INVISIBLE, which
            // keeps its layout space.
            dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
            dialog.findViewById(R.id.vw_update).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
            TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
            TextView textContent = dialog.findViewById(R.id.tv_content);
            TextView textViewVersion = dialog.findViewById(R.id.tv_version);
            textView.setText(versionBundle.getTitle());
            textContent.setText(versionBundle.getContent());
            // Shows the installed version name after a "V " prefix.
            textViewVersion.setText("V " + AppUtils.getVersionName(context));
            TextView textViewCannel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            textViewCannel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textViewCannel.getPaint().setAntiAlias(true);//抗锯齿
            dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.cancel();
            });
            return dialog;
        });
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                Dialog dialog = new UpdateDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_download);
                TextView tv_version = dialog.findViewById(R.id.tv_version);
                tv_version.setText("V " + AppUtils.getVersionName(context));
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView textView = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                textView.setText(progress + "%");
            }
        });

        builder.executeMission(mContext);
    }

    private void ClearUserInfo() {
        // The alias is removed with the stored user_id before that key is deleted below; reversing
        // the order would pass the default value instead of the id.
        MyApplication.getInstance().getmPushAgent().deleteAlias((String) PreUtils.get("user_id",""), "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("lyh",isSuccess+"");
            }
        });
        // 异步调用退出函数
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.i("lyh", "退出聊天室成功");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        PreUtils.remove("token");
        PreUtils.remove("user_id");
        PreUtils.remove("mobile");
        PreUtils.remove("login");
    }

    @Override
    public void onError(Throwable e) {
        Log.e("lyh", "" + e.getMessage());
        if(noShowToast == 0){
            dealException(MyApplication.getInstance(), e);
        }
        fail();
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    /**
     * Maps exception types to codes: 1001 for connection or host errors, 1002 for interruption,
     * 1003 for JSON or parse errors, 1005 for socket timeout, and 1004 for anything else.
     */
    void dealException(final Context ctx, Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(1001, ctx);

        } else if (e instanceof InterruptedException || e instanceof InterruptedException) {
            onException(1002, ctx);

        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            onException(1003, ctx);

        }else if (e instanceof SocketTimeoutException) {
            onException(1005, ctx);

        } else if (e instanceof UnknownError) {
            onException(1004, ctx);

        } else {
            onException(1004, ctx);
        }
    }

    /**
     * Only 1002 and 1003 show a toast; the other codes pass through with no effect.
     */
    void onException(int type, Context context) {
        switch (type) {
            case 1002:
                ToastUtil.show(context, R.string.connect_timeout);
                break;

            case 1003:
                ToastUtil.show(context, R.string.parse_error);
                break;
        }
    }


    @Override
    public void onCompleted() {
        // Dismisses the dialog but keeps the field, unlike onError.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        Log.i("网络访问结束", "onCompleted");
    }

    /**
     * Toasts the server message only when toasts are enabled, msg is non-empty and code is not
     * 2003, preferring the screen context over the application.
     */
    public void bfail(Result<T> result) {
        if(noShowToast == 0){
            if(!TextUtils.isEmpty(result.msg )) {
                if(result.code != 2003){
                    Toast.makeText(mContext != null ? mContext : MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


}
