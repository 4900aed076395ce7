/*
 * Defines the reminder screen's model and view contract: IReminderBindModel lists the server
 * requests, and IReminderView lists the callbacks that receive their outcomes. Every request
 * returns raw text as Observable<String>. The view side takes typed bean lists, Result wrappers or
 * plain Object, and callback names do not always match request names. Some success callbacks also
 * take values from the request, such as a reminderId or a flag, so whoever calls them supplies
 * those values along with the response.
 */
package com.sellalin.user.ui.reminder;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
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

public interface ReminderContract {


    /**
     * Its abstract methods have default package access, so an implementation must live in
     * com.sellalin.user.ui.reminder, as ReminderModel does.
     */
    abstract class IReminderBindModel extends BaseModel {

        /**
         * Yields raw text, while the matching view callback getDoctorListSuccess expects a List of
         * DoctorListInfo.
         */
        abstract Observable<String> getDoctorList(DoctorReq req);

        //获取医生申请
        abstract Observable<String> getDoctorApplyList(DoctorApplyReq req);

        //同意医生申请
        abstract Observable<String> getApplicationApproved(ApplicationApprovedReq req);


        //获取消息分类列表
        abstract Observable<String> getMessageList();

        //获取用药列表
        abstract Observable<String> getMedicationList(DoctorReq req);

        //启用停用提醒
        abstract Observable<String> updateReminder(DoctorReq req);

        //获取用药历史
        abstract Observable<String> getHistoryList(HistoryReq req);

        //获取预约详情
        abstract Observable<String> getYyDetail(int id);

        /**
         * Uses the same HistoryReq request type as getHistoryList and getCurrentReminder.
         */
        abstract Observable<String> getYwDetail(HistoryReq req);

        /**
         * Sends a TxConfigReq; in the view, the outcome is either updateTxSuccess with an untyped
         * Object or updateTxFail.
         */
        abstract Observable<String> updateTx(TxConfigReq req);

        /**
         * Like updateTx, it takes a TxConfigReq; its success callback getTxSuccess receives a
         * TxConfigReq plus an int code rather than a Result.
         */
        abstract Observable<String> getTx(TxConfigReq req);

        //获取当前提醒
        abstract Observable<String> getCurrentReminder(HistoryReq req);

        //延迟提醒
        abstract Observable<String> laterReminder(DoctorReq req);

        //关闭连接
        abstract Observable<String> closeSocket(String userId);

        //获取 消息数量
        abstract Observable<String> getMessageNum(int toUser);

        //获取新邀请数量
        abstract Observable<String> getNewInvitationNum();

        //获取药品信息
        abstract Observable<String> getMyDrugListV3(HistoryReqV3 req);

        /**
         * Takes a MyYwMoreReq, while getMyYwListMoreSuccess expects a List of MedicalListV3Bean.
         */
        abstract Observable<String> getMyYwMoreList(MyYwMoreReq req);

        //获取补贴信息
        abstract Observable<String> getAllowanceBasic(CodeReq req);

        //确定补贴
        abstract Observable<String> updateAllowance(UpdateAllowanceReq req);

        //添加到购物车
        abstract Observable<String> addToShopCar(ShopInfoBean bean);

        //获取购物车数量
        abstract Observable<String> getShopCarNum();

        //获取系统未读消息数量
        abstract Observable<String> getSystemUnreadCount();

        //删除消息
        abstract Observable<String> deleteMessage(String doctorId, String hxUserName);


    }

    /**
     * Failure callbacks take no arguments, except getHistoryListFail, which receives the
     * Result<Object>. closeSocketSuccess has no matching failure callback.
     */
    interface IReminderView extends BaseView {

        void getDoctorListSuccess(List<DoctorListInfo> list);

        void getDoctorListFail();

        //获取医生申请
        void getDoctorApplyListSuccess(List<DoctorApplyBean> list);

        void getDoctorApplyListFail();

        //同意医生申请
        void getApplicationApprovedSuccess(Result<Object> responseBean, String message, String key, int agree);

        void getApplicationApprovedFail();

        //获取消息分类列表
        void getMessageListSuccess(Result<List<MessageBean>> responseBeans);

        void getMessageListFail();



        //获取用药列表
        void getMedicationListSuccess(List<MedicationList> objects);

        void getMedicationListFail();

        //启用停用提醒
        void updateReminderSuccess(Object object, String reminderId, int isOpen);

        /**
         * Takes no arguments, while updateReminderSuccess also gets the reminderId and isOpen
         * values of the change.
         */
        void updateReminderFail();

        //获取用药历史
        void getHistoryListSuccess(Object o);

        /**
         * This is the only failure callback that is handed the server Result<Object>, so the view
         * can read the response that failed.
         */
        void getHistoryListFail(Result<Object> result);

        //获取预约详情
        void getYyDetailSuccess(YyDetailBean bean);

        void getYyDetailFail();

        void getMyYwListSuccess(List<MedicalListBean> bean);

        void getMyYwListFail();

        void updateTxSuccess(Object o);

        void updateTxFail();

        void getTxSuccess(TxConfigReq req, int code);

        void getTxFail();

        //获取当前提醒
        void getCurrentReminderSuccess(CurrentReminderBean currentReminderBean, String reminderId);

        /**
         * Takes no arguments, while getCurrentReminderSuccess also gets a reminderId string.
         */
        void getCurrentReminderFail();

        //延迟提醒
        void laterReminderSuccess(Object object, String reminderId);

        /**
         * Takes no arguments, while laterReminderSuccess also receives a reminderId alongside the
         * untyped response.
         */
        void laterReminderFail();

        //关闭连接
        void closeSocketSuccess(Object o);

        //获取提醒
        void getReminderFail();

        /**
         * Backed by getMessageNum(int toUser) on the model; the data stays untyped.
         */
        void getReminderSuccess(Object data);

        //获取新邀请数量
        void getNewInvitationNumFail();

        void getNewInvitationNumSuccess(Object object);


        //获取药品
        void getMyYwListV3Fail();

        /**
         * Takes MedicalNewListV3Bean items, while getMyYwListMoreSuccess below takes
         * MedicalListV3Bean, so the two lists use different bean types.
         */
        void getMyYwListV3Success(List<MedicalNewListV3Bean> o);

        void getMyYwListMoreFail();

        void getMyYwListMoreSuccess(List<MedicalListV3Bean> bean);

        //获取补贴信息
        void getAllowanceBasicFail();

        void getAllowanceBasicSuccess(List<AllowanceBasicBean> data);

        //修改补贴信息
        void getUpdateAllowanceFail();

        void getUpdateAllowanceSuccess(Result<Object> data);

        //添加购物车
        void addShopCarFail();

        void addShopCarSuccess(Result<Object> data);

        //获取购物车数量
        void getShopCarNumFail();

        /**
         * The count arrives wrapped in a Result<Object> rather than as a number.
         */
        void getShopCarNumSuccess(Result<Object> data);

        //获取系统消息数量
        void getSystemUnreadCountFail();

        void getSystemUnreadCountSuccess(Result<Object> data);

        //删除消息
        void deleteMessageFail();

        /**
         * deleteMessageFail takes no arguments, so neither callback echoes the doctorId or
         * hxUserName.
         */
        void deleteMessageSuccess(Object data);


    }
}
