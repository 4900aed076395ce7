/*
 * Supplies the account screen's network calls. Each method asks RetrofitUtils for a service, calls
 * one endpoint and passes the resulting Observable<String> through io_main before returning it.
 * Nothing is subscribed here; the caller gets the Observable. Only getPersonInfo uses the H5
 * service and wraps its arguments with getParams; every other method calls getService directly.
 */
package com.sellalin.user.ui.account;

import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;

import rx.Observable;

public class AccountModel extends AccountContract.IFindBindModel {
    @Override
    Observable<String> getPersonInfo() {
        // The map stays empty, so the request carries only what getParams builds from an empty
        // map.
        HashMap<String, Object> params = new HashMap<>();
        return io_main(RetrofitUtils.getH5Service().getPersonInfo(
                RetrofitUtils.getParams(params)));
    }

    @Override
    Observable<String> getFriendCodeInfo(FriendCodeReq req) {
        return io_main(RetrofitUtils.getService().getFriendCode(req));
    }

    @Override
    Observable<String> getLogOut() {
        return io_main(RetrofitUtils.getService().getLoginOut());
    }

    @Override
    Observable<String> SavePatientBasicInfo(IllnessBaseReq req) {
        return io_main(RetrofitUtils.getService().savePatientBasicInfo(req));
    }

    @Override
    Observable<String> getPatientBasicInfo() {
        return io_main(RetrofitUtils.getService().getPatientBasicInfo());
    }

    @Override
    Observable<String> getPatientInfoV2() {
        return io_main(RetrofitUtils.getService().personInfoV2());
    }


    @Override
    Observable<String> getPatientCouponNum(String patientId) {
        // patientId is forwarded unchanged, with no null or empty check here.
        return io_main(RetrofitUtils.getService().getPatientCouponNum(patientId));
    }

    @Override
    Observable<String> getNeedsNum() {
        return io_main(RetrofitUtils.getService().getNeedsNum());
    }

    @Override
    Observable<String> getPatientCertificateInfo() {
        return io_main(RetrofitUtils.getService().getPatientCertificateInfo());
    }

    @Override
    Observable<String> getFbStatusNum() {
        return io_main(RetrofitUtils.getService().getFbStatusNum());
    }

    @Override
    Observable<String> getOwQuantity() {

        return io_main(RetrofitUtils.getService().getOwQuantity());
    }
}
