/*
 * Defines the two sides of the medical-record screen: a model that issues three requests and a
 * view that is told the outcome of each.
 */
package com.sellalin.user.ui.account.familymedical;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailBean;
import com.sellalin.user.ui.account.familymedical.bean.MedicalRecordBean;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;

import rx.Observable;

public interface MedicalRecordContract {

    /**
     * Each request yields the raw response as an Observable String, while the view's success
     * callbacks take typed beans, so the response has to be converted between the two.
     */
    public abstract class IMedicalRecordBindModel extends BaseModel{

        abstract Observable<String> getEmptyMedicalRecord();

        abstract Observable<String> getMedicalDetail(String recordId);

        abstract Observable<String> saveRecordArchive(RecordArchiveReq recordArchiveReq);
    }

    public interface IMedicalRecordView extends BaseView {

        void getEmptyMedicalRecordSuccess(MedicalRecordBean recordBean);

        void getEmptyMedicalRecordFail();

        void getMedicalDetailSuccess(MedicalDetailBean recordBean);

        void getMedicalDetailFail();

        void saveRecordArchiveSuccess(Object object);

        void saveRecordArchiveFail();

    }
}
