/*
 * Connects CartModel requests to CartView callbacks for the shopping cart: item removal and
 * update, cart deletion, the order version check, the cart list and order creation. Each method
 * subscribes a ResultSubscriber built with a Gson TypeToken for its full Result type and keeps the
 * Subscription in the inherited subscriptions collection. The four Result<Object> requests share
 * one pattern: a loading callback on finish, a success callback on code 0 and a toast of msg for
 * any other code, with handleData left empty. The list and order requests deliver their typed
 * payload through handleData instead.
 */
package com.sellalin.user.buymedical.order;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.List;

import okhttp3.RequestBody;

public class CartPresenter extends BasePresenterImpl<CartContract.CartView> {

    /**
     * Created once in the constructor and used by every request method.
     */
    CartModelImpl model;

    public CartPresenter() {
        this.model = new CartModelImpl();
    }

    public void removeCartItem(RequestBody requestBody) {
        // Passes false as the third ResultSubscriber argument, as the other three Result<Object>
        // requests do. loadCartList lets its caller choose this flag.
        subscriptions.add(model.removeCartItem(requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showRemoveLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Only code 0 counts as success. Any other code shows the server's msg as a toast,
                // and onRemoveSuccess is not called.
                if (result.code==0){
                    view.onRemoveSuccess();
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void updateCartItems(RequestBody requestBody) {
        subscriptions.add(model.updateCartItems(requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code==0){
                    view.onUpdateSuccess();
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void deleteCart(DeleteShopCarReq requestBody) {
        subscriptions.add(model.deleteCart(requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDeleteLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code==0){
                    view.onDeleteSuccess();
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void loadOrderVersion() {
        subscriptions.add(model.loadOrderVersion().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showOrderVersionLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code==0){
                    // Unlike the other cart success callbacks, onOrderVersionLoaded receives the whole
                    // Result.
                    view.onOrderVersionLoaded(result);
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    /**
     * showLoading goes straight to ResultSubscriber as its boolean argument, which is the slot the
     * fixed false fills in the other requests.
     */
    public void loadCartList(boolean showLoading) {
        subscriptions.add(model.loadCartList().subscribe(new ResultSubscriber<List<ShopCarBean>>(this, new TypeToken<Result<List<ShopCarBean>>>() {
        }.getType(), showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showListLoading();
            }

            @Override
            public void onResultReceived(Result<List<ShopCarBean>> result) {
                // Adds nothing to super, so the list reaches the view only through handleData.
                super.onResultReceived(result);
            }

            @Override
            public void handleData(List<ShopCarBean> data) {
                // The list arrives typed as List<ShopCarBean> and is passed on unchanged.
                view.showCartList(data);
            }
        }));
    }

    public void createOrder(String version, GoodsReq goodsReq) {
        // Uses the int 1 constructor and the showServerMessage override, as
        // AddressPresenter.createOrder does. Here onResultReceived also toasts msg when the code
        // is 1.
        subscriptions.add(model.createOrder(version,goodsReq).subscribe(new ResultSubscriber<OrderBean>(this, new TypeToken<Result<OrderBean>>() {
        }.getType(), 1) {
            @Override
            public void onRequestFinished() {
                // Only calls super, because CartView has no loading callback for this request.
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<OrderBean> result) {
                super.onResultReceived(result);
                // Only code 1 is toasted, so other non-zero codes show nothing from this override.
                if (result.code==1){
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(OrderBean orderBean) {
              // The typed OrderBean goes to onOrderLoaded, while showServerMessage below passes
              // the whole Result to onOrderCreated. The view therefore has two separate entry
              // points for one request.
              view.onOrderLoaded(orderBean);
            }

            @Override
            public void showServerMessage(Result<OrderBean> result) {
                super.showServerMessage(result);
                view.onOrderCreated(result);
            }
        }));
    }
}
