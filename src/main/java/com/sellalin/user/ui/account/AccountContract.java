package com.sellalin.user.ui.account;

import com.sellalin.user.base.BaseModel;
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
        void onResultReceived(Result<Object> result); // loadAccountInfo, saveIllnessBase

        void onObjectLoaded(Object object); // loadCouponCount

        void onIllnessBaseLoaded(IllnessBaseReq request); // loadIllnessBase

        void onNeedsNumLoaded(NeedsNumBean bean); // loadNeedsNumList

        void onNeedsStatusNumLoaded(NeedsNumBean bean); // loadNeedsNum

        void onPersonInfoLoaded(PersonBean bean); // loadPersonInfo

        void onQuantityLoaded(OwQuantityBean bean); // loadOwQuantity

        void onCertificateLoaded(PatientCertificateBean bean); // loadPatientCertificate

        void onLogoutSuccess(Result<Object> result); // logout

        void onFriendCodeLoaded(FriendCodeBean bean); // loadFriendCode

        void onPersonDetail(PersonBean patient); // loadPerson

        void onLoadFailed(); // end of loadFriendCode

        void onUploadFinished(); // end of loadOwQuantity

        void onDataEmpty(); // end of loadAccountInfo

        void onNetworkError(); // end of loadNeedsNumList

        void onPatientListEmpty(); // end of loadNeedsNum

        void onRefresh(); // end of loadPerson

        void onCancel(); // end of loadIllnessBase

        void onSaveSuccess(); // end of saveIllnessBase

        void onDeleteSuccess(); // end of loadPatientCertificate

        void onRetryComplete(); // failure of loadPersonInfo

        void onCouponCountFinished(); // end of loadCouponCount
    }

    /**
     * Every call returns Observable<String>, not a bean, so turning responses into beans happens outside
     * the model. The abstract methods are package-private, so implementations must live in this
     * package.
     */
    abstract class AccountModel extends RxHelper {

        abstract Observable<String> fetchFbStatusNum();
        abstract Observable<String> fetchPersonInfo();

        abstract Observable<String> fetchPatientCertificate();

        abstract Observable<String> fetchNeedsNum();

        abstract Observable<String> fetchFriendCode(FriendCodeReq request);

        abstract Observable<String> fetchPerfectStep();

        abstract Observable<String> fetchPatientBasicInfo();

        abstract Observable<String> fetchCouponCount(String status);

        abstract Observable<String> submitIllness(IllnessBaseReq request);

        abstract Observable<String> fetchPatientInfo();

        abstract Observable<String> fetchOwQuantity();

        abstract Observable<String> fetchLogout();

    }

    abstract class IFindBindModel extends BaseModel {

        abstract Observable<String> getPersonInfo();

        abstract Observable<String> getFriendCodeInfo(FriendCodeReq req);

        abstract Observable<String> getLogOut();

        abstract Observable<String> SavePatientBasicInfo(IllnessBaseReq req);

        abstract Observable<String> getPatientBasicInfo();

        abstract Observable<String> getPatientInfoV2();

        abstract Observable<String> getPatientCouponNum(String patientId);

        abstract Observable<String> getNeedsNum();

        abstract Observable<String> getPatientCertificateInfo();

        abstract Observable<String> getFbStatusNum();

        abstract Observable<String> getOwQuantity();

    }

}
