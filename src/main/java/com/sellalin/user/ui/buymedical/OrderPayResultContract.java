/*
 * Declares the pay result screen's view callbacks and abstract model. These cover resubmitting an
 * order, fetching a list by order id and checking the version. Model methods return raw String
 * Observables, and every success callback except orderToWx receives the whole Result envelope.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;

import rx.Observable;

public interface OrderPayResultContract {
    interface IorderPayResultView extends BaseView {
        void orderSubmitSuccess(Result<Object> data);

        void orderToWx(Object result);

        void orderSubmitFail();

        void getPresListSuccess(Result<Object> data);

        void getPresListFail();

        void getRequestVersionSuccess(Result<Object> result);

        void getRequestVersionFail();
    }

    abstract class IorderPayResultModel extends BaseModel {
        abstract Observable<String> getRequestVersion();

        abstract Observable<String> orderSumbit(String type,RequestBody params);

        abstract Observable<String> getPresList(String order_id);
    }
}
