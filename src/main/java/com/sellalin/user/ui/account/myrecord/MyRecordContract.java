/*
 * Declares the MVP contract for the record screen. The view receives doctor-list and
 * medical-detail outcomes, and the abstract model returns both requests as String observables that
 * the presenter then handles.
 */
package com.sellalin.user.ui.account.myrecord;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalInfoBean;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

import rx.Observable;

public interface MyRecordContract {

    interface IMyRecordView extends BaseView {
        void getMyDoctorListSuccess(List<DoctorListInfo> doctorList);
        void getMyDoctorListFail();
        void getMedicalDetailFail();
        void getMedicalDetailSuccess(MedicalInfoBean medicalInfoBean);

    }
    abstract class IReminderBindModel extends BaseModel {

        abstract Observable<String> getMyDoctorList(DoctorReq doctorReq);
        abstract Observable<String> getMedicalDetail(String medicalId);
    }

}
