/*
 * Presenter that turns the view's requests about posted needs, bids, appeals, orders, fees and
 * offers into network calls and reports each outcome back to the view. Every public method takes
 * an Observable from mMyNeedsModel and subscribes an HttpSubscriber built with a Gson TypeToken
 * for the Result envelope, so the response is parsed into the right payload type. On success the
 * payload goes to a matching mView callback, and on failure fail() runs the base handling before a
 * matching mView fail callback. Each Subscription is then registered with mRxManage, inherited
 * from RxBasePresenter, together with every other request this presenter starts.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;
import rx.Subscription;

/**
 * The generic argument types mView as MyNeedsContract.IMyNeedsView, so every success and fail
 * callback called below must be declared on that interface.
 */
public class MyNeedsPresenter extends RxBasePresenter<MyNeedsContract.IMyNeedsView> {

    /**
     * One model instance is created with the presenter and shared by every request method, so each
     * network call in this class goes through it.
     */
    MyNeedsModel mMyNeedsModel = new MyNeedsModel();


    /**
     * 查看公告列表
     */
    public void getMyNeedsList(String myIntent, boolean isShowDialog) {
        // The anonymous TypeToken subclass keeps the full generic type Result<List<MyNeedsBean>>
        // in its superclass signature, which Gson can read despite erasure. A plain Result.class
        // would lose the List<MyNeedsBean> element type. isShowDialog is passed on so the caller
        // decides whether HttpSubscriber shows its loading indicator for this request.
        Subscription subscription = mMyNeedsModel.getMyNeedsList(myIntent).subscribe(new HttpSubscriber<List<MyNeedsBean>>(this,new TypeToken<Result<List<MyNeedsBean>>>(){}.getType(),isShowDialog) {
            // Receives the unwrapped list payload, not the Result envelope, and hands it to the
            // view unchanged.
            @Override
            public void success(List<MyNeedsBean> data) {
                mView.getMyNeedsListSuccess(data);
            }

            // super.fail() runs first so the base failure handling always happens before the view
            // reacts, for example before it stops a refresh.
            @Override
            public void fail() {
                super.fail();
                mView.getMyNeedsListFail();

            }
        });
        // Without this registration the subscription would not be held by mRxManage with the
        // presenter's other requests.
        mRxManage.add(subscription);
    }
    //信息详情
    public void informationDetail(InformationDetailReq req) {
        // This constructor has no isShowDialog argument, so the loading-indicator behaviour here
        // is whatever HttpSubscriber does by default. The same holds for every other method below
        // that takes no flag.
        Subscription subscription = mMyNeedsModel.informationDetail(req).subscribe(new HttpSubscriber<MyNeedsBean>(this,new TypeToken<Result<MyNeedsBean>>(){}.getType()) {
            @Override
            public void success(MyNeedsBean data) {
                mView.informationDetailSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.informationDetailFail();

            }
        });
        mRxManage.add(subscription);
    }
    //获取我的需求详情
    public void getMyNeedsDetail(String id, boolean isShowDialog) {
        // Same shape as informationDetail, with a single MyNeedsBean payload, but the caller
        // controls the loading indicator through isShowDialog.
        Subscription subscription = mMyNeedsModel.getMyNeedsDetail(id).subscribe(new HttpSubscriber<MyNeedsBean>(this,new TypeToken<Result<MyNeedsBean>>(){}.getType(),isShowDialog) {
            @Override
            public void success(MyNeedsBean data) {
                mView.getMyNeedsDetailSuccess(data);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getMyNeedsDetailFail();
            }
        });
        mRxManage.add(subscription);
    }
    //获取投标单列表
    public void getBidderList(String id, boolean isShowDialog) {
        // The payload is parsed as a list of BidderBean through the nested TypeToken and passed to
        // the view as a whole.
        Subscription subscription = mMyNeedsModel.getBidderList(id).subscribe(new HttpSubscriber<List<BidderBean>>(this,new TypeToken<Result<List<BidderBean>>>(){}.getType(),isShowDialog) {
            @Override
            public void success(List<BidderBean> data) {
                mView.getBidderListSuccess(data);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getBidderListFail();
            }
        });
        mRxManage.add(subscription);
    }
    //新建需求
    public void ticketEventAdd(TicketEventAddReq req) {
        // Object is used as the payload type, so no particular structure of the response data is
        // assumed and the view receives whatever Gson parsed.
        Subscription subscription = mMyNeedsModel.ticketEventAdd(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketEventAddSuccess(data);
            }
            // This overload receives the whole envelope. It keeps the base handling by calling
            // super first, then adds a toast of result.msg only when result.code is 1; any other
            // code shows no extra toast here.
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventAddFail();
            }
        });
        mRxManage.add(subscription);
    }
    //投标中的需求详情
    public void ticketEventDetail(TicketEventDetailReq req) {
        // Returns a list of TicketEventDetailBean; the view callbacks are named
        // getTicketEventDetail..., not ticketEventDetail..., so a search by request name will miss
        // them.
        Subscription subscription = mMyNeedsModel.ticketEventDetail(req).subscribe(new HttpSubscriber<List<TicketEventDetailBean>>(this,new TypeToken<Result<List<TicketEventDetailBean>>>(){}.getType()) {
            @Override
            public void success(List<TicketEventDetailBean> data) {
                mView.getTicketEventDetailSuccess(data);
            }
            // The envelope overload is typed with the list payload, so the toast on code 1 can
            // show alongside a successful list result.
            @Override
            public void success(Result<List<TicketEventDetailBean>> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);
                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.getTicketEventDetailFail();
            }
        });
        mRxManage.add(subscription);
    }
    //确认投标单
    public void ticketEventConfirm(TicketEventConfirmReq req) {
        // Confirmation carries no typed result; success passes the raw Object on and the envelope
        // overload adds the code 1 toast.
        Subscription subscription = mMyNeedsModel.ticketEventConfirm(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketEventConfirmSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventConfirmFail();
            }
        });
        mRxManage.add(subscription);
    }
    //删除投标单
    public void ticketEventConDel(TicketEventConDelReq req) {
        // Same pattern as confirmation: an Object payload, a toast of result.msg on code 1 and a
        // dedicated fail callback.
        Subscription subscription = mMyNeedsModel.ticketEventConDel(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketEventConDelSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventConDelFail();
            }
        });
        mRxManage.add(subscription);
    }
    //申请维权
    public void ticketEventAppealAdd(TicketEventAppealAddReq req) {
        // Creating an appeal uses an Object payload; the view must not rely on any structure in
        // the data it receives.
        Subscription subscription = mMyNeedsModel.ticketEventAppealAdd(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketEventAppealAddSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventAppealAddFail();
            }
        });
        mRxManage.add(subscription);
    }
    //获取申请维权
    public void ticketEventAppealGet(TicketEventAppealGetReq req) {
        // The only appeal call that returns typed data, a list of TicketEventAppealBean; it still
        // shows result.msg when code is 1.
        Subscription subscription = mMyNeedsModel.ticketEventAppealGet(req).subscribe(new HttpSubscriber<List<TicketEventAppealBean>>(this,new TypeToken<Result<List<TicketEventAppealBean>>>(){}.getType()) {
            @Override
            public void success(List<TicketEventAppealBean> data) {
                mView.ticketEventAppealGetSuccess(data);
            }
            @Override
            public void success(Result<List<TicketEventAppealBean>> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventAppealGetFail();
            }
        });
        mRxManage.add(subscription);
    }
    //删除申请维权
    public void ticketEventAppealDel(TicketEventAppealDelReq req) {
        // Deleting an appeal follows the Object-payload pattern with the code 1 toast.
        Subscription subscription = mMyNeedsModel.ticketEventAppealDel(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketEventAppealDelSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketEventAppealDelFail();
            }
        });
        mRxManage.add(subscription);
    }
    //取消需求
    public void ticketEventPdEventCancle(String id) {
        // Only the raw id is sent. The view callbacks are named ticketPdEventCancle..., which
        // differs from this method's name.
        Subscription subscription = mMyNeedsModel.ticketEventPdEventCancle(id).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ticketPdEventCancleSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.ticketPdEventCancleFail();
            }
        });
        mRxManage.add(subscription);
    }
    //订单提交
    public void orderSubmit(RequestBody requestBody) {
        // The caller supplies a ready-made RequestBody, so this method does no encoding; success
        // goes to orderToWxt, not to a callback named with Success.
        Subscription subscription = mMyNeedsModel.orderSubmit(requestBody).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.orderToWxt(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.orderSubmitFail();
            }
        });
        mRxManage.add(subscription);
    }
    //费用确认
    public void submitZjFeeConfirm(RequestBody requestBody) {
        // Like orderSubmit, the body is built by the caller; the payload is forwarded as Object to
        // submitZjFeeConfirmSuccess.
        Subscription subscription = mMyNeedsModel.submitZjFeeConfirm(requestBody).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.submitZjFeeConfirmSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.submitZjFeeConfirmFail();
            }
        });
        mRxManage.add(subscription);
    }
    //取消订单
    public void cancelOrder(String id) {
        // Sends only the order id and reports through cancelOrderSuccess or cancelOrderFail, with
        // the code 1 toast from the envelope overload.
        Subscription subscription = mMyNeedsModel.cancelOrder(id).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.cancelOrderSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.cancelOrderFail();
            }
        });
        mRxManage.add(subscription);
    }
    //订单完成
    public void completeOrder(String id) {
        // Same shape as cancelOrder: an id in, an Object payload out and a toast of result.msg
        // when code is 1.
        Subscription subscription = mMyNeedsModel.completeOrder(id).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.completeOrderSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.completeOrderFail();
            }
        });
        mRxManage.add(subscription);
    }
    //我的需求 评价
    public void pjNeeds(PjNeedsReq req) {
        // The rating request object goes to the model unchanged; the outcome reaches
        // pjNeedsSuccess or pjNeedsFail.
        Subscription subscription = mMyNeedsModel.pjNeeds(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.pjNeedsSuccess(data);
            }
            @Override
            public void success(Result<Object> result) {
                super.success(result);
                if (result.code == 1) {
                    ToastUtil.show(result.msg);

                }
            }
            @Override
            public void fail() {
                super.fail();
                mView.pjNeedsFail();
            }
        });
        mRxManage.add(subscription);
    }

    /**
     * 查看需求大厅列表
     */
    public void demandHall(DemandHallReq req, boolean isShowDialog) {
        // Unlike the ticket calls, this list has no envelope overload, so it shows no code 1
        // toast; isShowDialog again controls the loading indicator.
        Subscription subscription = mMyNeedsModel.demandHall(req).subscribe(new HttpSubscriber<List<DemandHallBean>>(this,new TypeToken<Result<List<DemandHallBean>>>(){}.getType(),isShowDialog) {
            @Override
            public void success(List<DemandHallBean> data) {
                mView.demandHallSuccess(data);
            }
            @Override
            public void fail() {
                super.fail();
                mView.demandHallFail();
            }
        });
        mRxManage.add(subscription);
    }
    //用户发布需求的费用接口
    public void ownPdFee(OwnPdFeelReq req) {
        // No envelope overload is defined, so the fee response adds no toast and the Object
        // payload is passed straight to ownPdFeeSuccess.
        Subscription subscription = mMyNeedsModel.ownPdFee(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ownPdFeeSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.ownPdFeeFail();
            }
        });
        mRxManage.add(subscription);
    }
    /**
     * 获取自己发过公告列表
     */
    public void ownPdSelect(OwnPdSelectReq req) {
        // Reuses MyNeedsBean for the items of this list and, like demandHall, adds no toast of its
        // own.
        Subscription subscription = mMyNeedsModel.ownPdSelect(req).subscribe(new HttpSubscriber<List<MyNeedsBean>>(this,new TypeToken<Result<List<MyNeedsBean>>>(){}.getType()) {
            @Override
            public void success(List<MyNeedsBean> data) {
                mView.ownPdSelectSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.ownPdSelectFail();
            }
        });
        mRxManage.add(subscription);
    }
    /**
     * 获取里面单条公告价格列表
     */
    public void ownPdSelectOneFee(String pid) {
        // Only the pid string is passed to the model; the result is a list of
        // OwnPdSelectOneFeeBean given to the view as a whole.
        Subscription subscription = mMyNeedsModel.ownPdSelectOneFee(pid).subscribe(new HttpSubscriber<List<OwnPdSelectOneFeeBean>>(this,new TypeToken<Result<List<OwnPdSelectOneFeeBean>>>(){}.getType()) {
            @Override
            public void success(List<OwnPdSelectOneFeeBean> data) {
                mView.ownPdSelectOneFeeSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.ownPdSelectOneFeeFail();
            }
        });
        mRxManage.add(subscription);
    }
    /**
     * 取消自己发的单
     */
    public void ownCancel(String owId,String feeId) {
        // owId and feeId go to the model unchanged and in this order.
        Subscription subscription = mMyNeedsModel.ownCancel(owId,feeId).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            // ownCancelSuccess takes Object, so this override and the envelope override below feed
            // the same callback with different kinds of value.
            @Override
            public void success(Object data) {
                mView.ownCancelSuccess(data);
            }

            // Here the whole Result envelope, not its payload, is passed to ownCancelSuccess, and
            // no code 1 toast is shown. Code in the view must therefore cope with both a payload
            // and a Result arriving at the same method.
            @Override
            public void success(Result<Object> data) {
                super.success(data);
                 mView.ownCancelSuccess(data);

            }

            @Override
            public void fail() {
                super.fail();
                mView.ownCancelFail();
            }
        });
        mRxManage.add(subscription);
    }

    /***
     * 提交新报价
     */
    public void ownPdNewOffer(OwnPdNewOfferBean req) {
        // The new offer object is handed to the model unchanged and the response payload is
        // treated as an untyped Object.
        Subscription subscription = mMyNeedsModel.ownPdNewOffer(req).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                mView.ownPdNewOfferSuccess(data);
            }

            // As in ownCancel, the full Result is passed to ownPdNewOfferSuccess, the same
            // callback the payload overload uses, with no toast added.
            @Override
            public void success(Result<Object> data) {
                super.success(data);
                mView.ownPdNewOfferSuccess(data);

            }

            @Override
            public void fail() {
                super.fail();
                mView.ownPdNewOfferFail();
            }
        });
        // Registered like every other request, so this submission is held by mRxManage along with
        // the rest.
        mRxManage.add(subscription);
    }

}
