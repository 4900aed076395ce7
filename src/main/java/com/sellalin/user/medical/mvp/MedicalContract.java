/*
 * Declares the two halves of the medical screens' MVP wiring: Model, whose request methods each
 * return an Observable of the raw response body, and View2, the callbacks a presenter drives with
 * each outcome. MedicalModelImpl supplies the requests, and MedicalPresenter calls them and
 * reports back through View2. Many requests have a matching pair of view callbacks: a ...Loading
 * method called when the request finishes, and a result method given either the decoded data or
 * the whole Result.
 */
package com.sellalin.user.medical.mvp;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;

import java.util.List;

import rx.Observable;

/**
 * Serves only as a namespace; the two nested types meet only in the presenter that uses both.
 */
public interface MedicalContract {

    /**
     * Every request returns Observable<String>. The body stays a String here, and the presenter names the
     * Result type it expects through a TypeToken. These methods are package-private, so
     * implementations and callers must sit in com.sellalin.user.medical.mvp.
     */
    abstract class Model extends RxHelper {

        abstract Observable<String> addShop(ShopInfoBean reqShop);
        abstract Observable<String> queryAllowances(CodeReq req);
        abstract Observable<String> queryDoctorApplies(DoctorApplyReq req);
        abstract Observable<String> queryMedications(DoctorReq req);
        abstract Observable<String> queryDoctorList(DoctorReq req);
        abstract Observable<String> queryTxConfig(TxConfigReq req);
        abstract Observable<String> queryMedicalList(HistoryReq req);
        abstract Observable<String> queryNewMedicalRecords(HistoryReqV3 historyReq);
        abstract Observable<String> queryMedicalRecordsV3(MyYwMoreReq myYwMoreReq);

        /**
         * Unlike most requests, fetchDetail takes a bare doctorId String; its result reaches the
         * view through showAddResult.
         */
        abstract Observable<String> fetchDetail(String doctorId);
        abstract Observable<String> queryMessages();
        abstract Observable<String> queryFollowUnreadCount();

        /**
         * Takes two String keys instead of a request bean; the presenter reports success through
         * showExchangeResult.
         */
        abstract Observable<String> deleteMessage(String doctorId, String hxUserName);
        abstract Observable<String> updateAllowance(UpdateAllowanceReq reqUpdate);
        abstract Observable<String> queryMedicationHistory(HistoryReq hisReq);
        abstract Observable<String> submitApproval(ApplicationApprovedReq appReq);
        abstract Observable<String> postponeReminders(DoctorReq docReq);
        abstract Observable<String> queryReminder(HistoryReq reqMedication);
        abstract Observable<String> queryYyDetail(int id);
        abstract Observable<String> queryUnreadMessageCount(int toUser);
        abstract Observable<String> queryCartCount();
        abstract Observable<String> queryNoticeUnreadCount();
        abstract Observable<String> saveTxConfig(TxConfigReq req);
        abstract Observable<String> updateRemindStatus(DoctorReq req);
    }

    /**
     * Each method is called from a ResultSubscriber callback in MedicalPresenter; the Loading
     * methods run from onRequestFinished, after the subscriber's base handling.
     */
    interface View2 extends BaseView {

        void showAddShopLoading();
        void showAddShopResult(Result<Object> result);
        void showAllowancesLoading();
        void showAllowances(List<AllowanceBasicBean> allowances);
        void showDoctorApplyLoading();
        void showDoctorApplies(List<DoctorApplyBean> datas);
        void showMedicalListLoading();
        void showDoctorListLoading();
        void showDoctorList(List<DoctorListInfo> doctors);
        void showMedicationsLoading();
        void showMedications(List<MedicationList> medicationLists);
        /**
         * Fed by queryMedicalList with MedicalListBean items, while showMedicalList below is fed
         * by queryMedicalRecordsV3 with V3 items.
         */
        void showMedicalList2(List<MedicalListBean> datas);
        void showNewMedicalLoading();
        void showNewMedicalRecords(List<MedicalNewListV3Bean> datas);
        void showLoading();
        void showMedicalList(List<MedicalListV3Bean> datas);

        void showYyDetailLoading();
        void showYyDetail(YyDetailBean yyd);
        void showRecordStatusLoading();
        /**
         * record is the decoded data of queryUnreadMessageCount, typed only as Object.
         */
        void showRecordStatus(Object record);
        void showConfirmLoading();
        void showConfirmResult(Result<Object> result);
        void showRecordsLoading();
        void showRecordsResult(Result<Object> result);
        void showUpdateAllowanceLoading();
        void showUpdateAllowanceResult(Result<Object> result);
        void showApprovalLoading();
        /**
         * result arrives whatever its code; name, body and from are the values given to
         * submitApproval and are never sent to the server.
         */
        void showApprovalResult(Result<Object> result, String name, String body, int from);
        /**
         * Gets the whole medication-history Result with its code unchecked, while
         * showHistoryResult gets only the decoded data.
         */
        void showHistoryResultFull(Result<Object> result);
        void showReminderLoading();
        /**
         * name receives the recordId given to loadReminder.
         */
        void showReminder(CurrentReminderBean reminder, String name);
        void showMessagesLoading();
        /**
         * datas is the whole Result, so code and msg must be checked here.
         */
        void showMessages(Result<List<MessageBean>> datas);
        void showStatusLoading();
        /**
         * user is the decoded data of queryFollowUnreadCount.
         */
        void showProfile(Object user);
        void showExchangeLoading();
        /**
         * Called with the full Result of deleteMessage, and only when its code is 0.
         */
        void showExchangeResult(Object user);
        void showAddResult(Object info);
        void showHistoryResult(Object user);
        void showTxConfigLoading();
        /**
         * req is the configuration decoded from the response, not the request object; from passes
         * through unchanged.
         */
        void showTxConfig(TxConfigReq req, int from);
        void showTxConfigSaveLoading();
        /**
         * user is the TxConfigReq given to saveTxConfig, not the server's answer.
         */
        void showTxConfigSaved(Object user);
        void showDoctorSaveLoading();
        /**
         * name receives the type given to updateRemindStatus. from passes through unchanged.
         */
        void showDoctorSaved(Object user, String name, int from);
        void showDoctorInfoLoading();
        /**
         * user is the full Result, delivered whatever its code. name is the type given to
         * postponeReminders.
         */
        void showDoctorInfoResult(Object user, String name);
    }

}
