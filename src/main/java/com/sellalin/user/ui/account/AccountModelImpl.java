package com.sellalin.user.ui.account;

import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.network.ApiClient;

import java.util.HashMap;

import rx.e_2;

/**
 * Each method wraps one service call in applySchedulers from RxHelper. All of them use getService1
 * except fetchFriendList.
 */
public class AccountModelImpl extends AccountContract.AccountModel {

    @Override
    e_2<String> fetchPatientList() {
        return applySchedulers(ApiClient.getService1().getPatientList());
    }

    @Override
    e_2<String> fetchPatientInfo() {
        return applySchedulers(ApiClient.getService1().getPatientInfo());
    }

    @Override
    e_2<String> fetchCertificate() {
        return applySchedulers(ApiClient.getService1().getCertificate());
    }

    @Override
    e_2<String> fetchFriendCode(FriendCodeReq request) {

        return applySchedulers(ApiClient.getService1().getFriendCode(request));
    }

    @Override
    e_2<String> fetchPersonInfo() {
        return applySchedulers(ApiClient.getService1().getPersonInfo());
    }

    @Override
    e_2<String> fetchOwQuantity() {
        return applySchedulers(ApiClient.getService1().getOwQuantity());
    }

    @Override
    e_2<String> fetchPersonByKey(String request) {
        return applySchedulers(ApiClient.getService1().getPersonByKey(request));
    }

    @Override
    e_2<String> submitIllness(IllnessBaseReq request) {
        return applySchedulers(ApiClient.getService1().submitIllness(request));
    }

    @Override
    e_2<String> fetchAccountStatus() {
        return applySchedulers(ApiClient.getService1().getAccountStatus());
    }

    @Override
    e_2<String> fetchNeedsNum() {
        return applySchedulers(ApiClient.getService1().getNeedsNum());
    }

    @Override
    e_2<String> fetchFriendList(){
        // Unlike the other calls, the friend list goes to getService4 with a map that starts empty
        // and is filled by addCommonParams.
        HashMap<String, Object> params = new HashMap<>();
        return applySchedulers(ApiClient.getService4().getFriendList(ApiClient.addCommonParams(params)));
    }
}
