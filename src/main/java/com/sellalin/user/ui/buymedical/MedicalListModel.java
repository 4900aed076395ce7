/*
 * Forwards both the list and the purchase calls to the Retrofit service from RetrofitUtils,
 * wrapping each through the inherited io_main. Request objects pass through unchanged, and no
 * parsing happens here.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;

import rx.Observable;

public class MedicalListModel extends MedicalListContract.IMedicalListBindModel {
    @Override
    Observable<String> getMyYwMoreList(MyYwMoreReq myYwReq) {
        return io_main(RetrofitUtils.getService().getMyYwMoreList(myYwReq));
    }

    @Override
    Observable<String> getBuyShop(String type, BuyShopBean buyShopBean) {

        return io_main(RetrofitUtils.getService().getBuyShop(type,buyShopBean));
    }
}
