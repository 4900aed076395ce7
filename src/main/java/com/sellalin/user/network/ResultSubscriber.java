/*
 * Base RxJava subscriber for server calls. Each response reaches onNext as an untyped object,
 * which is written back to JSON with Gson and parsed into a Result of the configured resultType;
 * the result's code then picks which hooks run. Success codes feed handleData, onDataReceived and
 * onResultReceived. A login-error code clears the stored session and restarts at the login screen.
 * Other codes either reach onResultReceived or fall through to onRequestFinished and a
 * server-message toast. Constructors that take a presenter get the context from its view and may
 * show the presenter's loading dialog, which onCompleted or onError dismisses.
 */
package com.sellalin.user.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.GsonUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.dialog2.LoadingManager;
import com.umeng.message.UTrack;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Subscriber;

/**
 * Description ：返回数据的订阅部分
 */
public abstract class ResultSubscriber<T> extends Subscriber<Object> {
    /**
     * Belongs to the presenter and is not created here. Null when no loading view was requested or
     * no presenter was given, so each dismissal checks for null.
     */
    private LoadingManager loadingView;
    /**
     * Must describe the whole Result<...> type, because onNext parses the full response with it.
     * The presenter-and-boolean constructor leaves it null.
     */
    public Type resultType;
    String requestTag;
    /**
     * The Activity of the presenter's view. Null for other view types, for a Fragment with no
     * activity attached, and for the Type-only constructor.
     */
    private Context context;
    private SharedPreferences prefs;
    /**
     * 0 lets onError and showServerMessage show toasts; any other value suppresses both while the
     * hooks still run.
     */
    private int errorMode = 0;
    private String loadingText = "";

    /**
     * Requires a non-null presenter, and a non-null presenter.loadingDialog when showLoadingView
     * is true, since show() is called on it with no check. The dialog appears at construction,
     * before any subscription.
     */
    public ResultSubscriber(BasePresenterImpl presenter, boolean showLoadingView) {
        if (showLoadingView) {
            loadingView = presenter.loadingDialog;
        }
        if (presenter.view instanceof Fragment) {
            context = ((Fragment) presenter.view).getActivity();
        } else if (presenter.view instanceof Activity) {
            context = (Context) presenter.view;
        }
        if (showLoadingView) {
            loadingView.show();
        }
    }

    /**
     * Delegates first, so the dialog may already be showing when resultType is stored.
     */
    public ResultSubscriber(BasePresenterImpl presenter, Type type, boolean showLoadingView) {
        this(presenter, showLoadingView);
        resultType = type;
    }

    /**
     * No presenter is given, so context and loadingView stay null; toasts and the login screen
     * then use the application.
     */
    public ResultSubscriber(Type type) {
        resultType = type;
    }


    /**
     * Always shows the presenter's loading dialog; the boolean overload is the way to skip it.
     */
    public ResultSubscriber(BasePresenterImpl presenter, Type type) {
        this(presenter, true);
        resultType = type;
    }

    /**
     * Shows the dialog like the two-argument form and stores errorMode for onError and
     * showServerMessage.
     */
    public ResultSubscriber(BasePresenterImpl presenter, Type type, int errorMode) {
        this(presenter, true);
        this.resultType = type;
        this.errorMode = errorMode;
    }


    public ResultSubscriber(BasePresenterImpl presenter, Type type, boolean showLoadingView, int errorMode) {
        this(presenter, showLoadingView);
        this.resultType = type;
        this.errorMode = errorMode;
    }

    public ResultSubscriber(BasePresenterImpl presenter, Type type, int errorMode, String loadingText) {
        this(presenter, true);
        this.resultType = type;
        this.errorMode = errorMode;
        this.loadingText = loadingText;

    }

    /**
     * 接收后台返回的数据
     *
     * @param t 数据对象
     */
    public abstract void handleData(T t);

    /**
     * 显示版本升级信息
     */
    private void showUpdateDialog(Result<T> t) {
        // Builds a download-only task from t.url, so no version-check request is made. The title
        // and content text are fixed here, not taken from the result.
        DownloadBuilder builder = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create()
                        .setTitle("更新内容")
                        .setContent("1、认证页面视觉改版，界面风格清新\r\n" +
                                "2、App流程升级，服务体验更流畅清新")
                        .setDownloadUrl(t.url));
        builder.setForceRedownload(true);
        // The force-update callback clears the whole activity stack.
        builder.setForceUpdateListener(() -> ActivityStack.getInstance().clearActivityStack());
        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_update);
            dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
            dialog.findViewById(R.id.vw_update).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
            TextView view = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
            view.setText(versionBundle.getTitle());
            tv_content.setText(versionBundle.getContent());
            // Shows the installed version name, not the one being downloaded.
            tv_version.setText("V " + ClickUtils.getVersionName(context));
            TextView versionchecklib_version_dialog_cancel = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
