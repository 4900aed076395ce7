/*
 * Subscriber for RxJava 1 API calls that turns each emitted value into a typed Result and routes
 * it to callbacks by result code. The presenter-based constructor takes the loading dialog and a
 * context from the presenter's view and shows the dialog at once; onCompleted or onError dismisses
 * it. onNext re-serializes the raw value to JSON, parses it with the stored type, then calls
 * onData on success, ends the session on a login error, or calls onFailure. mode 0 enables toasts
 * for server messages and errors and lets onError call onFailure; other modes suppress both.
 */
package com.sellalin.user.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog2.LoadingManager;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.util.GsonUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.umeng.message.UTrack;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Subscriber;

public abstract class ResultSubscriber2<T> extends Subscriber<Object> {

    /**
     * Null when the presenter's view is neither a Fragment nor an Activity, or with the Type-only
     * constructor; showMessage then falls back to the application context.
     */
    private Context context;

    /**
     * Set only when showDialog is true, and nulled in onError after dismissing.
     */
    private LoadingManager loadingDialog;//加载View

    /**
     * Must describe the whole Result<T> envelope, not T alone, because onNext casts the parsed
     * object to Result<T> and reads its code, msg and data.
     */
    public Type type;//数据类型


    /**
     * Type-only variants delegate with showDialog true, so the presenter must already hold a
     * loading dialog for show() to succeed.
     */
    public ResultSubscriber2(BasePresenterImpl basePresenterImpl, Type t) {
        this(basePresenterImpl,true);
        type = t;

    }

    /**
     * Field initializers run inside the delegated two-argument constructor, before these
     * constructors' own bodies, so the later assignments to mode, type and tag are not overwritten
     * by the defaults.
     */
    private int mode = 0;

    public ResultSubscriber2(BasePresenterImpl basePresenterImpl, Type t, int mode) {
        this(basePresenterImpl, true);
        this.type = t;
        this.mode = mode;
    }

    public ResultSubscriber2(BasePresenterImpl basePresenterImpl, Type t, int mode, String tag) {
        this(basePresenterImpl, true);
        this.type = t;
        this.mode = mode;
        this.tag = tag;
    }

    public ResultSubscriber2(BasePresenterImpl basePresenterImpl, Type t, boolean showDialog) {
        this(basePresenterImpl, showDialog);
        this.type = t;
    }

