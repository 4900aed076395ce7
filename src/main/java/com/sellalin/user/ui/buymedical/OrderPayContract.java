/*
 * Declares the order confirmation screen's view callbacks and abstract model. They cover address
 * loading, the version check, and order creation, submission and update. Each model method returns
 * the unparsed response body as a String Observable.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface OrderPayContract {
    interface OrderPayView extends BaseView {
        void getAddressListSuccess(List<AddressBean> data);

        void getAddresslistFail();

        void getRequestVersionSuccess(Result<Object>  data);

        void getRequestVersionFail();

        void creatOrderPaySuccess(OrderBean data);

        void creatOrderPayFail(Result<OrderBean> result);

        void orderSumbitSuccess(Result<Object> result);

        /**
         * Receives only the unwrapped payload of a submission, whereas orderSumbitSuccess is
         * declared to take the whole envelope.
         */
        void ordertoWxt(Object result);

        void orderSumbitFail();

        void orderUpdateSuccess(OrderBean orderbean);

        void orderUpdateFail();
    }

    abstract class OrderPayModel extends BaseModel {
        abstract Observable<String> getAddressList();

        abstract Observable<String> getRequestVersion();

        abstract Observable<String> creatOrderPay(String type, GoodsReq goodsReq);

        /**
         * type is passed to the service as a separate argument alongside the body.
         */
        abstract Observable<String> orderSumbit(String type,RequestBody params);

        abstract Observable<String> orderUpdate(RequestBody params);

    }
}
