/*
 * Presenter for the "my needs" screens. Each public method asks MyNeedsModel for a request
 * Observable, subscribes an anonymous HttpSubscriber to it, and adds the resulting subscription to
 * the inherited mRxManage. Each subscriber gets a Gson TypeToken for Result<T>, so HttpSubscriber
 * receives the full generic type at runtime, which a plain class literal cannot express after
 * erasure. On success the payload goes straight to the matching mView callback. On failure
 * super.fail() runs first and then the view's matching Fail callback. Most calls after the first
 * three also override the Result-envelope success so the server message is toasted when the code
 * equals 1.
 */
package com.sellalin.user.ui.account.myneeds.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MyNeedsPresenter extends RxBasePresenter<MyNeedsContract.IMyNeedsView>{

    /**
     * The one model instance used by this presenter. Every request method below goes through it,
     * so replacing it changes the source of all these calls at once.
     */
    MyNeedsModel mMyNeedsModel = new MyNeedsModel();


    /**
     * Loads the list for the given type. isLoad is forwarded to the HttpSubscriber constructor;
     * the calls from orderSubmit onward use the constructor without it.
     */
    public void getMyNeedsList(String type,boolean isLoad){
        mRxManage.add(mMyNeedsModel.getMyNeedsList(type)//我的需求列表
                .subscribe(new HttpSubscriber<List<MyNeedsBean>>(this,new TypeToken<Result<List<MyNeedsBean>>>(){}.getType(),isLoad){
                    @Override
                    public void success(List<MyNeedsBean> myNeedsBeans) {
                        mView.getMyNeedsListSuccess(myNeedsBeans);
                    }
                    @Override
                    public void fail() {
                        // super.fail() runs before the view is told, so the base subscriber's
                        // failure handling happens first, then getMyNeedsListFail.
                        super.fail();
                        mView.getMyNeedsListFail();
                    }
                })
        );
    }

    /**
     * Fetches one entry by id. The payload is a single MyNeedsBean rather than a list, matching
     * the TypeToken below.
     */
    public void getMyNeedsDetail(String id,boolean isLoad){
        mRxManage.add(mMyNeedsModel.getMyNeedsDetail(id)//获取我的订单详情
                .subscribe(new HttpSubscriber<MyNeedsBean>(this,new TypeToken<Result<MyNeedsBean>>(){}.getType(),isLoad){
                    @Override
                    public void success(MyNeedsBean myNeedsBean) {
                        mView.getMyNeedsDetailSuccess(myNeedsBean);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getMyNeedsDetailFail();
                    }
                })
        );
    }

    /**
     * Fetches the bidder entries for one requirementId. Like the two reads above, it overrides
     * only the payload success and fail, so no server message is toasted here.
     */
    public void getBidderList(String requirementId,boolean isLoad){
        mRxManage.add(mMyNeedsModel.getBidderList(requirementId)//获取中标人列表
                .subscribe(new HttpSubscriber<List<BidderBean>>(this,new TypeToken<Result<List<BidderBean>>>(){}.getType(),isLoad){
                    @Override
                    public void success(List<BidderBean> bidderBeans) {
                        mView.getBidderListSuccess(bidderBeans);
                    }
                    @Override
                    public void fail() {
                        super.fail();
                        mView.getBidderListFail();
                    }
                })
        );
    }

    /**
     * Submits for supplyId with an okhttp RequestBody that the caller has already built. This
     * method passes the body to the model without inspecting it.
     */
    public void orderSubmit(String supplyId,RequestBody body){
        mRxManage.add(mMyNeedsModel.orderSubmit(supplyId,body)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        // Success here goes to orderToWxt rather than an orderSubmitSuccess-style
                        // callback; only the failure path uses an orderSubmit-named method.
                        mView.orderToWxt(o);
                    }

                    // Overload taking the whole Result envelope. It calls super first so base
                    // handling is kept, then shows msg only when code equals 1; any other code
                    // adds nothing here.
                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.orderSubmitFail();
                    }
                })
        );
    }

    /**
     * Cancels by ticketId, with the same envelope and toast handling as orderSubmit. The outcome
     * goes to cancelOrderSuccess or cancelOrderFail.
     */
    public void cancelOrder(String ticketId){
        mRxManage.add(mMyNeedsModel.cancelOrder(ticketId)//获取订单取消
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.cancelOrderSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.cancelOrderFail();
                    }
                })
        );
    }

    /**
     * Completes the order for ticketId. The untyped reply goes to completeOrderSuccess, and the
     * code-1 message is toasted as in the other write calls.
     */
    public void completeOrder(String ticketId){
        mRxManage.add(mMyNeedsModel.completeOrder(ticketId)//订单完成
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.completeOrderSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.completeOrderFail();
                    }
                })
        );
    }
    /**
     * Passes the PjNeedsReq unchanged to the model. The result goes to pjNeedsSuccess or
     * pjNeedsFail.
     */
    public void pjNeeds(PjNeedsReq req){
        mRxManage.add(mMyNeedsModel.pjNeeds(req)//订单评价
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.pjNeedsSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.pjNeedsFail();
                    }
                })
        );
    }

    //建立新工单
    public void ticketEventAdd(TicketEventAddReq req){
        // The request object goes to the model unchanged. The code-1 toast in the envelope
        // override below matches the other write calls.
        mRxManage.add(mMyNeedsModel.ticketEventAdd(req)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.ticketEventAddSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.ticketEventAddFail();
                    }
                })
        );
    }

    //获取工单列表
    public void ticketEventDetail(TicketEventDetailReq req){
        // Parses a list, Result<List<TicketEventDetailBean>>, and forwards it to
        // getTicketEventDetailSuccess.
        mRxManage.add(mMyNeedsModel.ticketEventDetail(req)
                .subscribe(new HttpSubscriber<List<TicketEventDetailBean>>(this,new TypeToken<Result<List<TicketEventDetailBean>>>(){}.getType()){
                    @Override
                    public void success(List<TicketEventDetailBean> beans) {
                        mView.getTicketEventDetailSuccess(beans);
                    }

                    @Override
                    public void success(Result<List<TicketEventDetailBean>> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getTicketEventDetailFail();
                    }
                })
        );
    }
    //确认工单
    public void ticketEventConfirm(TicketEventConfirmReq req){
        // Sends the TicketEventConfirmReq. The outcome goes to ticketEventConfirmSuccess or
        // ticketEventConfirmFail.
        mRxManage.add(mMyNeedsModel.ticketEventConfirm(req)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.ticketEventConfirmSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.ticketEventConfirmFail();
                    }
                })
        );
    }

    /**
     * Posts a caller-built RequestBody for the given id, with the same shape as orderSubmit but
     * reporting through submitZjFeeConfirmSuccess or submitZjFeeConfirmFail.
     */
    public void submitZjFeeConfirm(String id,RequestBody body){
        mRxManage.add(mMyNeedsModel.submitZjFeeConfirm(id,body)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.submitZjFeeConfirmSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.submitZjFeeConfirmFail();
                    }
                })
        );
    }

    //提交申诉评论
    public void ticketEventAppealAdd(TicketEventAppealAddReq req){
        // Adds an appeal comment from the request object. The view receives the untyped reply
        // through ticketEventAppealAddSuccess.
        mRxManage.add(mMyNeedsModel.ticketEventAppealAdd(req)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.ticketEventAppealAddSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.ticketEventAppealAddFail();
                    }
                })
        );
    }

    //申诉列表的删除
    public void ticketEventAppealDel(TicketEventAppealDelReq req){
        // After a successful delete this presenter does not reload the appeal list. Any refresh
        // must be requested separately, for example through ticketEventAppealGet.
        mRxManage.add(mMyNeedsModel.ticketEventAppealDel(req)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.ticketEventAppealDelSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.ticketEventAppealDelFail();
                    }
                })
        );
    }

    //删除确认评论
    public void ticketEventConDel(TicketEventConDelReq req){
        // Deletes a confirm comment. As with the appeal delete above, no follow-up reload is
        // issued here.
        mRxManage.add(mMyNeedsModel.ticketEventConDel(req)
                .subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void success(Object o) {
                        mView.ticketEventConDelSuccess(o);
                    }

                    @Override
                    public void success(Result<Object> objectResult) {
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.ticketEventConDelFail();
                    }
                })
        );
    }
    //获取申诉列表
    public void ticketEventAppealGet(TicketEventAppealGetReq req){
        // Loads appeals as Result<List<TicketEventAppealBean>>. No isLoad flag is passed, so it
        // uses the same constructor as the write calls.
        mRxManage.add(mMyNeedsModel.ticketEventAppealGet(req)
                .subscribe(new HttpSubscriber<List<TicketEventAppealBean>>(this,new TypeToken<Result<List<TicketEventAppealBean>>>(){}.getType()){
                    @Override
                    public void success(List<TicketEventAppealBean> beans) {
                        mView.ticketEventAppealGetSuccess(beans);
                    }

                    @Override
                    public void success(Result<List<TicketEventAppealBean>> objectResult) {
                        // super.success keeps the base envelope handling; the toast for code 1
                        // comes on top of the list delivery.
                        super.success(objectResult);
                        if (objectResult.code==1){
                            ToastUtil.show(objectResult.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        // Base failure handling runs before ticketEventAppealGetFail notifies the
                        // view.
                        super.fail();
                        mView.ticketEventAppealGetFail();
                    }
                })
        );
    }
}
