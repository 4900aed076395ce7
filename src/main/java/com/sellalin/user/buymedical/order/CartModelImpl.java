/*
 * Implements CartModel by forwarding each call to the service from ApiClient.getService1() and
 * wrapping it with applySchedulers, inherited from RxHelper. Arguments reach the service
 * unchanged. removeCartItem and updateCartItems take a prebuilt RequestBody, while deleteCart and
 * createOrder pass typed request objects.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;
import rx.Observable;

public class CartModelImpl extends CartContract.CartModel {
    @Override
    Observable<String> removeCartItem(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().deleteShopCarGoods(requestBody));
    }

    @Override
    Observable<String> updateCartItems(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().submitShopCar(requestBody));
    }

    @Override
    Observable<String> deleteCart(DeleteShopCarReq requestBody) {
        return applySchedulers(ApiClient.getService1().delShopCar(requestBody));
    }

    @Override
    Observable<String> loadOrderVersion() {
        // This is the same service call as AddressModelImpl.loadOrderVersion and
        // StatusModelImpl.loadOrderVersion.
        return applySchedulers(ApiClient.getService1().apiCheck());
    }

    @Override
    Observable<String> loadCartList() {
        return applySchedulers(ApiClient.getService1().getShopInfo());
    }

    @Override
    Observable<String> createOrder(String version, GoodsReq goodsReq) {
        // goodsReq must be non-null because toString is called on it before the request is built.
        // version is passed on unchanged, as the "version" header.
        goodsReq.toString();
        return applySchedulers(ApiClient.getService1().createYwOrder(version,goodsReq));
    }
}
