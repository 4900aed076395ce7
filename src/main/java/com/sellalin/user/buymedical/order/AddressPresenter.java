/*
 * Turns AddressModel responses into AddressView calls for the address list, the order version
 * check, order submission, order fetch and order creation. Each public method subscribes a
 * ResultSubscriber and adds the Subscription to the inherited subscriptions collection. The
 * ResultSubscriber is built with a Gson TypeToken, which carries the full generic Result<T> type
 * that a class literal cannot express because of erasure. Each onRequestFinished override calls
 * super before any view callback. Data reaches the view through handleData, or through
 * onResultReceived where handleData is left empty.
 */
package com.sellalin.user.buymedical.order;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenterImpl<AddressContract.AddressView> {

    /**
     * Created once in the constructor and used by every request method.
     */
    AddressModelImpl model;

    public AddressPresenter() {
        this.model = new AddressModelImpl();
    }

    public void loadAddressList() {
        // Uses the two-argument ResultSubscriber constructor, while loadOrderVersion passes false
        // explicitly.
        subscriptions.add(model.loadAddressList().subscribe(new ResultSubscriber<List<AddressBean>>(this, new TypeToken<Result<List<AddressBean>>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showAddressLoading();
            }

            @Override
            public void onResultReceived(Result<List<AddressBean>> listResult) {
                super.onResultReceived(listResult);
            }

            @Override
            public void handleData(List<AddressBean> shopCarBeans) {
                // The payload arrives already typed as List<AddressBean> through the TypeToken
                // above and is passed to the view unchanged.
                view.showAddressList(shopCarBeans);
            }
        }));
    }

    public void loadOrderVersion() {
        subscriptions.add(model.loadOrderVersion().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showLoading3();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Code 0 passes the whole Result to onOrderVersionLoaded. Any other code shows msg as a
                // toast.
                if (result.code==0){
                    view.onOrderVersionLoaded(result);
                }else{
                    ToastUtil.showAppToast(result.msg);
                }
            }

            // Empty, because this request reaches the view only through onResultReceived above.
            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void submitOrder(String version, RequestBody requestBody) {
        subscriptions.add(model.submitOrder(version,requestBody).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showSaveLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // Only code 1 is toasted here, so any other non-zero code gets no toast from this
                // override. Data goes to onOrderSubmitted through handleData.
                if (result.code==1){
                    ToastUtil.showAppToast(result.msg);
                }

            }

            @Override
            public void handleData(Object data) {
                view.onOrderSubmitted(data);
            }
        }));
    }

    /**
     * onResultReceived adds nothing to super here. The view gets only showFetchLoading and,
     * through handleData, onOrderFetched.
     */
    public void fetchOrder(RequestBody requestBody) {
        subscriptions.add(model.fetchOrder(requestBody).subscribe(new ResultSubscriber<OrderBean>(this, new TypeToken<Result<OrderBean>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showFetchLoading();
            }

            @Override
            public void onResultReceived(Result<OrderBean> result) {
                super.onResultReceived(result);
            }

            @Override
            public void handleData(OrderBean orderBean) {
                view.onOrderFetched(orderBean);
            }
        }));
    }

    public void createOrder(String version, GoodsReq goodsReq) {
        // Passes the int 1 as the third ResultSubscriber argument and also overrides
        // showServerMessage. CartPresenter.createOrder and MedicalListPresenter.submitBuyShop
        // follow the same pattern.
        subscriptions.add(model.createOrder(version,goodsReq).subscribe(new ResultSubscriber<OrderBean>(this, new TypeToken<Result<OrderBean>>() {
        }.getType(), 1) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<OrderBean> result) {
                super.onResultReceived(result);

            }

            @Override
            public void handleData(OrderBean orderBean) {
                view.onOrderCreated(orderBean);
            }

            @Override
            public void showServerMessage(Result<OrderBean> result) {
                // After super runs, the whole Result with its code and msg goes to
                // onOrderCreateResponse. This is separate from the OrderBean that handleData sends
                // to onOrderCreated.
                super.showServerMessage(result);
                view.onOrderCreateResponse(result);
            }
        }));
    }


}
