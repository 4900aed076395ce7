/*
 * Implements the cart model by forwarding each call to the matching method of the Retrofit service
 * from RetrofitUtils. Each result is passed through the inherited io_main, so callers get one
 * Observable per request, and nothing is parsed here.
 */
package com.sellalin.user.ui.buymedical;

import android.util.Log;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;

import rx.Observable;

public class BuyMedicalModel extends BuyMedicalContract.IMecicalModel {
    @Override
    Observable<String> getShopCarList() {
        return io_main(RetrofitUtils.getService().getShopCarList());
    }

    @Override
    Observable<String> updateShopNum(RequestBody map) {
        return io_main(RetrofitUtils.getService().updateShopNum(map));
    }

    @Override
    Observable<String> deleteShopCar(RequestBody map) {
        return io_main(RetrofitUtils.getService().deleceShopCar(map));
    }

    @Override
    Observable<String> getRequestVersion() {
        return io_main(RetrofitUtils.getService().getRequestVersion());
    }

    @Override
    Observable<String> creatOrderPay(String type,GoodsReq goodsReq) {
        // goodsReq must be non-null, because its toString is called for the log line before the
        // request is built; a null argument throws here.
        Log.i("lyh123",goodsReq.toString());
        return io_main(RetrofitUtils.getService().creatOrderPay(type,goodsReq));
    }

    @Override
    Observable<String> deleteBatchShopCar(DeleteShopCarReq req) {
        return io_main(RetrofitUtils.getService().batchDeleteShopCar(req));
    }

}
