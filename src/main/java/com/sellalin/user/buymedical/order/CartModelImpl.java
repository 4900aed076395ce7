package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Each method wraps one shared-service call with applySchedulers from RxHelper, so threading is
 * set in one place and presenters only subscribe.
 */
public class CartModelImpl extends CartContract.CartModel {
    @Override
    Observable<String> addToCart(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().addShopCar(requestBody));
    }

    @Override
    Observable<String> updateCartItems(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().updateShopCar(requestBody));
    }

    @Override
    Observable<String> deleteCart(DeleteShopCarReq requestBody) {
        return applySchedulers(ApiClient.getService1().deleteShopCar(requestBody));
    }

    @Override
    Observable<String> clearCart() {
        return applySchedulers(ApiClient.getService1().getStatus());
    }

    @Override
    Observable<String> loadCartList() {
        return applySchedulers(ApiClient.getService1().getShopCarList());
    }

    @Override
    Observable<String> createOrder(String url, GoodsReq goodsReq) {
        // goodsReq must be non-null because toString is called on it before the request is built.
        // url is passed on unchanged, so the caller chooses the endpoint.
        goodsReq.toString();
        return applySchedulers(ApiClient.getService1().createOrder(url,goodsReq));
    }
}
