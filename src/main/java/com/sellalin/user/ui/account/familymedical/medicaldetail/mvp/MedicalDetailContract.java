/*
 * Declares the medical record detail screen's view callbacks and two model shapes.
 * MedicalDetailPresenter calls one MedicalDetailModel request per operation. For each request it
 * hands the parsed data to a matching onX callback and calls a matching showXLoading hook after
 * the request finishes. Each request returns the raw response as a String for the presenter to
 * parse.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.mvp;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface MedicalDetailContract {

    interface MedicalDetailView extends BaseView {

        /**
         * Each onX callback receives the parsed data of a Result. All of them except
         * onDetailLoaded receive it untyped as Object.
         */
        void onUpdateSuccess(Object obj);

        void onDetailLoaded(MedicalInfoBean detail);

        void onMedicationSaved(Object obj);

        void onDeleteSuccess(Object obj);
        void onIllnessStateUpdated(Object obj);

        /**
         * The presenter calls the showXLoading hooks from onRequestFinished, one hook per
         * operation.
         */
        void showDeleteLoading();

        void showUpdateMedicationLoading();

        void showSaveInspectionLoading();

        void showDetailLoading();

        void showSaveIllnessStateLoading();

        void onInspectionSaved(Object obj);

        void showUpdateLoading();

        void showUpdateIllnessStateLoading();

        void showSaveMedicationLoading();

        void showUpdateInspectionLoading();

        void onIllnessStateSaved(Object obj);

        void onMedicationUpdated(Object obj);

        void onInspectionUpdated(Object obj);
    }

    abstract class MedicalDetailModel extends RxHelper {

        /**
         * Only requestUpdate takes a typed MedicalDetailReq. Delete and detail take a record id,
         * and the other save and update calls take a prebuilt okhttp RequestBody.
         */
        abstract Observable<String> requestUpdate(MedicalDetailReq requestBody);

        abstract Observable<String> requestDeleteRecord(String id);

        abstract Observable<String> requestDetail(String id);

        /**
         * The caller builds the body, so its content type and fields are set outside this
         * contract.
         */
        abstract Observable<String> requestSaveInspection(RequestBody body);

        abstract Observable<String> requestSaveMedication(RequestBody body);

        abstract Observable<String>  requestUpdateIllnessState(RequestBody body);

        abstract Observable<String>   requestUpdateInspection(RequestBody body);

        abstract Observable<String> requestUpdateMedication(RequestBody body);

        abstract Observable<String>  requestSaveIllnessState(RequestBody body);

    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IMedicalDetailBindModel extends BaseModel {
        abstract Observable<String> saveMedicalDetail(MedicalDetailReq medicalDetailReq);

        abstract Observable<String> getMedicalDetail(String medicalCaseId);

        abstract Observable<String> saveBasicBq(RequestBody requestBody);

        abstract Observable<String> updateBasicBq(RequestBody requestBody);

        abstract Observable<String> saveJcJyq(RequestBody requestBody);

        abstract Observable<String> updateJcJyq(RequestBody requestBody);

        abstract Observable<String> saveYyQk(RequestBody requestBody);

        abstract Observable<String> updateYyQk(RequestBody requestBody);

        abstract Observable<String> deleteMedical(String id);
    }
}
