package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;
import rx.e_2;

/**
 * Each method wraps one shared-service call with applySchedulers from RxHelper, so threading is
 * set in one place and presenters only subscribe.
 */
public class CartModelImpl extends CartContract.CartModel {
    @Override
    e_2<String> addToCart(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().addShopCar(requestBody));
    }

    @Override
    e_2<String> updateCartItems(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().updateShopCar(requestBody));
    }

    @Override
    e_2<String> deleteCart(DeleteShopCarReq requestBody) {
        return applySchedulers(ApiClient.getService1().deleteShopCar(requestBody));
    }

    @Override
    e_2<String> clearCart() {
        return applySchedulers(ApiClient.getService1().getStatus());
    }

    @Override
    e_2<String> loadCartList() {
        return applySchedulers(ApiClient.getService1().getShopCarList());
    }

    @Override
    e_2<String> createOrder(String url, GoodsReq goodsReq) {
        // goodsReq must be non-null because toString is called on it before the request is built.
        // url is passed on unchanged, so the caller chooses the endpoint.
        goodsReq.toString();
        return applySchedulers(ApiClient.getService1().createOrder(url,goodsReq));
    }
}
