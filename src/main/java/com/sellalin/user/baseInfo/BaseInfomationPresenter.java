/*
 * Drives the base-information screen: each public method subscribes to a model request with an
 * HttpSubscriber that parses the response into a Result, registers the subscription with mRxManage
 * so detachView can drop it, and routes the outcome to the matching view callback. The view must
 * be attached first, because the callbacks dereference mView.
 */
package com.sellalin.user.baseInfo;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.utils.ToastUtil;

import okhttp3.RequestBody;

public class BaseInfomationPresenter extends RxBasePresenter<BaseInfomationContract.IBaseInfoView> {
    BaseInfomationModel baseInfomationModel = new BaseInfomationModel();

    // 获取验证码
    public void getVeryCode(CodeReq codeReq) {
        // The TypeToken makes HttpSubscriber parse the body as Result<Object>; the success(Object)
        // overload here does nothing.
        mRxManage.add(baseInfomationModel.getVeryCode(codeReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object o) {

            }

            @Override
            public void success(Result<Object> data) {
                // Codes 1 and 2 only show the server message as a toast, skipped when the message
                // is empty, and veryCodeSuccess is not called; any other code, such as 0, counts
                // as success.
                if (data.code == 1 || data.code == 2) {
                    if (!TextUtils.isEmpty(data.msg)) {
                        Toast.makeText(MyApplication.getInstance(), data.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mView.veryCodeSuccess(data);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.veryCodeFail();
            }
        }));
    }

    //获取当前应该绑定那一步
    public void getPrefectStep() {
        mRxManage.add(baseInfomationModel.getPrefectStep().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object o) {

            }

            @Override
            public void success(Result<Object> data, Object o) {
                super.success(data, o);
                // The step counts as done only when the data field equals the string "ok"; any
                // other value, including null, calls PrefectStepFail.
                if ("ok".equals(data.data)) {
                    mView.PrefectStepSuccess(data);
                } else {
                    mView.PrefectStepFail();
                }
            }

            @Override
            public void fail() {
                // A network failure only runs the base handling, so the view gets no
                // PrefectStepFail callback here.
                super.fail();

            }
        }));
    }

    // 获取登录成功的信息
    public void getLogin(LoginReq loginReq) {
        // Parsed as Result<LoginBean>; success(LoginBean) passes the login data to the view, while
        // both success(Result) and bfail report the whole result through loginNFail.
        mRxManage.add(baseInfomationModel.getPatientLogin(loginReq).subscribe(new HttpSubscriber<LoginBean>(this, new TypeToken<Result<LoginBean>>() {
        }.getType()) {

            @Override
            public void success(LoginBean data) {
                mView.loginSuccess(data);
            }

            @Override
            public void success(Result<LoginBean> data) {
                mView.loginNFail(data);
            }

            @Override
            public void bfail(Result<LoginBean> data) {
                mView.loginNFail(data);
            }

            @Override
            public void fail() {
                super.fail();
            }


        }));
    }

    // 完善资料
    public void setPrefectInfo(RequestBody requestBody) {
        mRxManage.add(baseInfomationModel.setPrefectInfo(requestBody).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {


            @Override
            public void success(Object o) {

            }

            @Override
            public void success(Result<Object> data, Object o) {
                super.success(data, o);
                // Code 0 means the profile was saved; any other code shows the server message with
                // ToastUtil, and the view gets no failure callback.
                if (data.code == 0) {
                    mView.PrefectInfoSuccess(data);
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();

            }
        }));
    }
}
