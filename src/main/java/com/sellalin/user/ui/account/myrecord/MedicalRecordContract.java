/*
 * Pairs the medical-record screen's model with its view callbacks. The model fetches doctors and a
 * record's detail as raw string observables. The view receives a MedicalInfoBean, a doctor list, a
 * network error or load completion.
 */
package com.sellalin.user.ui.account.myrecord;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalInfoBean;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

import rx.Observable;

public interface MedicalRecordContract {
    /**
     * The model's methods are package-private abstract, so implementations must live in this
     * package.
     */
    abstract class MedicalRecordModel extends RxHelper {
        abstract Observable<String> fetchDoctors(DoctorReq req);

        abstract Observable<String> fetchDetail(String id);
    }

    interface MedicalRecordView extends BaseView {
        void showMedicalInfo(MedicalInfoBean medicalInfoBean);

        void onNetworkError();

        void showDoctorList(List<DoctorListInfo> list);

        void onLoadComplete();
    }
}
