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

import rx.e_2;

/**
 * Pairs the model requests with the View2 callbacks that MedicalPresenter drives.
 */
public interface MedicalContract {

    /**
     * Every request returns e_2<String>. The body stays a String here, and the presenter names the
     * Result type it expects through a TypeToken. These methods are package-private, so
     * implementations and callers must sit in com.sellalin.user.medical.mvp.
     */
    abstract class Model extends RxHelper {

        abstract e_2<String> addShop(ShopInfoBean reqShop);
        abstract e_2<String> queryAllowances(CodeReq req);
        abstract e_2<String> queryDoctorApplies(DoctorApplyReq req);
        abstract e_2<String> queryMedications(DoctorReq req);
        abstract e_2<String> queryDoctorList(DoctorReq req);
        abstract e_2<String> queryTxConfig(TxConfigReq req);
        abstract e_2<String> queryMedicalList(HistoryReq req);
        abstract e_2<String> queryNewMedicalRecords(HistoryReqV3 historyReq);
        abstract e_2<String> queryMedicalRecordsV3(MyYwMoreReq myYwMoreReq);

        abstract e_2<String> fetchDetail(String applyId);
        abstract e_2<String> queryMessages();
        abstract e_2<String> fetchProfile();

        abstract e_2<String> verify(String name, String idCard);
        abstract e_2<String> updateAllowance(UpdateAllowanceReq reqUpdate);
        abstract e_2<String> saveHistory(HistoryReq hisReq);
        abstract e_2<String> submitApproval(ApplicationApprovedReq appReq);
        abstract e_2<String> submitDoctorInfo(DoctorReq docReq);
        abstract e_2<String> queryReminder(HistoryReq reqMedication);
        abstract e_2<String> queryYyDetail(int id);
        abstract e_2<String> queryRecordStatus(int id);
        abstract e_2<String> submitConfirm();
        abstract e_2<String> queryRecordsStatus();
        abstract e_2<String> saveTxConfig(TxConfigReq req);
        abstract e_2<String> saveDoctor(DoctorReq req);
    }

    /**
     * Callbacks mostly come in pairs: a show...Loading method and a method that takes the data.
     * MedicalPresenter calls the Loading one from onRequestFinished, so it marks the end of a
     * request, not its start.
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
        void showMedicalList2(List<MedicalListBean> datas);
        void showNewMedicalLoading();
        void showNewMedicalRecords(List<MedicalNewListV3Bean> datas);
        void showLoading();
        void showMedicalList(List<MedicalListV3Bean> datas);

        void showYyDetailLoading();
        void showYyDetail(YyDetailBean yyd);
        void showRecordStatusLoading();
        void showRecordStatus(Object record);
        void showConfirmLoading();
        void showConfirmResult(Result<Object> result);
        void showRecordsLoading();
        void showRecordsResult(Result<Object> result);
        void showUpdateAllowanceLoading();
        void showUpdateAllowanceResult(Result<Object> result);
        void showApprovalLoading();
        /**
         * name, body and from do not come from the server. They are the values the caller gave
         * submitApproval, echoed back with the full Result whatever its code.
         */
        void showApprovalResult(Result<Object> result, String name, String body, int from);
        void showHistoryResultFull(Result<Object> result);
        void showReminderLoading();
        /**
         * name receives the recordId passed to loadReminder, not a field of the reminder.
         */
        void showReminder(CurrentReminderBean reminder, String name);
        void showMessagesLoading();
        /**
         * Receives the whole Result, including non-zero codes, so implementations must check
         * result.code themselves.
         */
        void showMessages(Result<List<MessageBean>> datas);
        void showStatusLoading();
        void showProfile(Object user);
        void showExchangeLoading();
        /**
         * Only called when the code is 0, and with the Result itself rather than its data.
         */
        void showExchangeResult(Object user);
        void showAddResult(Object info);
        void showHistoryResult(Object user);
        void showTxConfigLoading();
        /**
         * req is the server response read as TxConfigReq, not the object that was sent. from is
         * the caller's value, echoed back.
         */
        void showTxConfig(TxConfigReq req, int from);
        void showTxConfigSaveLoading();
        void showTxConfigSaved(Object user);
        void showDoctorSaveLoading();
        /**
         * name receives the deptId given to saveDoctor. from passes through unchanged.
         */
        void showDoctorSaved(Object user, String name, int from);
        void showDoctorInfoLoading();
        /**
         * user is the full Result, delivered whatever its code. name is the recordId given to
         * submitDoctorInfo.
         */
        void showDoctorInfoResult(Object user, String name);
    }

}
