/*
 * Declares the two halves that the focus screen's presenter connects: a view interface that
 * receives one success or failure callback per request, and an abstract model whose methods each
 * return an Observable of the raw response string. The presenter calls a model method, subscribes
 * to its Observable and routes the parsed result to the matching view callback, so each model
 * method lines up with one success and fail pair on the view. getFlowerConfigSuccess also receives
 * a name and id that come from the caller, not from the response.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.bean.NewInvitationList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface MyFocusContract {
    /**
     * Callbacks the presenter invokes when a request finishes. Every request has a success method
     * that takes the parsed payload, and every request except the read update also has a failure
     * method with no arguments.
     */
    interface IMyFocusView extends BaseView {

        void getMyFocusDetailSuccess(FocusDetailBean focusDetailBean);

        void getMyFocusDetailFail();

        void getAddMyFocusSuccess(Object bean);

        void getAddMyFocusFail();

        void getNewInvitationSuccess(List<NewInvitationList> newInvitation);

        void getNewInvitationFail();

        void getFocusDetailSuccess(FocusDetailInfoBean focusDetailInfoBean);

        void getFocusDetailFail();

        void updateFocusConfigSuccess(Object object);

        void updateFocusConfigFail();

        void AgreeFocusSuccess(Object object);

        void AgreeFocusFail();

        void MyFlowerListSuccess(List<MyFlowerListBean> myFlowerListBean);

        void MyFlowerListFail();

        /**
         * The name and flowerId are not part of the response; the presenter passes back the values
         * its own caller gave to getFlowerConfig.
         */
        void getFlowerConfigSuccess(ArrayList<FlowerConfigList> flowerConfig, String name, int flowerId);

        void getFlowerConfigFail();

        void getMedicationTodaySuccess(List<MedicationList> todayMedication);

        void getMedicationTodayFail();

        void getHisMedicationSuccess(List<MedicalListBean> hisMedication );

        void getHisMedicationFail();

        void getHisDoctorListSuccess(List<DoctorYzInfo> hisDoctorList);

        void getHisDoctorListFail();

        void getDoctorDetailSuccess(DoctorDetailBean detailBean);

        void getDoctorDetailFail();

        void getUpdateReadSuccess(Object object);

        void getHisMedicationV3Success(List<MedicalNewListV3Bean> medicalNewListV3Bean);

        void getHisMedicationV3Fail();
    }

    /**
     * Base for the data layer. getMyFocus is protected and the other abstract methods are
     * package-private, so only classes in this package can implement or call them. Each method
     * returns the response as a String, and the caller's subscriber turns it into a typed result.
     */
    abstract class IMyFocusBindModel extends BaseModel{
        protected abstract Observable<String> getMyFocus(String followedId);

        abstract Observable<String> addMyFocus(MyFocusReq myFocusReq);

        abstract Observable<String> getNewInvitationList();

        abstract Observable<String> getFocusDetail(String focusId);

        abstract Observable<String> updateFocusConfig(FocusConfigReq FocusConfigReq);

        abstract Observable<String> AgreeFocus(FocusConfigReq FocusConfigReq);

        abstract Observable<String> MyFlowerList();

        abstract Observable<String> getFlowerConfig(FocusConfigReq FocusConfigReq);

        abstract Observable<String> getMedicationToday(FocusConfigReq FocusConfigReq);

        abstract Observable<String> getHisMedication(MedicationReq medicationReq);

        abstract Observable<String> getHisDoctorList(FocusConfigReq FocusConfigReq);

        abstract Observable<String> getDoctorDetail(String doctorId);

        abstract Observable<String> getUpdateRead();

        abstract Observable<String> getHisMedicalListV3(MedicationReq medicationReq);
    }
}
