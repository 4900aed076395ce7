package com.sellalin.user.ui.search;

import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Each request wraps a getService1() call in transform, so the presenter always receives an
 * Observable of the raw response string.
 */
public class DrugSearchModel extends DrugSearchContract.DrugSearchModel {
    @Override
    Observable<String> requestCommonlyDrugs(int page_num, int updateValue) {
        // page_num and updateValue go out as pageIndex and pageSize. For example, (1, 20) sends
        // pageIndex=1 and pageSize=20.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page_num);
        map.put("pageSize", updateValue);
        return applySchedulers(ApiClient.getService1().getCommonlyDrugs(map));
    }

    @Override
    Observable<String> requestDrugDetail(String orderCode) {
        return applySchedulers(ApiClient.getService1().getDrugDetail(orderCode));
    }

    @Override
    Observable<String> requestRemoveCommonDrug(String orderNo) {
        return applySchedulers(ApiClient.getService1().removeCommonDrug(orderNo));
    }

    @Override
    Observable<String> requestUpdateCommonDrug(String page_num, String updateValue) {
        return applySchedulers(ApiClient.getService1().updateCommonDrug(page_num, updateValue));
    }

    @Override
    Observable<String> requestDrugList(DrugReq reqVo) {
        return applySchedulers(ApiClient.getService1().getDrugList(reqVo));
    }

    @Override
    Observable<String> requestDrugManual(DrugManualReq reqVo) {
        return applySchedulers(ApiClient.getService1().getDrugManual(reqVo));
    }

    /**
     * DrugSearchPresenter.loadDrugTypes calls this method, and it issues getDrugTypeList.
     */
    @Override
    Observable<String> requestCartCount() {
        return applySchedulers(ApiClient.getService1().getDrugTypeList());
    }

    /**
     * DrugSearchPresenter.addCommonlyUsedDrug calls this method, and it issues addCommonlyUsedDrug
     * with no arguments.
     */
    @Override
    Observable<String> requestDrugTypes() {
        return applySchedulers(ApiClient.getService1().addCommonlyUsedDrug());
    }

    /**
     * DrugSearchPresenter.removeCommonlyUsedDrug calls this method, and it passes its argument to
     * searchDrug.
     */
    @Override
    Observable<String> requestDrugSearch(String updateValue) {
        return applySchedulers(ApiClient.getService1().searchDrug(updateValue));
    }
}
