/*
 * Serves the door-to-door contract's two requests through ApiClient's first service, each passed
 * through RxHelper's applySchedulers before it is returned.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;

import rx.Observable;

public class DoorToDoorServiceModelImpl extends DoorToDoorServiceContract.DoorToDoorServiceModel {

    @Override
    protected Observable<String> requestDoorToDoorService(DoorToDoorServiceReq req) {
        // The submit goes to the service's wczxAdd endpoint.
        return applySchedulers(ApiClient.getService1().wczxAdd(req));
    }

    @Override
    protected Observable<String> requestDetail(String applyOrderId) {
        // This detail call is the same getDetail call that the consultation model uses.
        return applySchedulers(ApiClient.getService1().getDetail(applyOrderId));
    }
}
