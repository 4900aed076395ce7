/*
 * Declares both sides of the shop-detail screen: the callbacks a view receives from its presenter,
 * and the requests a model must make. Each model request returns an rx Observable of the raw
 * response string, which the presenter parses into typed results.
 */
package com.sellalin.user.ui.shop;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;

import java.util.List;

import rx.Observable;

public interface ShopDetailContract {
    interface ShopDetailView extends BaseView {
        void onDeleteAddressFinished();

        void onAddressDeleted(Object result);

        void onStoresFailed();

        /**
         * drugBeans may be null; the activity then shows the stored server message instead.
         */
        void onOrderCreated(DrugBean drugBeans);

        void onStoresLoaded(Result<List<StoreShopBean>> result,List<StoreShopBean> shopBean);

        void onResultMessage(Result<DrugBean> drugBeanResult);


    }

    /**
     * Extends RxHelper, which provides the applySchedulers call the implementation wraps around
     * each request.
     */
    abstract class ShopDetailModel extends RxHelper {
        abstract Observable<String> requestDeleteAddress(String addressId);

        abstract Observable<String> requestCreateOrder(String storeId, List<DrugList> drugList);

        abstract Observable<String> requestShopSearch(String searchName);

    }
}
