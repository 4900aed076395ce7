package com.sellalin.user.ui.vip.presenter;

import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.base.SubscriptionManager;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ApiResultSubscriber;
import com.sellalin.user.ui.vip.contract.UploadContract;
import com.sellalin.user.ui.vip.model.RemoteUploadModel;
import com.sellalin.user.util.ToastUtil;

import g.b.a.d_2;
import g.b.a.e_2;

import okhttp3.RequestBody;

public final class UploadPresenter extends BasePresenterImpl<UploadContract.UploadView> {

    @d_2
    private final RemoteUploadModel remoteModel = new RemoteUploadModel();

    @d_2
    public final RemoteUploadModel getRemoteModel() {
        return this.remoteModel;
    }

    public final void uploadCertificate(@e_2 RequestBody params) {
        SubscriptionManager subscriptionManager = this.rxManager;
        rx.e_2<String> uploadObs = this.remoteModel.upload(params);

        subscriptionManager.addSubscription(uploadObs != null ? uploadObs.s5(new ApiResultSubscriber<Object>(this, new ResultTypeToken().getType()) {
            @Override
            public void onData(@e_2 Object resultOb) {
            }

            @Override
            public void onSuccessWithData(@e_2 Result<Object> result, @e_2 Object resultOb) {
                super.onSuccessWithData(result, resultOb);
                if (result != null && result.code == 0) {
                    view.onUploadSuccess();
                    return;
                }
                ToastUtil.showAppToast(result != null ? result.msg : null);
            }

            @Override
            public void onDataEmpty(@e_2 Result<Object> result) {
                super.onDataEmpty(result);
                ToastUtil.showAppToast(result != null ? result.msg : null);
            }
        }) : null);
    }
}
