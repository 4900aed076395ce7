/*
 * Gives the door-to-door service screen its two data calls. Each forwards its argument to the
 * shared Retrofit service and passes the resulting Observable of String through the inherited
 * io_main.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;

import rx.Observable;

public class DoorToDoorServiceModel extends DoorToDoorServiceContract.IDoorToDoorServiceModel {

    @Override
    protected Observable<String> doorAdd(DoorToDoorServiceReq doorToDoorServiceReq) {
        // The whole request object goes to the service unchanged; nothing here validates its
        // fields.
        return io_main(RetrofitUtils.getService().doorAdd(doorToDoorServiceReq));
    }

    @Override
    protected Observable<String> regisPatient(String id) {
        // Same patient call as the go-out consultation model, keyed by the given id string.
        return io_main(RetrofitUtils.getService().regisPatient(id));
    }
}
