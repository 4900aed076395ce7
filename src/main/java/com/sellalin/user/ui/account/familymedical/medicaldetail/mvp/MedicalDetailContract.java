package com.sellalin.user.ui.account.familymedical.medicaldetail.mvp;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean;

import okhttp3.RequestBody;

import rx.e_2;

/**
 * Contract for the medical record detail screen, pairing the view callbacks with the model
 * requests the presenter joins.
 */
public interface MedicalDetailContract {

    /**
     * Each request has a show*Loading call, which the presenter makes once that request finishes,
     * and an on*Success call carrying its data.
     */
    interface MedicalDetailView extends BaseView {

        void onUpdateSuccess(Object obj);

        void onDetailLoaded(MedicalInfoBean detail);

        void onUploadSuccess(Object obj);

        void onDeleteSuccess(Object obj);
        void onFileSuccess(Object obj);

        void showDeleteLoading();

        void showReportLoading();

        void showSubmitLoading();

        void showDetailLoading();

        void showSaveLoading();

        void onSubmitSuccess(Object obj);

        void showUpdateLoading();

        void showFileLoading();

        void showUploadLoading();

        void showFeedbackLoading();

        void onSaveSuccess(Object obj);

        void onReportSuccess(Object obj);

        void onFeedbackSuccess(Object obj);
    }

    /**
     * Every request yields a String-typed stream. The presenter's subscriber is given the Result
     * type to read it as.
     */
    abstract class MedicalDetailModel extends RxHelper {

        abstract e_2<String> requestUpdate(MedicalDetailReq requestBody);

        abstract e_2<String> requestDeleteRecord(String id);

        abstract e_2<String> requestDetail(String id);

        abstract e_2<String> requestSubmit(RequestBody chatMessage);

        abstract e_2<String> requestUpload(RequestBody body);

        abstract e_2<String>  requestUploadFile(RequestBody body);

        abstract e_2<String>   requestFeedback(RequestBody body);

        abstract e_2<String> requestReport(RequestBody body);

        abstract e_2<String>  requestSave(RequestBody body);

    }
}
