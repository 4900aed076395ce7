/*
 * Fulfils each Model request by calling one endpoint method on a service obtained from ApiClient,
 * then passing the returned Observable through applySchedulers inherited from RxHelper. Three
 * service getters are used, getService1, getService5 and getService6, and each request picks one.
 * No response is parsed or altered here; the raw String body flows on to the presenter's
 * ResultSubscriber.
 */
package com.sellalin.user.medical.mvp;

import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;

import rx.Observable;

/**
 * Holds no state, so one instance can serve every request of a presenter.
 */
public class MedicalModelImpl extends MedicalContract.Model{

    @Override
    Observable<String> addShop(ShopInfoBean reqShop) {
        // The ShopInfoBean is handed to saveShopCar as is; no fields are checked or filled.
        return applySchedulers(ApiClient.getService1().saveShopCar(reqShop));
    }

    @Override
    Observable<String> fetchDetail(String doctorId) {
        return applySchedulers(ApiClient.getService5().fetchDetail(doctorId));
    }

    @Override
    Observable<String> deleteMessage(String doctorId, String hxUserName) {
        // Both keys go to deleteChatList unchanged; no null or empty check is made.
        return applySchedulers(ApiClient.getService1().deleteChatList(doctorId, hxUserName));
    }

    @Override
    Observable<String> queryAllowances(CodeReq req) {
        return applySchedulers(ApiClient.getService1().listBasics(req));
    }
    @Override
    Observable<String> submitApproval(ApplicationApprovedReq req) {
        return applySchedulers(ApiClient.getService1().approveFriendApplication(req));
    }

    @Override
    Observable<String> queryReminder(HistoryReq appReq) {
        // The toString result is discarded, but the call still throws NullPointerException for a
        // null appReq before any request is built.
        appReq.toString();
        return applySchedulers(ApiClient.getService6().getCurrlyMedicCommon(appReq));
    }

    @Override
    Observable<String> queryDoctorApplies(DoctorApplyReq req) {
        return applySchedulers(ApiClient.getService1().getFriendRequests(req));
    }

    @Override
    Observable<String> queryMedicationHistory(HistoryReq hisReq) {
        // As in queryReminder, a null hisReq fails here with NullPointerException.
        hisReq.toString();
        return applySchedulers(ApiClient.getService6().getMedicationHistory(hisReq));
    }

    @Override
    Observable<String> queryMedications(DoctorReq medReq) {
        // A null medReq throws here before the service is reached.
        medReq.toString();
        return applySchedulers(ApiClient.getService6().getCurrentMedication(medReq));
    }

    @Override
    Observable<String> queryMessages() {
        // Takes no arguments; the same holds for queryFollowUnreadCount, queryCartCount and
        // queryNoticeUnreadCount.
        return applySchedulers(ApiClient.getService5().readUserMessage());
    }

    @Override
    Observable<String> queryNewMedicalRecords(HistoryReqV3 historyReq) {
        return applySchedulers(ApiClient.getService1().getTuWen(historyReq));
    }
    @Override
    Observable<String> queryMedicalRecordsV3(MyYwMoreReq myYwMoreReq) {
        return applySchedulers(ApiClient.getService1().getMedicalAdviceByIds(myYwMoreReq));
    }

    @Override
    Observable<String> queryFollowUnreadCount() {
        return applySchedulers(ApiClient.getService1().getFollowUnreadNumber());
    }


    @Override
    Observable<String> queryUnreadMessageCount(int toUser) {
        // toUser is sent as a plain int with no range check, so 0 or negative values reach the
        // server unchanged.
        return applySchedulers(ApiClient.getService5().getUnreadMessage(toUser));
    }

    @Override
    Observable<String> queryDoctorList(DoctorReq req) {
        return applySchedulers(ApiClient.getService1().getFriendInfo(req));
    }

    @Override
    Observable<String> queryCartCount() {
        return applySchedulers(ApiClient.getService1().getTotal());
    }

    @Override
    Observable<String> queryNoticeUnreadCount() {
        return applySchedulers(ApiClient.getService1().getUnReadHospitalNotice());
    }

    @Override
    Observable<String> queryTxConfig(TxConfigReq req) {
        return applySchedulers(ApiClient.getService6().getPatientBasicConfig(req));
    }

    @Override
    Observable<String> queryMedicalList(HistoryReq req) {
        return applySchedulers(ApiClient.getService6().getMedicalAdviceByPatient(req));
    }

    @Override
    Observable<String> queryYyDetail(int id) {
        // id goes to the service as a plain int; no range check is made.
        return applySchedulers(ApiClient.getService6().queryYyDetail(id));
    }

    @Override
    Observable<String> postponeReminders(DoctorReq req) {
        return applySchedulers(ApiClient.getService6().laterMedicationReminder(req));
    }

    @Override
    Observable<String> updateAllowance(UpdateAllowanceReq reqUpdate) {
        // A null reqUpdate throws here; otherwise the request goes to refundTw unchanged.
        reqUpdate.toString();
        return applySchedulers(ApiClient.getService1().refundTw(reqUpdate));
    }

    @Override
    Observable<String> updateRemindStatus(DoctorReq req) {
        // Likewise throws for a null req before saveQianYao is called.
        req.toString();
        return applySchedulers(ApiClient.getService6().saveQianYao(req));
    }

    @Override
    Observable<String> saveTxConfig(TxConfigReq req) {
        // The request object is sent as given; the presenter later hands this same object back to
        // the view.
        return applySchedulers(ApiClient.getService6().submitDataTx(req));
    }

}
