/*
 * Declares the parts of the basic-info screen's MVP split: the view callbacks the presenter
 * invokes around a create or update request, and two abstract models that turn a MedicalBasicReq
 * into an Observable of the raw response string.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;

import rx.Observable;

public interface MedicalBasicContract {

    interface MedicalBasicView extends BaseView {
        /**
         * In each pair, the Start hook runs when the request finishes, and the Success hook
         * receives the decoded data.
         */
        void onAddStart();

        void onAddSuccess(Object result);

        void onUpdateStart();

        void onUpdateSuccess(Object result);
    }

    /**
     * Built on RxHelper. MedicalBasicModelImpl supplies the two calls the presenter uses.
     */
    abstract class MedicalBasicModel extends RxHelper {
        abstract Observable<String> createMedicalBasic(MedicalBasicReq req);

        abstract Observable<String> updateMedicalBasic(MedicalBasicReq req);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IMedicalBasicModel extends BaseModel {
        abstract Observable<String> saveMedicalBasic(MedicalBasicReq medicalBasicReq);

        abstract Observable<String> updateMedicalBasic(MedicalBasicReq medicalBasicReq);
    }
}
