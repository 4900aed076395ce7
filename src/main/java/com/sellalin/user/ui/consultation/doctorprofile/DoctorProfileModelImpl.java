/*
 * Implements the three profile requests by calling the matching method on ApiClient.getService1()
 * and passing each resulting string Observable through the inherited applySchedulers; responses
 * stay unparsed until the presenter's subscribers read them.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class DoctorProfileModelImpl extends DoctorProfileContract.DoctorProfileModel {
    @Override
    Observable<String> fetchIsFriend(CodeDoctorBean bean) {
        // Checking and adding take the same CodeDoctorBean but call different service methods.
        return applySchedulers(ApiClient.getService1().checkIsFriend(bean));
    }

    @Override
    Observable<String> fetchProfile(String id) {
        return applySchedulers(ApiClient.getService1().getDoctorProfile(id));
    }

    @Override
    Observable<String> fetchAddDoctor(CodeDoctorBean bean) {
        return applySchedulers(ApiClient.getService1().insertFriendship(bean));
    }
}
