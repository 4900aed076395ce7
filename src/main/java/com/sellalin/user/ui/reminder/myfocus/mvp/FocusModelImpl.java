package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Every request goes through ApiClient.getService1() and then applySchedulers, and the unparsed
 * String is returned to the presenter.
 */
public class FocusModelImpl extends FocusContract.FocusModel{
    @Override
    Observable<String> postFocusConfig(FocusConfigReq focusConfigReq) {
        return applySchedulers(ApiClient.getService1().postFocusConfig(focusConfigReq));
    }

    @Override
    Observable<String> getMyFlowers() {
        return applySchedulers(ApiClient.getService1().getMyFlowers());
    }

    @Override
    Observable<String> postMyFocus(MyFocusReq myFocusReq) {
        return applySchedulers(ApiClient.getService1().postMyFocus(myFocusReq));
    }

    @Override
    Observable<String> getDoctorDetail(String docid) {
        // The only call that builds a parameter map. The key sent is "doctorid", and a null docid
        // goes in as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("doctorid", docid);
        return applySchedulers(ApiClient.getService1().getDoctorDetail(params));
    }

    @Override
    Observable<String> getFlowerConfig(FocusConfigReq focusConfigReq) {
        return applySchedulers(ApiClient.getService1().getFlowerConfig(focusConfigReq));
    }

    @Override
    Observable<String> getFocusDetailInfo(String focusid) {
        // focusid goes to the service unchanged, the same as in getFocusDetail.
        return applySchedulers(ApiClient.getService1().getFocusDetailInfo(focusid));
    }

    @Override
    Observable<String> getDoctorYzInfo(FocusConfigReq yzInfoReq) {
        return applySchedulers(ApiClient.getService1().getDoctorYzInfo(yzInfoReq));
    }

    @Override
    Observable<String> getMedicalNewList(MedicationReq focusRequest) {
        return applySchedulers(ApiClient.getService1().getMedicalNewList(focusRequest));
    }

    @Override
    Observable<String> getMedicalList(MedicationReq focusRequest) {
        return applySchedulers(ApiClient.getService1().getMedicalList(focusRequest));
    }

    @Override
    Observable<String> getMedicationList(FocusConfigReq focusConfigReq) {
        return applySchedulers(ApiClient.getService1().getMedicationList(focusConfigReq));
    }

    @Override
    protected Observable<String> getFocusDetail(String focusid) {
        return applySchedulers(ApiClient.getService1().getFocusDetail(focusid));
    }

    @Override
    Observable<String> getNewInvitations() {
        return applySchedulers(ApiClient.getService1().getNewInvitations());
    }

    @Override
    Observable<String> acknowledgeInvitations() {
        return applySchedulers(ApiClient.getService1().acknowledgeInvitations());
    }

    @Override
    Observable<String> updateFocusConfig(FocusConfigReq focusConfigReq) {
        // A null focusConfigReq throws NullPointerException here, before any request is built.
        focusConfigReq.toString();
        return applySchedulers(ApiClient.getService1().updateFocusConfig(focusConfigReq));
    }
}
