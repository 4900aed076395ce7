/*
 * Connects the reminder view to ReminderModel: each public method asks the model for one server
 * request and subscribes to it with an HttpSubscriber. That subscriber is built from a Gson
 * TypeToken of the Result-wrapped payload, and the subscription is registered with mRxManage from
 * the base presenter. Replies reach mView as a success callback with the data or a fail callback,
 * and some methods hand caller-only values (flags, names, ids, list positions) back with the
 * reply. A few handlers read the whole Result, pass it on when code is 0, and otherwise toast its
 * msg. Methods share only the model, the view and mRxManage, and need no call order among
 * themselves.
 */
package com.sellalin.user.ui.reminder;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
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
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

/**
 * Typed to ReminderContract.IReminderView, so mView in every callback below offers that contract's
 * success and fail methods.
 */
public class ReminderPresenter extends RxBasePresenter<ReminderContract.IReminderView> {
    /**
     * One model serves every request method; each call still builds its own anonymous subscriber,
     * so overlapping requests keep separate callbacks and captured values.
     */
    ReminderModel mReminderModel = new ReminderModel();

    /**
     * The anonymous TypeToken subclass keeps the full generic type Result<List<DoctorListInfo>> at
     * runtime, which erasure would otherwise drop, and the subscriber gets it together with
     * showDialog.
     */
    public void getDoctorList(DoctorReq doctorReq, boolean showDialog){
        mRxManage.add(mReminderModel.getDoctorList(doctorReq).subscribe(new HttpSubscriber<List<DoctorListInfo>>(this, new TypeToken<Result<List<DoctorListInfo>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<DoctorListInfo> data) {
                mView.getDoctorListSuccess(data);
            }

            @Override
            public void fail() {
                // The base fail handling runs before the view callback, so whatever the subscriber
                // does on failure happens first.
                super.fail();
                mView.getDoctorListFail();
            }
        }));
    }

    /**
     * Same flow as getDoctorList, but the request is a DoctorApplyReq and the reply is a list of
     * DoctorApplyBean.
     */
    public void getApplyDoctorList(DoctorApplyReq doctorReq, boolean showDialog){
        mRxManage.add(mReminderModel.getDoctorApplyList(doctorReq).subscribe(new HttpSubscriber<List<DoctorApplyBean>>(this, new TypeToken<Result<List<DoctorApplyBean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<DoctorApplyBean> data) {
                mView.getDoctorApplyListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getDoctorApplyListFail();
            }
        }));
    }

    /**
     * 通过接受申请
     * @param applicationApprovedReq
     * @param showDialog
     * @param TgFlag
     * @param docName
     */
    public void getApplicationApproved(ApplicationApprovedReq applicationApprovedReq, boolean showDialog, String TgFlag, String docName,int doctorId){
        // TgFlag, docName and doctorId are never sent; the subscriber captures them and returns
        // them unchanged to the view alongside the reply.
        mRxManage.add(mReminderModel.getApplicationApproved(applicationApprovedReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showDialog){
            // This overload receives the whole Result rather than just its data, so the view also
            // sees code and msg; super.success runs before the view is told.
            @Override
            public void success(Result<Object> object) {
                super.success(object);
                mView.getApplicationApprovedSuccess(object,TgFlag,docName,doctorId);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getApplicationApprovedFail();
            }

            // The typed data overload has an empty body, so the view is notified only from the
            // Result overload above.
            @Override
            public void success(Object object) {
            }
        }));
    }

    /**
     * 获取消息列表
     * @param showDialog
     */
    public void getMessageList(boolean showDialog){
        // Takes no request body; the whole Result holding the MessageBean list goes to the view,
        // not just the list.
        mRxManage.add(mReminderModel.getMessageList().subscribe(new HttpSubscriber<List<MessageBean>>(this, new TypeToken<Result<List<MessageBean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(Result<List<MessageBean>> object) {
                mView.getMessageListSuccess(object);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMessageListFail();
            }

            // Left empty, so the message reply reaches the view only through the Result overload.
            @Override
            public void success(List<MessageBean> messageBeans) {
            }
        }));
    }

    /**
     * Fetches medication entries with the same DoctorReq type used for the doctor list, delivering
     * a list of MedicationList.
     */
    public void getMedicationList(DoctorReq doctorReq, boolean showDialog){
        mRxManage.add(mReminderModel.getMedicationList(doctorReq).subscribe(new HttpSubscriber<List<MedicationList>>(this, new TypeToken<Result<List<MedicationList>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<MedicationList> data) {
                mView.getMedicationListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMedicationListFail();
            }
        }));
    }

    /**
     * list and position are not part of the request; they ride in the closure and come back with
     * the reply, tying the response to that entry, for example position 3 returns as 3.
     */
    public void updateReminder(DoctorReq doctorReq, boolean showDialog, String list, int position){
        mRxManage.add(mReminderModel.updateReminder(doctorReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showDialog){
            @Override
            public void success(Object data) {
                mView.updateReminderSuccess(data,list,position);
            }

            @Override
            public void fail() {
                super.fail();
                mView.updateReminderFail();
            }
        }));
    }

    /**
     * The data overload reports success, while the whole-Result overload goes to
     * getHistoryListFail with that Result, so the view can read its code and msg.
     */
    public void getHistoryList(HistoryReq historyReq, boolean showDialog){
        mRxManage.add(mReminderModel.getHistoryList(historyReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showDialog){
            @Override
            public void success(Object data) {
                mView.getHistoryListSuccess(data);
            }

            @Override
            public void success(Result<Object> object) {
                mView.getHistoryListFail(object);
            }

            // No view callback here, so on failure only the base subscriber handling runs.
            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * Requests one detail record by its numeric id alone, with no request object.
     */
    public void getYyDetail(int id, boolean showDialog){
        mRxManage.add(mReminderModel.getYyDetail(id).subscribe(new HttpSubscriber<YyDetailBean>(this, new TypeToken<Result<YyDetailBean>>() {
        }.getType(), showDialog){
            @Override
            public void success(YyDetailBean data) {
                mView.getYyDetailSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getYyDetailFail();
            }
        }));
    }

    /**
     * Builds the request from a HistoryReq and reports through the getMyYwList callbacks rather
     * than names matching getYwDetail.
     */
    public void getYwDetail(HistoryReq historyReq, boolean showDialog){
        mRxManage.add(mReminderModel.getYwDetail(historyReq).subscribe(new HttpSubscriber<List<MedicalListBean>>(this, new TypeToken<Result<List<MedicalListBean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<MedicalListBean> data) {
                mView.getMyYwListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMyYwListFail();
            }
        }));
    }

    /**
     * Sends the TxConfigReq and passes the untyped reply to the view as it is.
     */
    public void updateTx(TxConfigReq txConfigReq,boolean showDialog){
        mRxManage.add(mReminderModel.updateTx(txConfigReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(), showDialog){
            @Override
            public void success(Object order) {
                mView.updateTxSuccess(order);
            }

            @Override
            public void fail() {
                super.fail();
                mView.updateTxFail();
            }
        }));
    }

    /**
     * The reply is parsed as a TxConfigReq, the same type as the request, and Tag is returned with
     * it so the view knows which caller asked.
     */
    public void getTx(TxConfigReq txConfigReq,boolean showDialog,int Tag){
        mRxManage.add(mReminderModel.getTx(txConfigReq).subscribe(new HttpSubscriber<TxConfigReq>(this, new TypeToken<Result<TxConfigReq>>() {
        }.getType(), showDialog){
            @Override
            public void success(TxConfigReq order) {
                mView.getTxSuccess(order,Tag);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getTxFail();
            }
        }));
    }

    /**
     * flag is not sent; it is handed back with the CurrentReminderBean so one view callback can
     * serve several callers.
     */
    public void getCurrentReminder(HistoryReq doctorReq, String flag, boolean showDialog){
        mRxManage.add(mReminderModel.getCurrentReminder(doctorReq).subscribe(new HttpSubscriber<CurrentReminderBean>(this, new TypeToken<Result<CurrentReminderBean>>() {
        }.getType(), showDialog){
            @Override
            public void success(CurrentReminderBean data) {
                mView.getCurrentReminderSuccess(data,flag);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getCurrentReminderFail();
            }
        }));
    }


    /**
     * Uses the subscriber constructor without a showDialog argument; flag comes back with the
     * whole Result.
     */
    public void laterReminder(DoctorReq doctorReq,String flag){
        mRxManage.add(mReminderModel.laterReminder(doctorReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()){
            // super.success runs first, then the view receives the whole Result and flag.
            @Override
            public void success(Result<Object> object) {
                super.success(object);
                mView.laterReminderSuccess(object,flag);
            }

            @Override
            public void fail() {
                super.fail();
                mView.laterReminderFail();
            }

            @Override
            public void success(Object object) {
            }
        }));
    }

    /**
     * 关闭socket、
     * @param clientId
     */
    public void closeSocket(String clientId){
        // Only the client id is sent; success forwards the untyped reply.
        mRxManage.add(mReminderModel.closeSocket(clientId).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()){
            @Override
            public void success(Object object) {
                mView.closeSocketSuccess(object);
            }

            // No view callback on failure, only the base handling.
            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * 获取第一次是否有提醒
     * @param toUser
     */
    public void getReminderNumber(int toUser,boolean showDialog){
        // Calls the model's getMessageNum for the toUser id and forwards the untyped reply.
        mRxManage.add(mReminderModel.getMessageNum(toUser).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),showDialog){
            @Override
            public void success(Object object) {
                mView.getReminderSuccess(object);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getReminderFail();
            }
        }));
    }

    /**
     * 获取新邀请数量
     */
    public void getNewInvitationNum(){
        // showDialog is fixed to false for this request, so callers cannot turn the dialog on.
        mRxManage.add(mReminderModel.getNewInvitationNum().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),false){
            @Override
            public void success(Object object) {
                mView.getNewInvitationNumSuccess(object);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getNewInvitationNumFail();
            }
        }));
    }

    /**
     * Request type HistoryReqV3 and reply type MedicalNewListV3Bean; the view callbacks carry the
     * V3 suffix.
     */
    public void getMyDrugListV3(HistoryReqV3 historyReq, boolean showDialog) {
        mRxManage.add(mReminderModel.getMyDrugListV3(historyReq).subscribe(new HttpSubscriber<List<MedicalNewListV3Bean>>(this, new TypeToken<Result<List<MedicalNewListV3Bean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<MedicalNewListV3Bean> data) {
                mView.getMyYwListV3Success(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMyYwListV3Fail();
            }
        }));
    }

    /**
     * Loads further entries with a MyYwMoreReq; the reply is a list of MedicalListV3Bean, a
     * different type from getMyDrugListV3.
     */
    public void getMyYwMoreList(MyYwMoreReq historyReq, boolean showDialog) {
        mRxManage.add(mReminderModel.getMyYwMoreList(historyReq).subscribe(new HttpSubscriber<List<MedicalListV3Bean>>(this, new TypeToken<Result<List<MedicalListV3Bean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<MedicalListV3Bean> data) {
                mView.getMyYwListMoreSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMyYwListMoreFail();
            }
        }));
    }

    /**
     * 获取列表
     *
     * @param id
     * @param showDialog
     */
    public void getAllowanceBasic(CodeReq id, boolean showDialog){
        // Takes a CodeReq and delivers a list of AllowanceBasicBean.
        mRxManage.add(mReminderModel.getAllowanceBasic(id).subscribe(new HttpSubscriber<List<AllowanceBasicBean>>(this, new TypeToken<Result<List<AllowanceBasicBean>>>() {
        }.getType(), showDialog){
            @Override
            public void success(List<AllowanceBasicBean> bean) {
                mView.getAllowanceBasicSuccess(bean);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getAllowanceBasicFail();
            }
        }));
    }

    /**
     * Uses the constructor without showDialog and judges success from the Result code itself.
     */
    public void updateAllowance(UpdateAllowanceReq req){
        mRxManage.add(mReminderModel.updateAllowance(req).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()){
            @Override
            public void success(Result<Object> object) {
                // Only code 0 reaches the view; any other code, for example 1, shows msg as a
                // toast and the view gets neither the success nor the fail callback.
                if(object.code == 0){
                    mView.getUpdateAllowanceSuccess(object);
                }else {
                    ToastUtil.show(object.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getUpdateAllowanceFail();
            }

            // Empty, so all success handling lives in the Result overload.
            @Override
            public void success(Object object) {
            }
        }));
    }

    /**
     * 添加购物车
     * @param req
     */
    public void addShopCar(ShopInfoBean req){
        // Sends the ShopInfoBean to the model's addToShopCar.
        mRxManage.add(mReminderModel.addToShopCar(req).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()){
            @Override
            public void success(Result<Object> object) {
                // On code 0 the view callback runs before the fixed success toast; otherwise only
                // msg is toasted and the view is not called.
                if(object.code == 0){
                    mView.addShopCarSuccess(object);
                    ToastUtil.show("添加成功");
                }else {
                    ToastUtil.show(object.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.addShopCarFail();
            }

            @Override
            public void success(Object object) {
            }
        }));
    }

    /**
     * 获取购物车数量
     */
    public void getShopCarNum(){
        // showDialog is fixed to false; the reply is checked like the other Result-code handlers.
        mRxManage.add(mReminderModel.getShopCarNum().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),false){
            @Override
            public void success(Result<Object> object) {
                // A non-zero code toasts msg and gives the view no callback.
                if(object.code == 0){
                    mView.getShopCarNumSuccess(object);
                }else {
                    ToastUtil.show(object.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getShopCarNumFail();
            }

            @Override
            public void success(Object object) {
            }
        }));
    }

    /**
     * showDialog is fixed to false and the reply is handled in a two-argument success overload.
     */
    public void getSystemUnreadCount(){
        mRxManage.add(mReminderModel.getSystemUnreadCount().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),false){
            // The base two-argument success runs first; only code 0 is passed to the view, and any
            // other code toasts msg.
            @Override
            public void success(Result<Object> object ,Object object1) {
                super.success(object, object1);
                if(object.code == 0){
                    mView.getSystemUnreadCountSuccess(object);
                }else {
                    ToastUtil.show(object.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getSystemUnreadCountFail();
            }

            // Empty; the unread count is handled only in the two-argument overload.
            @Override
            public void success(Object object) {
            }
        }));
    }

    public void deleteMessage(String doctorId,String hxUserName){
        // showDialog is fixed to true, and both doctorId and hxUserName go to the model.
        mRxManage.add(mReminderModel.deleteMessage(doctorId,hxUserName).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType(),true){
            @Override
            public void success(Result<Object> object) {
                super.success(object);
                // A non-zero code triggers no view callback and no toast here, so the view hears
                // about it only through whatever super.success does.
                if(object.code == 0){
                    mView.deleteMessageSuccess(object);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.deleteMessageFail();
            }

            @Override
            public void success(Object object) {
            }
        }));
    }
}
