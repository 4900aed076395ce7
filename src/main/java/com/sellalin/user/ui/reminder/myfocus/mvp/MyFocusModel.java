/*
 * Implements the focus screen's model by forwarding each request to the shared Retrofit service
 * from RetrofitUtils, then passing that Observable of String through the inherited io_main helper
 * before returning it. MyFocusModel declares no fields, and nothing is subscribed here;
 * subscribing is left to MyFocusPresenter.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import android.util.Log;

import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MyFocusModel extends MyFocusContract.IMyFocusBindModel {

    @Override
    protected Observable<String> getMyFocus(String followedId) {
        return io_main(RetrofitUtils.getService().getMyFocusDetail(followedId));
    }

    @Override
    Observable<String> addMyFocus(MyFocusReq myFocusReq) {
        return io_main(RetrofitUtils.getService().addMyFocusPerson(myFocusReq));
    }

    @Override
    Observable<String> getNewInvitationList() {
        return io_main(RetrofitUtils.getService().getNewInvitationList());
    }

    @Override
    Observable<String> getFocusDetail(String focusId) {
        return io_main(RetrofitUtils.getService().getFollowDetail(focusId));
    }

    @Override
    Observable<String> updateFocusConfig(FocusConfigReq FocusConfigReq) {
        // Writes the request's toString to the Android info log before sending it. A null
        // FocusConfigReq would therefore throw here rather than inside the service call.
        Log.i("lyh",FocusConfigReq.toString());
        return io_main(RetrofitUtils.getService().updateFollowConfig(FocusConfigReq));
    }

    @Override
    Observable<String> AgreeFocus(FocusConfigReq FocusConfigReq) {
        return io_main(RetrofitUtils.getService().agreeFollow(FocusConfigReq));
    }

    /**
     * Several model names differ from the service calls they wrap; for example this method calls
     * myFollowList, and getFocusDetail calls getFollowDetail.
     */
    @Override
    Observable<String> MyFlowerList() {
        return io_main(RetrofitUtils.getService().myFollowList());
    }

    @Override
    Observable<String> getFlowerConfig(FocusConfigReq FocusConfigReq) {
        return io_main(RetrofitUtils.getService().getFollowConfig(FocusConfigReq));
    }

    @Override
    Observable<String> getMedicationToday(FocusConfigReq FocusConfigReq) {
        return io_main(RetrofitUtils.getService().getTodayMedication(FocusConfigReq));
    }

    @Override
    Observable<String> getHisMedication(MedicationReq medicationReq) {
        return io_main(RetrofitUtils.getService().getHisMedication(medicationReq));
    }

    @Override
    Observable<String> getHisDoctorList(FocusConfigReq FocusConfigReq) {
        return io_main(RetrofitUtils.getService().getHisDoctorList(FocusConfigReq));
    }

    @Override
    Observable<String> getDoctorDetail(String doctorId) {
        // Unlike the other requests, the doctor id is sent as a one-entry map under the key
        // doctorid. A fresh HashMap is built on each call, so no parameters carry over between
        // requests.
        Map<String,Object> map = new HashMap<>();
        map.put("doctorid",doctorId);
        return io_main(RetrofitUtils.getService().getDoctorDetail(map));
    }

    @Override
    Observable<String> getUpdateRead() {
        return io_main(RetrofitUtils.getService().getUpdateRead());
    }

    @Override
    Observable<String> getHisMedicalListV3(MedicationReq medicationReq) {
        return io_main(RetrofitUtils.getService().getHisMedicalListV3(medicationReq));
    }

}
