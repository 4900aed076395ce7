/*
 * Drives StatusView from StatusModel for three requests: the order version check, loading an
 * order's prescriptions and order submission. Each onRequestFinished calls super and then a view
 * loading callback. Each onResultReceived passes the whole Result to a success callback on code 0,
 * or toasts msg otherwise. Only submitOrder also forwards its payload, through handleData to
 * onUpdateResult.
 */
package com.sellalin.user.buymedical.order;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;

import okhttp3.RequestBody;

public class StatusPresenter extends BasePresenterImpl<StatusContract.StatusView> {

    StatusModelImpl model;

    public StatusPresenter() {
        this.model = new StatusModelImpl();
    }

    public void loadOrderVersion() {
        // Passes false to ResultSubscriber, while loadOrderPrescriptions and submitOrder use the
        // two-argument constructor.
        subscriptions.add(model.loadOrderVersion().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showStatusLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code==0){
                    view.onStatusLoaded(result);

                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            // Empty, because the version result reaches the view only through onResultReceived.
            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void loadOrderPrescriptions(String orderNo) {
        subscriptions.add(model.loadOrderPrescriptions(orderNo).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // The prescriptions request reports its loading state through showRemoveLoading,
                // and nothing else in this class calls it.
                view.showRemoveLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Same rule as loadOrderVersion: code 0 reaches onRemoveSuccess, and anything else is
                // toasted.
                if(result.code==0){
                    view.onRemoveSuccess(result);
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void submitOrder(String version, RequestBody requestBody) {
        // Uses the two-argument constructor, like loadOrderPrescriptions.
        // AddressPresenter.submitOrder sends the same submitGraphicConsult request but routes the
        // outcome to different view callbacks.
        subscriptions.add(model.submitOrder(version,requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showStatusUpdating();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // On code 0 the whole Result goes to onUpdateSuccess, and the payload reaches
                // onUpdateResult separately through handleData.
                if(result.code==0){
                    view.onUpdateSuccess(result);
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onUpdateResult(data);
            }
        }));
    }
}
