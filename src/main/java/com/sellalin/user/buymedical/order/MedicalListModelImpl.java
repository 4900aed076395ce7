package com.sellalin.user.buymedical.order;

import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;

import rx.Observable;

/**
 * Thin wrapper over the shared service with applySchedulers. submitBuyShop passes url through
 * unchanged to select the endpoint.
 */
public class MedicalListModelImpl extends MedicalListContract.MedicalListModel {

    @Override
    Observable<String> loadMedicalList(MyYwMoreReq req) {
        return applySchedulers(ApiClient.getService1().getMedicalAdviceByIds(req));
    }

    @Override
    Observable<String> submitBuyShop(String url, BuyShopBean shopBean) {
        return applySchedulers(ApiClient.getService1().buyNow(url,shopBean));
    }
}
