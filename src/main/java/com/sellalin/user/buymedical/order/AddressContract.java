/*
 * Declares the view callbacks and the abstract network model for the address and order screen.
 * AddressPresenter drives an AddressView through these callbacks, and AddressModelImpl fills in
 * AddressModel. Every model method returns the raw response as an Observable<String>, which the
 * presenter parses into a Result before it calls the view.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

public interface AddressContract {

    interface AddressView extends BaseView {

        void showAddressLoading();
        void showAddressList(List<AddressBean> data);
        void showLoading3();
        void onOrderVersionLoaded(Result<Object> data);
        void onAddressRemoved(Result<Object> data);
        void showSaveLoading();
        void onOrderSubmitted(Object data);
        void showFetchLoading();
        void onOrderFetched(OrderBean data);
        void onOrderCreated(OrderBean orderBean);
        void onOrderCreateResponse(Result<OrderBean> orderBean);
    }

    /**
     * Extends RxHelper so that implementations can wrap service calls with applySchedulers. The
     * methods are package-private, so only code in this package can call or override them.
     */
    abstract class AddressModel extends RxHelper {
        abstract Observable<String> loadAddressList();
        abstract Observable<String> loadOrderVersion();
        abstract Observable<String> submitOrder(String version, RequestBody requestBody);
        abstract Observable<String> fetchOrder(RequestBody requestBody);
        abstract Observable<String> createOrder(String version, GoodsReq goodsReq);
    }
}
