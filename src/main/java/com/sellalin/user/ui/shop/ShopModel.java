/*
 * Builds the request parameters for each shop call and passes the resulting Observable through
 * io_main, which comes from BaseModel.
 */
package com.sellalin.user.ui.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopModel extends ShopContract.IShopBindModel {
    @Override
    Observable<String> getShopStoreList(String name) {
        Map<String,Object> map=new HashMap<>();
        map.put("name", name);
        // The store list always asks for page 1 with a page size of 1000, so one request returns
        // at most 1000 stores and this method never asks for a second page.
        map.put("pageindex", 1);
        map.put("pagesize", 1000);
        return io_main(RetrofitUtils.getH5Service().getStoreShop(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getDrugInfoList(String storeId, List<DrugList> drugList) {
        // HTML escaping is off so that characters such as < or = in drug data stay literal in the
        // JSON string sent as drugids.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("drugids", gson.toJson(drugList));
        return io_main(RetrofitUtils.getH5Service().addShopDrugOrder(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> deleteAddress(String addressId) {
        return io_main(RetrofitUtils.getService().deleteAddress(addressId));
    }
}
