/*
 * Supplies the order confirmation requests by calling the Retrofit service from RetrofitUtils and
 * wrapping each Observable through the inherited io_main. Submission and update log their request
 * bodies first.
 */
package com.sellalin.user.ui.buymedical;

import android.util.Log;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;

import rx.Observable;

public class OrderPayModel extends OrderPayContract.OrderPayModel {
    @Override
    Observable<String> getAddressList() {
        return io_main(RetrofitUtils.getService().getAddressList());
    }

    @Override
    Observable<String> creatOrderPay(String type, GoodsReq goodsReq) {
        return io_main(RetrofitUtils.getService().creatOrderPay(type, goodsReq));
    }

    @Override
    Observable<String> getRequestVersion() {
        return io_main(RetrofitUtils.getService().getRequestVersion());
    }

    @Override
    Observable<String> orderSumbit(String type,RequestBody params) {
        // params must be non-null, since toString is called for the log before the request is
        // built.
        Log.i("lyh",params.toString());
        return io_main(RetrofitUtils.getService().orderSubmit(type,params));
    }

    @Override
    Observable<String> orderUpdate(RequestBody params) {
        // This has the same non-null requirement as submission.
        Log.i("lyh123",params.toString());
        return io_main(RetrofitUtils.getService().orderUpdate(params));
    }


}
