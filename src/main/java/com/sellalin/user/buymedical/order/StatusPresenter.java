package com.sellalin.user.buymedical.order;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;

import okhttp3.RequestBody;

/**
 * Presenter for StatusView. Each request is added to subscriptions, and code 0 is the only success
 * code used.
 */
public class StatusPresenter extends BasePresenterImpl<StatusContract.StatusView> {

    StatusModelImpl model;

    public StatusPresenter() {
        this.model = new StatusModelImpl();
    }

    public void loadStatus() {
        // Passes false to ResultSubscriber, while removeItem and updateStatus use the two-argument
        // constructor.
        subscriptions.add(model.loadStatus().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showStatusLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Code 0 sends the whole Result to the view. Any other code shows msg as a toast.
                if (result.code==0){
                    view.onStatusLoaded(result);

                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void removeItem(String url) {
        subscriptions.add(model.removeItem(url).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showRemoveLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Same rule as loadStatus: code 0 reaches onRemoveSuccess, and anything else is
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

    public void updateStatus(String url, RequestBody requestBody) {
        subscriptions.add(model.updateStatus(url,requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showStatusUpdating();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // onUpdateSuccess gets the Result. handleData below forwards the payload
                // separately through onUpdateResult.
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