//        下划线
            versionchecklib_version_dialog_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
//        抗锯齿
            versionchecklib_version_dialog_cancel.getPaint().setAntiAlias(true);
            dialog.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.cancel());
            return dialog;
        });
        builder.setCustomDownloadingDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int i, UIData versionBundle) {
                final Dialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_download);
                TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
                tv_version.setText("V " + ClickUtils.getVersionName(context));
                return dialog;
            }


            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tv_progress = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
                // progress is used as given; for example 42 sets the bar to 42 and the label to
                // "42%".
                pb.setProgress(progress);
                tv_progress.setText(progress + "%");
            }
        });
        // Uses the field context, which is null for the Type-only constructor.
        builder.executeMission(context);
    }

    /**
     * 注销
     */
    private void logoutUser() {
        String userId;
        // Falls back to "" when no user id is stored, and that "" is still passed to deleteAlias.
        userId = (String) SpUtil.get("user_id", "");
        // Alias removal and chat logout report back through callbacks that ignore the outcome, so
        // the keys below are removed without waiting for either call to finish.
        MyApplication.getInstance().getPushAgent().deleteAlias(userId, "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        // Only these four keys are removed; other stored preferences stay in place.
        SpUtil.remove("token");
        SpUtil.remove("user_id");
        SpUtil.remove("mobile");
        SpUtil.remove("login");
    }

    /**
     * 显示后台错误信息
     */
    public void showServerMessage(Result<T> result) {
        // Example: code 500 with msg "x" toasts "x" when errorMode is 0, while the same msg with
        // code 2003, an empty msg, or a non-zero errorMode shows nothing.
        if (errorMode == 0 && !TextUtils.isEmpty(result.msg)) {
            if (result.code != 2003) {
                // Falls back to the application when no context was found from the presenter.
                Toast.makeText(context != null ? context : MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 请求未成功时调用
     */
    public void onRequestFinished() {
    }

    /**
     * 请求后台结束时会调用的接口
     */
    public void onResultReceived(Result<T> result) {

    }

    /**
     * 返回数据成功时会用的接口
     */
    public void onDataReceived(Result<T> result, T t) {
    }

    public void onDataChanged(T bean, int pos, int totalCount) {

    }

    void handleThrowable(Context c, Throwable t) {
        // Checks run in order. SocketTimeoutException is not an InterruptedException, so it
        // reaches its own branch further down.
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            showErrorToast(ErrorCode.CONNECT_ERROR, c);
        } else if (t instanceof InterruptedException) {
            // Only InterruptedException maps to TIMEOUT_ERROR and so shows the timeout message.
            showErrorToast(ErrorCode.TIMEOUT_ERROR, c);
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            showErrorToast(ErrorCode.PARSE_ERROR, c);
        } else if (t instanceof SocketTimeoutException) {
            // SOCKET_ERROR leads to no toast in showErrorToast, so a socket timeout passes
            // silently.
            showErrorToast(ErrorCode.SOCKET_ERROR, c);
        } else if (t instanceof UnknownError) {
            showErrorToast(ErrorCode.UNKNOWN_ERROR, c);
        } else {
            // UNKNOWN_ERROR lands in showErrorToast's empty default, so no toast appears.
            showErrorToast(ErrorCode.UNKNOWN_ERROR, c);
        }
    }

    void showErrorToast(int errorCode, Context context) {
        // Only TIMEOUT_ERROR and PARSE_ERROR show a message; CONNECT_ERROR, SOCKET_ERROR and
        // UNKNOWN_ERROR end without one.
        switch (errorCode) {
            case ErrorCode.TIMEOUT_ERROR:
                ToastUtil.showToastRes(context, R.string.connect_timeout);
                break;
            case ErrorCode.PARSE_ERROR:
                ToastUtil.showToastRes(context, R.string.parse_error);
                break;
            case ErrorCode.SOCKET_ERROR:
                break;
            default:
        }

    }


    @Override
    public void onCompleted() {
        // Dismisses but keeps the reference, unlike onError.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (errorMode == 0) {
            // Uses the application rather than the field context, so a toast can be shown even
            // when no context was found.
            handleThrowable(MyApplication.getInstance(), e);
        }
        // Runs after the toast and before the dialog closes. onNext also calls this hook for
        // empty, unparseable and unlisted-code responses.
        onRequestFinished();
        if (loadingView != null) {
            loadingView.dismiss();
            // Clearing the field makes any later onCompleted skip the dismissal.
            loadingView = null;
        }
    }


    @Override
    public void onNext(Object o) {
        // A null o makes toString throw. An empty string skips parsing and only calls
        // onRequestFinished.
        if (!TextUtils.isEmpty(o.toString())) {
            Gson gson = new Gson();
            // The stream emits an untyped object, so it is written back to JSON and parsed again
            // with resultType. The cast is unchecked, so a mismatched resultType is not caught
            // here.
            Result<T> resultData = (Result<T>) GsonUtils.fromJsonType(gson.toJson(o), resultType);
            if (resultData != null) {
                switch (resultData.code) {
                    // No subclass hook runs for this code, not even onRequestFinished, so callers
                    // learn of it only through the "LogOut" event and the login screen.
                    case ApiCode.LOGIN_ERROR:
                        logoutUser();
                        ActivityStack.getInstance().finishAllActivities();
                        EventBus.getDefault().post("LogOut");
                        Intent intent = new Intent();
                        // NEW_TASK is needed because the start comes from the application context,
                        // not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(MyApplication.getInstance(), NewLoginActivity.class);
                        MyApplication.getInstance().startActivity(intent);
                        if (!TextUtils.isEmpty(resultData.msg)) {
                            Toast.makeText(MyApplication.getInstance(), resultData.msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case ApiCode.REQUEST_SUCCESS_FLAG:
                    case ApiCode.REQUEST_SUCCESS_FLAG_1:
                        // Only a non-null data reaches handleData and onDataReceived; the
                        // departlist branch and the last branch both call onResultReceived alone.
                        if (resultData.data != null) {
                            handleData(resultData.data);
                            onDataReceived(resultData, resultData.data);
                            onResultReceived(resultData);
                        } else if (resultData.departlist != null) {
                            onResultReceived(resultData);
                        } else {
                            onResultReceived(resultData);

                        }

                        break;
                    case ApiCode.BUY_NOW_FAIL:
                        onResultReceived(resultData);
                        break;
                    case ApiCode.REQUEST_ERROR_CODE_2:
                        onResultReceived(resultData);
                        break;
                    case ApiCode.REQUEST_ERROR_CODE_3:
                        onResultReceived(resultData);
                        break;
                    // -101 runs no hook at all, not even onRequestFinished, so a subclass waiting
                    // for either gets no signal.
                    case ApiCode.REQUEST_ERROR_CODE_1:
                        // 不做任何处理
                        break;
                    case ApiCode.REQUEST_ERROR_CODE_4:
                        onResultReceived(resultData);
                        break;
                    case ApiCode.REQUEST_ERROR_FLAG_4:
                        onResultReceived(resultData);
                        break;
                    default:
                        // Any unlisted code ends here; for example code 500 calls
                        // onRequestFinished and then toasts msg when errorMode is 0.
                        onRequestFinished();
                        showServerMessage(resultData);
                        break;
                }
            } else {
                // A null parse result from GsonUtils is treated as a failed request.
                onRequestFinished();
            }
        } else {
            onRequestFinished();
        }


    }

    /**
     * Client-side codes, passed only from handleThrowable to showErrorToast and never compared
     * with Result.code.
     */
    interface ErrorCode {
        int CONNECT_ERROR = 1001;
        int TIMEOUT_ERROR = 1002;
        int PARSE_ERROR = 1003;
        int UNKNOWN_ERROR = 1004;
        int SOCKET_ERROR = 1005;
    }

    /**
     * Values compared with Result.code in onNext; each must stay distinct for the switch to
     * compile.
     */
    interface ApiCode {
        // 成功
        int REQUEST_SUCCESS_FLAG = 0;
        int REQUEST_SUCCESS_FLAG_1 = 1;
        int REQUEST_ERROR_CODE_1 = -101;
        int REQUEST_ERROR_CODE_2 = 4048;
        int REQUEST_ERROR_CODE_3 = 4052;
        int REQUEST_ERROR_CODE_4 = 4047;
        // 登录异常
        int LOGIN_ERROR = 4;
        int BUY_NOW_FAIL = 4049;
        int REQUEST_ERROR_FLAG_4 = 4050;

    }


}
