/*
 * Runs the shop-detail requests through the model and passes their parsed results to the view.
 * Each method subscribes with a ResultSubscriber or ResultSubscriber2, which parses the response
 * into the Result type given by the TypeToken. The subscription is then added to rxManager. Only
 * the overridden hooks reach the view: createOrder forwards the server message and the order data,
 * and searchShops forwards success and failure.
 */
package com.sellalin.user.ui.shop;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.network.ResultSubscriber2;

import java.util.List;

public class ShopDetailPresenter extends BasePresenterImpl<ShopDetailContract.ShopDetailView> {

    /**
     * One model instance is shared by all requests from this presenter.
     */
    ShopDetailModelImpl model = new ShopDetailModelImpl();

    public void deleteAddress(String addressId) {
        rxManager.addSubscription(model.requestDeleteAddress(addressId)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        // The view is notified only after the base class has finished its own
                        // handling.
                        super.onRequestFinished();
                        view.onDeleteAddressFinished();
                    }

                    @Override
                    public void handleData(Object result) {
                        view.onAddressDeleted(result);
                    }
                }));
    }

    public void createOrder(String storeId, List<DrugList> drugLists, boolean nullStore) {
        rxManager.addSubscription(model.requestCreateOrder(storeId, drugLists)
                .subscribe(new ResultSubscriber2<DrugBean>(this, new TypeToken<Result<DrugBean>>() {
                }.getType(), nullStore) {
                    @Override
                    public void showMessage(Result<DrugBean> result) {
                        // The activity keeps this message and shows it if onData later delivers a
                        // null order.
                        super.showMessage(result);
                        view.onResultMessage(result);
                    }

                    @Override
                    public void onFailure() {
                        // The view receives no callback here, so a failed order request leaves the
                        // screen as it was.
                        super.onFailure();
                    }

                    @Override
                    public void onData(DrugBean result) {
                        // The result is passed on unchanged and may be null, which is why the
                        // activity checks it.
                        view.onOrderCreated(result);
                    }
                }));
    }

    public void searchShops(String searchName, boolean nullStore) {
        rxManager.addSubscription(model.requestShopSearch(searchName)
                .subscribe(new ResultSubscriber2<List<StoreShopBean>>(this, new TypeToken<Result<List<StoreShopBean>>>() {
                }.getType(), nullStore) {
                    @Override
                    public void onData(List<StoreShopBean> result) {

                    }
                    @Override
                    public void onFailure() {
                        // After base failure handling, the view is notified through
                        // onStoresFailed.
                        super.onFailure();
                        // The call to super runs first, so the base failure handling happens
                        // before onStoresFailed.
                        view.onStoresFailed();
                    }
                    @Override
                    public void onSuccessWithData(Result<List<StoreShopBean>> jsonResult, List<StoreShopBean> data) {
                        super.onSuccessWithData(jsonResult, data);
                        view.onStoresLoaded(jsonResult, data);
                    }
                }));
    }


}
