/*
 * Declares the cart screen's contract. A view interface has paired success and fail callbacks that
 * a presenter calls as each request ends. An abstract model has one method per cart or order
 * request, and each returns a raw String Observable.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BuyMedicalContract {
    /**
     * Each request has a success and a fail callback. The order-creation pair differs: its fail
     * variant receives the whole Result, so the screen can read the server's code and message.
     */
    interface ImedicalView extends BaseView {
        void getShopListSuccess(List<ShopCarBean> list);

        void getShopListFail();

        void upDateShopNumSuccess();

        void upDateShopNumFail();

        void deleteShopCarSucess();

        void deleteShopCarFail();

        void getRequestVersionSuccess(Result<Object> result);

        void getRequestVersionFail();

        void creatOrderPaySuccess(OrderBean bean);

        void creatOrderPayFail(Result<OrderBean> data);

        void deleteBatchShopCarSuccess();

        void deleteBatchShopCarFail();
    }

    /**
     * The methods are package-private and abstract, so only classes in this package can implement
     * or call them. Each returns the unparsed response body.
     */
    abstract class IMecicalModel extends BaseModel {
        abstract Observable<String> getShopCarList();

        abstract Observable<String> updateShopNum(RequestBody body);

        abstract Observable<String> deleteShopCar(RequestBody body);

        abstract Observable<String> getRequestVersion();

        abstract Observable<String> creatOrderPay(String type, GoodsReq goodsReq);

        abstract Observable<String> deleteBatchShopCar(DeleteShopCarReq req);
    }

}
