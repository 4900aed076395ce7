/*
 * Implements the reminder model by turning each request into a call on one of three Retrofit
 * services from RetrofitUtils and passing that through the inherited io_main. The message list,
 * socket close and message count calls go to getMessageService(). Medication, reminder, history,
 * detail and Tx calls go to getTxService(). The rest go to getService(). Several methods log the
 * request with Log.i under the tag lyh before building the call.
 */
package com.sellalin.user.ui.reminder;

import android.util.Log;

import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;

import rx.Observable;

public class ReminderModel extends ReminderContract.IReminderBindModel {

    @Override
    Observable<String> getDoctorList(DoctorReq req) {
        // The names differ here: getDoctorList calls the service's getMyDoctorList.
        return io_main(RetrofitUtils.getService().getMyDoctorList(req));
    }

    @Override
    Observable<String> getDoctorApplyList(DoctorApplyReq req) {
        return io_main(RetrofitUtils.getService().getDoctorApplyList(req));
    }

    @Override
    Observable<String> getApplicationApproved(ApplicationApprovedReq req) {
        return io_main(RetrofitUtils.getService().getApplicationApproved(req));
    }


    @Override
    Observable<String> getMessageList() {
        return io_main(RetrofitUtils.getMessageService().getMessageList());
    }


    @Override
    Observable<String> getMedicationList(DoctorReq req) {
        // Logging runs as soon as the method is called, before anything subscribes, and a null req
        // throws NullPointerException here before the service is reached.
        Log.i("lyh", req.toString());
        return io_main(RetrofitUtils.getTxService().getMedicationList(req));
    }

    @Override
    Observable<String> updateReminder(DoctorReq req) {
        Log.i("lyh", req.toString());
        return io_main(RetrofitUtils.getTxService().updateReminder(req));
    }

    @Override
    Observable<String> getHistoryList(HistoryReq req) {
        Log.i("lyh", req.toString());
        // getHistoryList maps to the service's historyReminder.
        return io_main(RetrofitUtils.getTxService().historyReminder(req));
    }

    @Override
    Observable<String> getYyDetail(int id) {
        return io_main(RetrofitUtils.getTxService().yyDetail(id));
    }

    @Override
    Observable<String> getYwDetail(HistoryReq req) {
        // Goes to the Tx service with a HistoryReq, like getHistoryList.
        return io_main(RetrofitUtils.getTxService().ywDetail(req));
    }

    @Override
    Observable<String> updateTx(TxConfigReq req) {
        return io_main(RetrofitUtils.getTxService().updateTx(req));
    }

    @Override
    Observable<String> getTx(TxConfigReq req) {
        return io_main(RetrofitUtils.getTxService().getTx(req));
    }

    @Override
    Observable<String> getCurrentReminder(HistoryReq req) {
        Log.i("lyh", req.toString());
        return io_main(RetrofitUtils.getTxService().getCurrentReminder(req));
    }

    @Override
    Observable<String> laterReminder(DoctorReq req) {

        // Maps to laterMedicationReminder. Unlike updateReminder, it does not log or touch req, so
        // a null req is passed on to the service call.
        return io_main(RetrofitUtils.getTxService().laterMedicationReminder(req));
    }

    @Override
    Observable<String> closeSocket(String userId) {
        // Only builds a request on the message service; nothing in this method closes a connection
        // itself.
        return io_main(RetrofitUtils.getMessageService().closeSocket(userId));
    }

    @Override
    Observable<String> getMessageNum(int toUser) {
        // toUser goes straight to getMessageNum with no range check.
        return io_main(RetrofitUtils.getMessageService().getMessageNum(toUser));
    }

    @Override
    Observable<String> getNewInvitationNum() {
        // Backed by getFollowUnreadNumber, not by a separate invitation request.
        return io_main(RetrofitUtils.getService().getFollowUnreadNumber());
    }

    @Override
    Observable<String> getMyDrugListV3(HistoryReqV3 req) {
        // The V3 drug list goes to the main service, not the Tx service.
        return io_main(RetrofitUtils.getService().getMyDrugListV3(req));
    }

    @Override
    Observable<String> getMyYwMoreList(MyYwMoreReq req) {
        return io_main(RetrofitUtils.getService().getMyYwMoreList(req));
    }


    @Override
    Observable<String> getAllowanceBasic(CodeReq req) {
        return io_main(RetrofitUtils.getService().getAllowanceBasic(req));
    }

    @Override
    Observable<String> updateAllowance(UpdateAllowanceReq req) {
        Log.i("lyh", req.toString());
        // Sends to updateAllowanceInfo after logging, so a null req fails here with
        // NullPointerException.
        return io_main(RetrofitUtils.getService().updateAllowanceInfo(req));
    }

    @Override
    Observable<String> addToShopCar(ShopInfoBean bean) {
        // The ShopInfoBean is passed to addShopToShopCar unchanged.
        return io_main(RetrofitUtils.getService().addShopToShopCar(bean));
    }

    @Override
    Observable<String> getShopCarNum() {
        return io_main(RetrofitUtils.getService().getShopCarNum());
    }


    @Override
    Observable<String> getSystemUnreadCount() {
        return io_main(RetrofitUtils.getService().getSystemUnreadCount());
    }

    @Override
    Observable<String> deleteMessage(String doctorId, String hxUserName) {
        // Both ids pass through unchanged to deleteChatMessage, in doctorId, hxUserName order.
        return io_main(RetrofitUtils.getService().deleteChatMessage(doctorId, hxUserName));
    }
}
