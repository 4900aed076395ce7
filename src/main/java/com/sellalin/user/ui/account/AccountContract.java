package com.sellalin.user.ui.account;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.FriendCodeReq;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;

import rx.Observable;

/**
 * Pairs the callbacks an account screen must implement with the network calls its model provides.
 */
public interface AccountContract {

    /**
     * Implementers must define every callback. The screens here leave the ones they do not need
     * empty.
     */
    interface AccountView extends BaseView {
        void onResultReceived(Result<Object> result);

        void onObjectLoaded(Object object);

        void onIllnessSubmitted(IllnessBaseReq request);

        void onNeedsNumLoaded(NeedsNumBean bean);

        void onNeedsNumSaved(NeedsNumBean bean);

        void onPersonInfoLoaded(PersonBean bean);

        void onQuantityLoaded(OwQuantityBean bean);

        void onCertificateLoaded(PatientCertificateBean bean);

        void onLogoutSuccess(Result<Object> result);

        void onFriendCodeLoaded(FriendCodeBean bean);

        void onPersonDetail(PersonBean patient);

        void onLoadFailed();

        void onUploadFinished();

        void onDataEmpty();

        void onNetworkError();

        void onPatientListEmpty();

        void onRefresh();

        void onCancel();

        void onSaveSuccess();

        void onDeleteSuccess();

        void onRetryComplete();

        void onSubmitSuccess();
    }

    /**
     * Every call returns Observable<String>, not a bean, so turning responses into beans happens outside
     * the model. The abstract methods are package-private, so implementations must live in this
     * package.
     */
    abstract class AccountModel extends RxHelper {

        abstract Observable<String> fetchPatientList();
        abstract Observable<String> fetchFriendList();

        abstract Observable<String> fetchPatientInfo();

        abstract Observable<String> fetchCertificate();

        abstract Observable<String> fetchFriendCode(FriendCodeReq request);

        abstract Observable<String> fetchPersonInfo();

        abstract Observable<String> fetchOwQuantity();

        abstract Observable<String> fetchPersonByKey(String request);

        abstract Observable<String> submitIllness(IllnessBaseReq request);

        abstract Observable<String> fetchAccountStatus();

        abstract Observable<String> fetchNeedsNum();

        abstract Observable<String> fetchLogout();

    }

}
