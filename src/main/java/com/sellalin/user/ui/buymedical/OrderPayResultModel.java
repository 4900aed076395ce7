/*
 * Maps each of the three result-screen requests onto the Retrofit service from RetrofitUtils,
 * passing type, params and order_id through unchanged. Each returned Observable is wrapped with
 * the inherited io_main.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.http.RetrofitUtils;

import okhttp3.RequestBody;

import rx.Observable;

public class OrderPayResultModel extends OrderPayResultContract.IorderPayResultModel {
    @Override
    Observable<String> getRequestVersion() {
        return io_main(RetrofitUtils.getService().getRequestVersion());
    }

    @Override
    Observable<String> orderSumbit(String type, RequestBody params) {
        return io_main(RetrofitUtils.getService().orderSubmit(type,params));
    }

    @Override
    Observable<String> getPresList(String order_id) {
        return io_main(RetrofitUtils.getService().getPresList(order_id));
    }
}
