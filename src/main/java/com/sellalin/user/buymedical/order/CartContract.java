/*
 * Declares the cart screen's view callbacks and the abstract model behind CartPresenter: removing
 * and updating cart items, deleting the cart, the order version check, loading the cart list and
 * creating an order. Each model method yields the raw response as an Observable<String>. Most
 * requests have a matching show...Loading callback on CartView.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;

public interface CartContract {

    interface CartView extends BaseView{

        void showRemoveLoading();

        void onRemoveSuccess();

        void showUpdateLoading();

        void onUpdateSuccess();

        void showDeleteLoading();

        void onDeleteSuccess();

        void showOrderVersionLoading();

        void onOrderVersionLoaded(Result<Object> data);

        void showListLoading();

        void showCartList(List<ShopCarBean> list);

        /**
         * onOrderCreated takes the whole Result, while onOrderLoaded takes only the OrderBean.
         * CartPresenter.createOrder calls both.
         */
        void onOrderCreated(Result<OrderBean> data);

        void onOrderLoaded(OrderBean bean);
    }

    abstract class CartModel extends RxHelper{
        abstract Observable<String> removeCartItem(RequestBody requestBody);

        abstract Observable<String> updateCartItems(RequestBody requestBody);

        abstract Observable<String> deleteCart(DeleteShopCarReq requestBody);

        abstract Observable<String> loadOrderVersion();

        abstract Observable<String> loadCartList();

        abstract Observable<String> createOrder(String version, GoodsReq goodsReq);
    }
}
