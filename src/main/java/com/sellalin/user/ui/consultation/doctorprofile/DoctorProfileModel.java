/*
 * Provides the doctor profile screen's three network requests: each method gets a call from the
 * Retrofit service, passes it through the inherited io_main, and returns the unparsed string
 * stream for a caller to subscribe to.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class DoctorProfileModel extends DoctorProfileContract.IDoctorProfileModel {
    @Override
    Observable<String> getDoctorProfile(String doctorId) {
        return io_main(RetrofitUtils.getService().getDoctorProfileInfo(doctorId));
    }

    /**
     * The friendship check and the friend application below both send the same CodeDoctorBean
     * shape.
     */
    @Override
    Observable<String> getDoctorPatientIsFriend(CodeDoctorBean codeDoctorBean) {
        return io_main(RetrofitUtils.getService().getDoctorPatientIsFriend(codeDoctorBean));
    }

    @Override
    Observable<String> sendFriendApply(CodeDoctorBean codeDoctorBean) {
        return io_main(RetrofitUtils.getService().sendFriendApply(codeDoctorBean));
    }

}
