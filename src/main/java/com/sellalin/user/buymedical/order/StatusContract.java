package com.sellalin.user.buymedical.order;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Contract for the order version, order submission and an order's prescriptions. The model yields
 * String responses that StatusPresenter parses.
 */
public interface StatusContract {

    interface StatusView extends BaseView {
        void showStatusLoading();

        void onStatusLoaded(Result<Object> data);

        void showStatusUpdating();

        void onUpdateSuccess(Result<Object> result);

        void showRemoveLoading();

        void onRemoveSuccess(Result<Object> result);

        /**
         * Receives the parsed payload from handleData, while onUpdateSuccess receives the whole
         * Result.
         */
        void onUpdateResult(Object data);
    }

    abstract class StatusModel extends RxHelper {
        abstract Observable<String> loadOrderVersion();

        abstract Observable<String> submitOrder(String version, RequestBody requestBody);

        abstract Observable<String> loadOrderPrescriptions(String orderNo);
    }
}
