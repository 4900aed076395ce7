/*
 * Declares both sides of the family medical record screen: a Model that returns raw String
 * observables for loading the record, loading one detail by dorId and archiving, and a View2 that
 * receives the parsed beans and a callback when each request finishes.
 */
package com.sellalin.user.ui.account.familymedical;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailBean;
import com.sellalin.user.ui.account.familymedical.bean.MedicalRecordBean;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;

import rx.Observable;

public interface MedicalRecordFileContract {

    /**
     * Extends RxHelper, whose applySchedulers the concrete model wraps around every request.
     */
    abstract static class Model extends RxHelper{
        abstract Observable<String>getMedicalRecord();

        abstract Observable<String>getMedicalDetail(String dorId);

        abstract  Observable<String>archiveRecord(RecordArchiveReq req);
    }

    interface View2 extends BaseView{
        void showRecordLoading();
        void showMedicalRecord(MedicalRecordBean bean);
        void showDetailLoading();
        void showMedicalDetail(MedicalDetailBean bean);
        void showArchiveLoading();
        void showArchiveResult(Object o);
    }
}
