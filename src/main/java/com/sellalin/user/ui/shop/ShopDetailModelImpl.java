/*
 * Builds the shop-detail network requests and returns each one as an Observable of the response
 * string, wrapped by applySchedulers. Order creation and shop search pass their parameters through
 * ApiClient.addCommonParams and then call the fourth service. Address deletion goes to the first
 * service with only the id.
 */
package com.sellalin.user.ui.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopDetailModelImpl extends ShopDetailContract.ShopDetailModel {


    @Override
    Observable<String> requestDeleteAddress(String addressId) {
        return applySchedulers(ApiClient.getService1().deleteAddress(addressId));
    }

    @Override
    Observable<String> requestCreateOrder(String storeId, List<DrugList> drugList) {
        final Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        Map<String, Object> params = new HashMap<>();

        params.put("storeId", storeId);
        // The whole drug list is sent as one JSON array string inside the form map, not as
        // separate fields.
        params.put("drugids", gson.toJson(drugList));

        return applySchedulers(ApiClient.getService4().addShopDrugOrder(ApiClient.addCommonParams(params)));
    }

    @Override
    Observable<String> requestShopSearch(String searchName) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", searchName);
        // Requests page 1 with a page size of 1000, so a single call returns at most 1000 stores.
        params.put("pageindex", 1);
        params.put("pagesize", 1000);
        return applySchedulers(ApiClient.getService4().getShopStore(ApiClient.addCommonParams(params)));
    }


}
