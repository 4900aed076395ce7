/*
 * Turns each drug-search operation into a network Observable<String>. Every method builds its call
 * on ApiClient.getService1() and passes it through applySchedulers before returning it. The class
 * holds no state of its own. DrugSearchPresenter subscribes to each returned observable and parses
 * the String body into the Result type it expects.
 */
package com.sellalin.user.ui.search;

import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DrugSearchModel extends DrugSearchContract.DrugSearchModel {
    @Override
    Observable<String> requestCommonlyDrugs(int pageIndex, int pageSize) {
        // Paging is sent as a map keyed "pageIndex" and "pageSize", built fresh on each call. The
        // values are passed through unchecked, so zero or negative pages reach the server as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return applySchedulers(ApiClient.getService1().getCommonDrugList(map));
    }

    @Override
    Observable<String> requestDeleteCommonDrug(String drugId) {
        return applySchedulers(ApiClient.getService1().deleteCommonDrug(drugId));
    }

    @Override
    Observable<String> requestAddToCart(String drugId) {
        return applySchedulers(ApiClient.getService1().addToCart(drugId));
    }

    @Override
    Observable<String> requestBuyNow(String drugId, String version) {
        // version is forwarded untouched alongside the drug id. The presenter's buyNow supplies
        // both.
        return applySchedulers(ApiClient.getService1().buyDrugNow(drugId, version));
    }

    @Override
    Observable<String> requestDrugList(DrugReq reqVo) {
        return applySchedulers(ApiClient.getService1().filterShop(reqVo));
    }

    @Override
    Observable<String> requestDrugManual(DrugManualReq reqVo) {
        return applySchedulers(ApiClient.getService1().getInstruction(reqVo));
    }

    /**
     * DrugSearchPresenter.loadDrugTypes calls this method, and it issues getDrugTypes (drug/shop/types).
     */
    @Override
    Observable<String> requestDrugTypes() {
        return applySchedulers(ApiClient.getService1().getDrugTypes());
    }

    /**
     * DrugSearchPresenter.loadOrderVersion calls this method, and it issues apiCheck (the order version)
     * with no arguments.
     */
    @Override
    Observable<String> requestOrderVersion() {
        return applySchedulers(ApiClient.getService1().apiCheck());
    }

    /**
     * DrugSearchPresenter.saveCommonlyUsedDrug calls this method, and it passes its argument to
     * saveCommonDrug.
     */
    @Override
    Observable<String> requestSaveCommonDrug(String drugId) {
        return applySchedulers(ApiClient.getService1().saveCommonDrug(drugId));
    }
}
