/*
 * Declares what the doctor profile screen and its presenter agree on: view callbacks where each
 * data callback pairs with one that hides its loading state, and two abstract request shapes
 * returning unparsed string responses. DoctorProfileModel, on RxHelper, is the shape
 * DoctorProfileModelImpl extends and the presenter uses; IDoctorProfileModel, on BaseModel,
 * declares the same three requests under other names.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.DoctorProfileBean;

import rx.Observable;

public interface DoctorProfileContract {

    interface DoctorProfileView extends BaseView {
        void showProfile(DoctorProfileBean bean);

        void hideProfileLoading();

        void showIsFriend(Object object);

        void hideIsFriendLoading();

        void showAddResult(Object object);

        void hideAddLoading();
    }

    /**
     * Its abstract methods are package-private, so only classes in this package can implement or
     * call them.
     */
    abstract class DoctorProfileModel extends RxHelper {
        abstract Observable<String> fetchProfile(String id);

        abstract Observable<String> fetchIsFriend(CodeDoctorBean bean);

        abstract Observable<String> fetchAddDoctor(CodeDoctorBean bean);
    }

    abstract class IDoctorProfileModel extends BaseModel {
        abstract Observable<String> getDoctorProfile(String doctorId);

        abstract Observable<String> getDoctorPatientIsFriend(CodeDoctorBean codeDoctorBean);

        abstract Observable<String> sendFriendApply(CodeDoctorBean codeDoctorBean);
    }
}
