/*
 * Supplies FocusContract's network requests by forwarding each one to a method of
 * ApiClient.getService1() and wrapping the resulting Observable with RxHelper's applySchedulers.
 * No method here parses or transforms the response; the String body goes on to FocusPresenter.
 * Requests that take a bean hand it to the service as given.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FocusModelImpl extends FocusContract.FocusModel{
    @Override
    Observable<String> postFocusConfig(FocusConfigReq focusConfigReq) {
        // Saving a focus configuration goes through the service's updateFollow, while
        // updateFocusConfig below uses submitSfConfig, so the two requests reach different service
        // methods.
        return applySchedulers(ApiClient.getService1().updateFollow(focusConfigReq));
    }

    @Override
    Observable<String> getMyFlowers() {
        // The flowers list is read through getFollowSearchHistory.
        return applySchedulers(ApiClient.getService1().getFollowSearchHistory());
    }

    @Override
    Observable<String> postMyFocus(MyFocusReq myFocusReq) {
        return applySchedulers(ApiClient.getService1().saveFollow(myFocusReq));
    }

    @Override
    Observable<String> getDoctorDetail(String docid) {
        // The service takes a parameter map for this request, so the id is sent under the key
        // "doctorid".
        Map<String, Object> params = new HashMap<>();
        params.put("doctorid", docid);
        return applySchedulers(ApiClient.getService1().getDoctorInfo(params));
    }

    @Override
    Observable<String> getFlowerConfig(FocusConfigReq focusConfigReq) {
        return applySchedulers(ApiClient.getService1().getNoticeSet(focusConfigReq));
    }

    @Override
    Observable<String> getFocusDetailInfo(String focusid) {
        return applySchedulers(ApiClient.getService1().getFocusDetailInfo(focusid));
    }

    @Override
    Observable<String> getDoctorYzInfo(FocusConfigReq yzInfoReq) {
        return applySchedulers(ApiClient.getService1().followMine(yzInfoReq));
    }

    @Override
    Observable<String> getMedicalNewList(MedicationReq focusRequest) {
        return applySchedulers(ApiClient.getService1().followMedicalV3(focusRequest));
    }

    @Override
    Observable<String> getMedicalList(MedicationReq focusRequest) {
        return applySchedulers(ApiClient.getService1().followMedical(focusRequest));
    }

    @Override
    Observable<String> getMedicationList(FocusConfigReq focusConfigReq) {
        return applySchedulers(ApiClient.getService1().followMedicationV3(focusConfigReq));
    }

    @Override
    protected Observable<String> getFocusDetail(String focusid) {
        return applySchedulers(ApiClient.getService1().getFocusDetail(focusid));
    }

    @Override
    Observable<String> getNewInvitations() {
        return applySchedulers(ApiClient.getService1().getFollowInvites());
    }

    @Override
    Observable<String> acknowledgeInvitations() {
        // Acknowledging invitations takes no argument and maps to setZeroFollow.
        return applySchedulers(ApiClient.getService1().setZeroFollow());
    }

    @Override
    Observable<String> updateFocusConfig(FocusConfigReq focusConfigReq) {
        focusConfigReq.toString();
        return applySchedulers(ApiClient.getService1().submitSfConfig(focusConfigReq));
    }
}
