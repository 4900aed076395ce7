/*
 * Supplies the raw response streams for the account screens' network calls. Each method builds a
 * call from an ApiClient service and returns the resulting Observable<String> to the caller, which
 * decides when to subscribe and how to parse the text. The class has no fields, so one instance
 * can serve any number of calls in any order.
 */
package com.sellalin.user.ui.account;

import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;

import rx.Observable;

/**
 * Each method wraps one service call in applySchedulers from RxHelper. All of them use getService1
 * except fetchPersonInfo.
 */
public class AccountModelImpl extends AccountContract.AccountModel {

    @Override
    Observable<String> fetchFbStatusNum() {
        return applySchedulers(ApiClient.getService1().checkZljdStatus());
    }

    @Override
    Observable<String> fetchPatientCertificate() {
        return applySchedulers(ApiClient.getService1().aiPdList());
    }

    @Override
    Observable<String> fetchNeedsNum() {
        return applySchedulers(ApiClient.getService1().getUnReadMsg());
    }

    @Override
    Observable<String> fetchFriendCode(FriendCodeReq request) {

        // The request object is forwarded unchanged; no null check or field validation happens in
        // this class.
        return applySchedulers(ApiClient.getService1().getFriendCode(request));
    }

    @Override
    Observable<String> fetchPerfectStep() {
        return applySchedulers(ApiClient.getService1().nextStep());
    }

    @Override
    Observable<String> fetchPatientBasicInfo() {
        return applySchedulers(ApiClient.getService1().getPatientInfor());
    }

    @Override
    Observable<String> fetchCouponCount(String status) {
        // The status string goes to getCouponCount as given, so null or empty values reach the
        // service call unchanged.
        return applySchedulers(ApiClient.getService1().getCouponCount(status));
    }

    @Override
    Observable<String> submitIllness(IllnessBaseReq request) {
        return applySchedulers(ApiClient.getService1().updatePatientBaseInfor(request));
    }

    @Override
    Observable<String> fetchPatientInfo() {
        return applySchedulers(ApiClient.getService1().initPatientInfor());
    }

    @Override
    Observable<String> fetchOwQuantity() {
        return applySchedulers(ApiClient.getService1().getInHospitalCounts());
    }

    @Override
    Observable<String> fetchLogout() {
        return applySchedulers(ApiClient.getService1().logout());
    }

    @Override
    Observable<String> fetchPersonInfo(){
        // Unlike the other calls, the user request goes to getService4 with a map that starts empty
        // and is filled by addCommonParams.
        HashMap<String, Object> params = new HashMap<>();
        return applySchedulers(ApiClient.getService4().getUser(ApiClient.addCommonParams(params)));
    }
}
