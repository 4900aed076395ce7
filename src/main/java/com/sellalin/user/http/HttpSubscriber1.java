/*
 * Turns each response emitted by an Rx request into a typed Result and routes it by code to
 * callbacks that a subclass overrides. Presenter constructors resolve a screen context, may take
 * and show the presenter's loading dialog, and leave onCompleted or onError to dismiss it. onNext
 * re-parses the emitted object with clazz: codes 0 and 1 go to the success overloads, code 4
 * forces a logout, -101 goes to Update, and every other code goes to fail and bfail. The
 * noShowToast value decides whether errors produce a toast, and in onError also whether fail is
 * called.
 */
package com.sellalin.user.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.AppManager;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.dialog.LoadingDialogManager;
import com.sellalin.user.ui.login.NewLoginActivity;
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

public abstract class HttpSubscriber1<T> extends Subscriber<Object> {

    String gesture;
    /**
     * Target type for JsonUtil.fromJson in onNext; the parsed value is cast to Result.
     */
    public Type clazz;
    /**
     * Zero enables toasts and the fail call in onError; any other value suppresses both.
     */
    private int noShowToast = 0;
    private SharedPreferences mPreference;

    private String intentFlag = "";
    private LoadingDialogManager mLoadDialog;
    /**
     * Null unless the presenter's view is a Fragment or an Activity; bfail then falls back to the
     * application.
     */
    private Context mContext;

    /**
     * The other presenter constructors delegate here; those without a boolean pass true and show
     * the dialog at once.
     */
    public HttpSubscriber1(RxBasePresenter mBasePresenter, boolean isShowDialog) {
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
     * No presenter, so there is no dialog and mContext stays null; code 4 and bfail toasts then
     * use the application.
     */
    public HttpSubscriber1(Type classT) {
        this.clazz = classT;
    }

    public HttpSubscriber1(RxBasePresenter mBasePresenter, Type classT) {
        this(mBasePresenter,true);
        this.clazz = classT;
    }

    public HttpSubscriber1(RxBasePresenter mBasePresenter, Type classT, int noShowToast) {
        this(mBasePresenter,true);
        this.clazz = classT;
        this.noShowToast = noShowToast;
    }

    public HttpSubscriber1(RxBasePresenter mBasePresenter, Type classT, int noShowToast, String intent) {
        this(mBasePresenter,true);
        this.clazz = classT;
        this.noShowToast = noShowToast;
        this.intentFlag = intent;
    }

    //    boolean isShow 是否显示网络等待蒙层
    public HttpSubscriber1(RxBasePresenter mBasePresenter, Type classT, boolean isShow) {
        this(mBasePresenter,isShow);
        this.clazz = classT;
    }
    public HttpSubscriber1(RxBasePresenter mBasePresenter, Type classT, boolean isShow, int noShowToast) {
        this(mBasePresenter,isShow);
        this.clazz = classT;
        this.noShowToast = noShowToast;
    }

    /**
     * Called for codes 0 and 1 when data is non-null, with an unchecked cast to T.
     */
    public abstract void success(T mData);

    /**
     * Reached only for codes 0 and 1 whose data is null.
     */
    public void success(Result<T> result){

    }

    /**
     * Follows success(T) when data is non-null; success(Result) is not called in that case.
     */
    public void success(Result<T> result, T mData){

    }


    /**
     * Called for empty or unparsable responses and unhandled codes, but for network errors only
     * when noShowToast is zero.
     */
    public void fail() {
    }

    public void successWithPage(T mData, int mCurrtPage, int mTotalPage) {
    }

    @Override
    public void onNext(Object o) {
        // Gson re-serializes the emitted object so that clazz can rebuild the concrete Result from
        // it.
        if (!TextUtils.isEmpty(o.toString())) {
            Log.i("lyh", o.toString());
            Gson gson = new Gson();
            String js = gson.toJson(o);
            Result result = (Result) JsonUtil.fromJson(js, clazz);
            if (result != null) {
                // Example: code 1 with data calls success(T) then success(result, T); code 4048
                // matches no case and goes to fail and bfail.
                switch (result.code) {
                    case 0:
                    case 1:
                        if (result.data != null) {
                            success((T) result.data);
                            success(result, (T) result.data);
                        }else if(result.departlist!=null){
                            success(result);
                        }else{
                            success(result);
                        }
                        break;
                    // Ends the session: credentials are cleared, every activity is closed, LogOut
                    // is posted, and login is started with NEW_TASK because the context is the
                    // application.
                    case 4:
                        ClearUserInfo();
                        AppManager.getAppManager().closeAllActivity();
                        EventBus.getDefault().post("LogOut");
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(MyApplication.getInstance(), NewLoginActivity.class);
                        MyApplication.getInstance().startActivity(intent);
                        if(!TextUtils.isEmpty(result.msg)){
                            Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Code -101 triggers neither success nor fail.
                    case -101:
                        Update(result);
                        break;
                    default:
                        fail();
                        bfail(result);
                        break;
                }

            } else {
                fail();
            }
        } else {
            fail();
        }
    }

    private void Update(Result<T> result) {
    }

    private void ClearUserInfo() {
        // Reads user_id for the alias before that key is removed below.
        MyApplication.getInstance().getmPushAgent().deleteAlias((String) PreUtils.get("user_id",""), "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("lyh",isSuccess+"===="+message);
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
        // With noShowToast nonzero, neither the toast nor fail runs, so the subclass is not told
        // of the error; only the dialog is dismissed.
        if(noShowToast == 0){
            dealException(MyApplication.getInstance(), e);
            fail();
        }

        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    /**
     * Maps exceptions to codes 1001 through 1005 by type, with 1004 as the fallback.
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
     * Only 1002 and 1003 produce a toast.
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
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        Log.i("网络访问结束", "onCompleted");
    }

    /**
     * Toasts any non-empty server message when toasts are enabled, preferring the screen context.
     */
    public void bfail(Result<T> result) {
        if(noShowToast == 0){
            if(!TextUtils.isEmpty(result.msg )) {
                Toast.makeText(mContext != null ? mContext : MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }


}
