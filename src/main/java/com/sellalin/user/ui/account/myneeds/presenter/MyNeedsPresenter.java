/*
 * Drives the my-needs screen. Every public method calls the matching MyNeedsApiImpl method,
 * subscribes a ResultSubscriber to the returned Observable and adds the subscription to the
 * inherited subscriptions collection. Each subscriber gets the presenter and a Gson Type for the
 * Result wrapper, and overrides onRequestFinished, handleData and usually onResultReceived to
 * report to the view field inherited from BasePresenterImpl. A view must therefore be attached
 * before any request finishes.
 */
package com.sellalin.user.ui.account.myneeds.presenter;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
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
import com.sellalin.user.util.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MyNeedsPresenter extends BasePresenterImpl<MyNeedsContract.MyNeedsView> {

    /**
     * One model per presenter, created with it, so every request this presenter makes goes through
     * the same MyNeedsApiImpl instance.
     */
    MyNeedsApiImpl model = new MyNeedsApiImpl();
    /**
     * The anonymous TypeToken subclass keeps the full generic type Result<Object> at runtime for
     * Gson, which a plain class literal cannot carry. The loading hook is called from
     * onRequestFinished, so it runs when the request is over rather than when it starts.
     */
    public  void cancelNeed(String id){
        // Storing the Subscription from subscribe in the inherited subscriptions collection keeps
        // a handle on the request so it can be unsubscribed.
        subscriptions.add(
                model.cancelNeed(id).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        // super.onRequestFinished runs first, so the base subscriber's completion
                        // handling has happened before the view hook is called.
                        super.onRequestFinished();
                        view.showCancelNeedLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // A Result with code 1 shows result.msg as a toast after the base class
                        // has processed the result; other codes show nothing here. The same check
                        // appears in every handler in this class that overrides onResultReceived.
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                       }

                    }

                    @Override
                    public void handleData(Object o) {
                        // Receives the parsed data and passes it unchanged to the view.
                        view.onCancelNeedSuccess(o);
                    }
                })
        );
    }
    /**
     * Same shape as cancelNeed: a toast on code 1, then the parsed Object goes to
     * onFinishNeedSuccess.
     */
    public  void finishNeed(String id){
        subscriptions.add(
                model.finishNeed(id).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showFinishNeedLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onFinishNeedSuccess(o);
                    }
                })
        );
    }
    /**
     * Passes isRefreshing as the third ResultSubscriber constructor argument and does not override
     * onResultReceived, so this list never shows the code-1 toast. The Type asks Gson for
     * Result<List<BidderBean>>.
     */
    public  void getBidderList(String id,boolean isRefreshing){
        subscriptions.add(
                model.getBidderList(id).subscribe(new ResultSubscriber<List<BidderBean>>(this,new TypeToken<Result<List<BidderBean>>>(){}.getType(),isRefreshing){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showBiddersLoading();
                    }


                    @Override
                    public void handleData(List<BidderBean> list) {
                        view.showBidderList(list);
                    }
                })
        );
    }

    /**
     * Like getBidderList, but parses a single MyNeedsBean and forwards isRefreshing the same way;
     * the view gets it through showMyNeedDetail.
     */
    public  void getMyNeedDetail(String id,boolean isRefreshing){
        subscriptions.add(
                model.getMyNeedDetail(id).subscribe(new ResultSubscriber<MyNeedsBean>(this,new TypeToken<Result<MyNeedsBean>>(){}.getType(),isRefreshing){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showMyNeedDetailLoading();
                    }


                    @Override
                    public void handleData(MyNeedsBean bean) {
                        view.showMyNeedDetail(bean);
                    }
                })
        );
    }
    /**
     * The id goes unchanged to MyNeedsApiImpl.getMyNeedList, and the parsed List<MyNeedsBean> goes
     * to showMyNeedList. Like the other isRefreshing requests, it shows no code-1 toast.
     */
    public  void getMyNeedList(String id,boolean isRefreshing){
        subscriptions.add(
                model.getMyNeedList(id).subscribe(new ResultSubscriber<List<MyNeedsBean>>(this,new TypeToken<Result<List<MyNeedsBean>>>(){}.getType(),isRefreshing){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showMyNeedListLoading();
                    }


                    @Override
                    public void handleData(List<MyNeedsBean> list) {
                        view.showMyNeedList(list);
                    }
                })
        );
    }
    /**
     * The RequestBody is handed through untouched. On code 1 the message is shown as a toast, and
     * the parsed Object goes to onUploadImagesSuccess.
     */
    public  void uploadImages(String id,RequestBody body){
        subscriptions.add(
                model.uploadImages(id,body).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showUploadLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onUploadImagesSuccess(o);
                    }
                })
        );
    }
    /**
     * Sends the PjNeedsReq exactly as the caller built it; the parsed Object reaches
     * onCommentSuccess, with the same code-1 toast.
     */
    public  void commentNeed(PjNeedsReq req){
        subscriptions.add(
                model.commentNeed(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showCommentLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onCommentSuccess(o);
                    }
                })
        );
    }
    /**
     * Same pattern as uploadImages: the body passes through unchanged and the result is delivered
     * to onModifyNeedSuccess.
     */
    public  void modifyNeed(String id,RequestBody body){
        subscriptions.add(
                model.modifyNeed(id,body).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showModifyNeedLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onModifyNeedSuccess(o);
                    }
                })
        );
    }

    /**
     * The ticket methods from here on take request objects built by the caller instead of an id.
     * Each one pairs a single loading hook with a single result callback on the view and shows the
     * code-1 toast.
     */
    public  void addTicketEvent(TicketEventAddReq req){
        subscriptions.add(
                model.addTicketEvent(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketEventAddLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onTicketEventAdded(o);
                    }
                })
        );
    }
    /**
     * Adds an appeal from the given request; the loading hook is showTicketAppealAddLoading and
     * the result goes to onTicketAppealAdded.
     */
    public  void addTicketAppeal(TicketEventAppealAddReq req){
        subscriptions.add(
                model.addTicketAppeal(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketAppealAddLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onTicketAppealAdded(o);
                    }
                })
        );
    }
    /**
     * Deletes an appeal described by the request; the parsed Object goes to onTicketAppealDeleted.
     */
    public  void deleteTicketAppeal(TicketEventAppealDelReq req){
        subscriptions.add(
                model.deleteTicketAppeal(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketAppealDelLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onTicketAppealDeleted(o);
                    }
                })
        );
    }

    /**
     * Parses Result<List<TicketEventAppealBean>>. Unlike the id-based list requests, it keeps the
     * code-1 toast and passes no isRefreshing flag.
     */
    public  void getTicketAppeals(TicketEventAppealGetReq req){
        subscriptions.add(
                model.getTicketAppeals(req).subscribe(new ResultSubscriber<List<TicketEventAppealBean>>(this,new TypeToken<Result<List<TicketEventAppealBean>>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketAppealsLoading();
                    }

                    @Override
                    public void onResultReceived(Result<List<TicketEventAppealBean>> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(List<TicketEventAppealBean> o) {
                        view.showTicketAppeals(o);
                    }
                })
        );
    }
    /**
     * Removes a confirmation described by the request; the loading hook is showTicketConDelLoading
     * and the result goes to onTicketConDeleted.
     */
    public  void deleteTicketConfirm(TicketEventConDelReq req){
        subscriptions.add(
                model.deleteTicketConfirm(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketConDelLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onTicketConDeleted(o);
                    }
                })
        );
    }

    /**
     * Confirms a ticket event; the result goes to onTicketConfirmed after the code-1 toast check.
     */
    public  void confirmTicketEvent(TicketEventConfirmReq req){
        subscriptions.add(
                model.confirmTicketEvent(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketConfirmLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(Object o) {
                        view.onTicketConfirmed(o);
                    }
                })
        );
    }


    /**
     * Same as getTicketAppeals, except the list holds TicketEventDetailBean entries and ends in
     * showTicketEventDetail.
     */
    public  void getTicketEventDetail(TicketEventDetailReq req){
        subscriptions.add(
                model.getTicketEventDetail(req).subscribe(new ResultSubscriber<List<TicketEventDetailBean>>(this,new TypeToken<Result<List<TicketEventDetailBean>>>(){}.getType()){
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showTicketDetailLoading();
                    }

                    @Override
                    public void onResultReceived(Result<List<TicketEventDetailBean>> result) {
                        super.onResultReceived(result);
                        if(result.code == 1){
                            ToastUtil.showAppToast(result.msg);
                        }

                    }

                    @Override
                    public void handleData(List<TicketEventDetailBean> o) {
                        view.showTicketEventDetail(o);
                    }
                })
        );
    }





}
