package com.sellalin.user.buymedical.order;

import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;

import rx.Observable;

/**
 * Thin wrapper over the shared service with applySchedulers. submitBuyShop passes version through
 * unchanged as the "version" header.
 */
public class MedicalListModelImpl extends MedicalListContract.MedicalListModel {

    @Override
    Observable<String> loadMedicalList(MyYwMoreReq req) {
        return applySchedulers(ApiClient.getService1().getMedicalAdviceByIds(req));
    }

    @Override
    Observable<String> submitBuyShop(String version, BuyShopBean shopBean) {
        return applySchedulers(ApiClient.getService1().buyNow(version,shopBean));
    }
}
