/*
 * Fetches the MySpecialBean list by passing the request to the Retrofit service and wrapping the
 * call with io_main.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class MySpecialModel extends MySpecialContract.IMySpecialModel {
    @Override
    Observable<String> getMySpecialList(MySpecialReq req) {
        return io_main(RetrofitUtils.getService().getMySpecialList(req));
    }
}
