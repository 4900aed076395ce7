package com.sellalin.user.ui.consultation.doctorprofile;

import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

/**
 * All three requests go through applySchedulers, so they receive identical treatment.
 */
public class DoctorProfileModelImpl extends DoctorProfileContract.DoctorProfileModel {
    @Override
    e_2<String> fetchBindCode(CodeDoctorBean bean) {
        // Binding and adding take the same CodeDoctorBean but call different service methods.
        return applySchedulers(ApiClient.getService1().bindCodeDoctor(bean));
    }

    @Override
    e_2<String> fetchProfile(String id) {
        return applySchedulers(ApiClient.getService1().getDoctorProfile(id));
    }

    @Override
    e_2<String> fetchAddDoctor(CodeDoctorBean bean) {
        return applySchedulers(ApiClient.getService1().addCodeDoctor(bean));
    }
}