    private String tag = "";
    private SharedPreferences prefs;
    String token;
    /**
     * user_id is read before the removals at the end because the push alias deletion needs it. The
     * push and chat logouts report back asynchronously and their callbacks discard the result, so
     * the stored keys are removed without waiting for either.
     */
    private void logout2(){

        String userId = "";

        userId = (String) SpUtil.get("user_id", "");


        MyApplication.getInstance().getPushAgent().deleteAlias(userId, "PATIENT_ANDROID",new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                String respones=isSuccess+"====" +message;
            }
        });

        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int progress, String status) {}

            @Override
            public void onError(int code, String message) {}
        });
        SpUtil.remove("token");
        SpUtil.remove("user_id");
        SpUtil.remove("mobile");
        SpUtil.remove("login");

    }

    public ResultSubscriber2(BasePresenterImpl basePresenterImpl, Type t, boolean showDialog, int mode) {
        this(basePresenterImpl, showDialog);
        this.type = t;
        this.mode = mode;
    }


    /**
     * For a fragment, the context is its hosting activity, which getActivity returns as null when
     * the fragment is detached. The dialog is shown here, at construction, rather than on
     * subscription.
     */
    public ResultSubscriber2(final BasePresenterImpl basePresenterImpl, boolean showDialog) {

        if (showDialog) {
            loadingDialog = basePresenterImpl.loadingDialog;
        }

        if (basePresenterImpl.view instanceof Fragment) {
            context = ((Fragment) basePresenterImpl.view).getActivity();
        } else if (basePresenterImpl.view instanceof Activity) {
            context = (Context) basePresenterImpl.view;
        }

        if (showDialog)
            loadingDialog.show();
    }

    /**
     * Toasts the server msg only in mode 0, and only when it is non-empty.
     */
    public void showMessage(Result<T> result) {
        if (mode == 0 && !TextUtils.isEmpty(result.msg)) {
            Toast.makeText(context != null ? context : MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * No presenter is involved, so there is no dialog and the context stays null; toasts then use
     * the application context.
     */
    public ResultSubscriber2(Type t) {
        mode = 0;
        type = t;
    }


    /**
     * Receives REQUEST_ERROR_CODE_1 results; with an empty body, that code ends with no callback
     * and no toast.
     */
    private void onAccountError(Result<T> result) {

    }

    /**
     * Subclass hook, called for an empty or unparseable emission, a non-success code, and from
     * onError in mode 0.
     */
    public void onFailure() {

    }

    public abstract void onData(T t);

    public void onDataEmpty(Result<T> result) {
    }

    /**
     * Called right after onData with the whole envelope, so subclasses can read fields besides
     * data.
     */
    public void onSuccessWithData(Result<T> result,T t) {
    }

    public void onProgress2(T t,int total,int now){

    }

    /**
     * Dismisses the dialog but keeps the reference; only onError clears it.
     */
    @Override
    public void onCompleted() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Error toasts go through the application context, not the stored view context.
     */
    @Override
    public void onError(Throwable e) {
        if (mode == 0) {
            handleError(MyApplication.getInstance(), e);
            onFailure();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 错误吐司提醒
     *
     * @param failure
     */
    void showErrorTip(int failure, Context context) {
        // Only TIMEOUT_ERROR and PARSE_ERROR produce a toast. The other codes handleError passes in
        // show nothing.
        switch (failure) {

            case ResultSubscriber.ErrorCode.TIMEOUT_ERROR:
                ToastUtil.showToastRes(context, R.string.connect_timeout);
                break;
            case ResultSubscriber.ErrorCode.PARSE_ERROR:
                ToastUtil.showToastRes(context, R.string.parse_error);
                break;
        }
    }

    /**
     * Each exception maps to exactly one code, and anything unmatched ends as UNKNOWN_ERROR. For
     * example, an UnknownHostException becomes CONNECT_ERROR and shows nothing, while an
     * InterruptedException becomes TIMEOUT_ERROR and shows the connect-timeout message.
     */
    void handleError(Context context, Throwable e) {
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // 连接错误
            showErrorTip(ResultSubscriber.ErrorCode.CONNECT_ERROR, context);
        } else if (e instanceof InterruptedException) {
            // 连接错误
            showErrorTip(ResultSubscriber.ErrorCode.TIMEOUT_ERROR, context);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 均视为解析错误
            showErrorTip(ResultSubscriber.ErrorCode.PARSE_ERROR, context);
        } else if (e instanceof SocketTimeoutException) {
            // 服务器响应超时
            showErrorTip(ResultSubscriber.ErrorCode.SOCKET_ERROR, context);
        } else if (e instanceof UnknownError) {
            // 未知错误
            showErrorTip(ResultSubscriber.ErrorCode.UNKNOWN_ERROR, context);
        } else {
            showErrorTip(ResultSubscriber.ErrorCode.UNKNOWN_ERROR, context);
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // o is the raw emitted value. It is turned back into JSON and parsed with type, so
        // whatever object the converter produced is reshaped into Result<T>. An empty string form
        // goes straight to onFailure.
        if (!TextUtils.isEmpty(o.toString())) {
            o.toString();
            Gson gu = new Gson();

            Result<T> result = (Result<T>) GsonUtils.fromJsonType(gu.toJson(o), type);
            if (result != null) {


                switch (result.code) {
                    // LOGIN_ERROR ends the session. It clears the local login, closes every
                    // activity, broadcasts "LogOut" and opens the login screen.
                    case ResultSubscriber.ApiCode.LOGIN_ERROR:

                        logout2();

                        // Open activities are finished before the login screen starts, so it is
                        // not closed along with them. FLAG_ACTIVITY_NEW_TASK is needed because the
                        // start comes from the application context.
                        ActivityStack.getInstance().finishAllActivities();
                        EventBus.getDefault().post("LogOut");

                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(MyApplication.getInstance(), NewLoginActivity.class);
                        MyApplication.getInstance().startActivity(intent);

                        // This toast appears in every mode, unlike showMessage.
                        if (!TextUtils.isEmpty(result.msg)) {
                          Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case ResultSubscriber.ApiCode.REQUEST_ERROR_CODE_1:
                        onAccountError(result);
                        break;
                    // Both success codes are handled the same way. A null data goes to
                    // onDataEmpty whether or not departlist is set.
                    case ResultSubscriber.ApiCode.REQUEST_SUCCESS_FLAG:

                        if ( result.data != null) {
                            onData(result.data);
                            onSuccessWithData(result,result.data);
                        }else if(result.departlist != null){
                            onDataEmpty(result);
                        } else {
                                onDataEmpty(result);
                        }
                        break;
                    case ResultSubscriber.ApiCode.REQUEST_SUCCESS_FLAG_1:

                        if ( result.data != null) {
                            onData(result.data);
                            onSuccessWithData(result,result.data);
                        }else if(result.departlist != null){
                            onDataEmpty(result);
                        } else {
                            onDataEmpty(result);
                        }

                        break;
                    // Any other code calls onFailure first and then showMessage, whose toast
                    // appears only in mode 0.
                    default:
                        onFailure();
                        showMessage(result);
                        break;
                }

            } else
                onFailure();
        } else
            onFailure();
    }

}
