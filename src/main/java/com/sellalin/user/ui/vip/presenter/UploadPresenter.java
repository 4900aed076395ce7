/*
 * Submits feedback by asking its own RemoteUploadModel for an upload Observable. It subscribes
 * with a result subscriber that parses the response into Result<Object> via ResultTypeToken, and
 * registers the subscription with the presenter's rxManager. A response with code 0 tells the view
 * the upload succeeded. Any other code, or an empty-data response, shows the response message as a
 * toast.
 */
package com.sellalin.user.ui.vip.presenter;

import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber2;
import com.sellalin.user.ui.vip.contract.UploadContract;
import com.sellalin.user.ui.vip.model.RemoteUploadModel;
import com.sellalin.user.util.ToastUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;

public final class UploadPresenter extends BasePresenterImpl<UploadContract.UploadView> {

    @NotNull
    private final RemoteUploadModel remoteModel = new RemoteUploadModel();

    @NotNull
    public final RemoteUploadModel getRemoteModel() {
        return this.remoteModel;
    }

    public final void submitFeedback(@Nullable RequestBody params) {
        // The model may return null, and in that case null is passed to addSubscription and
        // nothing is subscribed.
        rx.Observable<String> uploadObs = this.remoteModel.upload(params);

        this.rxManager.addSubscription(uploadObs != null ? uploadObs.subscribe(new ResultSubscriber2<Object>(this, new ResultTypeToken().getType()) {
            // Left empty because the outcomes are handled in the two callbacks below.
            @Override
            public void onData(@Nullable Object resultOb) {
            }

            @Override
            public void onSuccessWithData(@Nullable Result<Object> result, @Nullable Object resultOb) {
                super.onSuccessWithData(result, resultOb);
                if (result != null && result.code == 0) {
                    view.onUploadSuccess();
                    return;
                }
                ToastUtil.showAppToast(result != null ? result.msg : null);
            }

            @Override
            public void onDataEmpty(@Nullable Result<Object> result) {
                super.onDataEmpty(result);
                ToastUtil.showAppToast(result != null ? result.msg : null);
            }
        }) : null);
    }
}
