/*
 * Declares the contract between the needs screens and their data layer. IMyNeedsView lists the
 * callbacks a screen implements, and IMyNeedsBindModel lists the requests a model subclass must
 * send. Every request returns an Observable of raw String, so parsing the reply and choosing which
 * callback to fire is left to the code that subscribes. Most operations come as a Fail and Success
 * callback pair. No Fail callback takes an argument, so no error detail reaches the screen through
 * this interface.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.mvp;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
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

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyNeedsContract {

    /**
     * Screen callbacks. List results arrive as typed bean lists. Methods whose parameter is a
     * plain Object get the reply without a bean type, so an implementation that needs its contents
     * must cast it.
     */
    interface IMyNeedsView extends BaseView {
        void getMyNeedsListSuccess(List<MyNeedsBean> list);
        void getMyNeedsListFail();
        void getMyNeedsDetailSuccess(MyNeedsBean bean);
        void getMyNeedsDetailFail();
        void getBidderListSuccess(List<BidderBean> list);
        void getBidderListFail();
        void orderSubmitFail();
        /**
         * Sits beside orderSubmitFail, which has no Success counterpart of its own in this
         * interface. It takes its argument as a plain Object.
         */
        void orderToWxt(Object wxtCodeBean);
        void submitZjFeeConfirmFail();
        void submitZjFeeConfirmSuccess(Object o);
        void cancelOrderFail();
        void cancelOrderSuccess(Object o);
        void completeOrderFail();
        void completeOrderSuccess(Object o);
        void pjNeedsFail();
        void pjNeedsSuccess(Object o);
        void demandHallFail();
        void demandHallSuccess(List<DemandHallBean> list);
        void ownPdFeeFail();
        void ownPdFeeSuccess(Object o);
        void ownPdSelectFail();
        void ownPdSelectSuccess(List<MyNeedsBean> list);
        void ownPdSelectOneFeeFail();
        void ownPdSelectOneFeeSuccess(List<OwnPdSelectOneFeeBean>list);
        void ownCancelFail();
        void ownCancelSuccess(Object o);
        void ownPdNewOfferFail();
        void ownPdNewOfferSuccess(Object o);
        void ticketEventAddFail();
        void ticketEventAddSuccess(Object o);
    
        void getTicketEventDetailFail();
        void getTicketEventDetailSuccess(List<TicketEventDetailBean> list);
    
        void ticketEventConfirmFail();
        void ticketEventConfirmSuccess(Object o);
    
        void ticketEventConDelFail();
        void ticketEventConDelSuccess(Object o);

        void ticketEventAppealAddFail();
        void ticketEventAppealAddSuccess(Object o);

        void ticketEventAppealGetFail();
        void ticketEventAppealGetSuccess(List<TicketEventAppealBean> list);

        /**
         * 删除申诉信息
         */
        void ticketEventAppealDelFail();
        /**
         * 删除申诉信息
         */
        void ticketEventAppealDelSuccess(Object object);
    
        //获取详情
        void informationDetailSuccess(NeedsDeatilsBean bean);
    
        /**
         * One Fail callback serves both informationDetailSuccess overloads.
         */
        void informationDetailFail();

        /**
         * Overloads informationDetailSuccess(NeedsDeatilsBean). Java chooses between the two by
         * the compile-time type of the argument, so a MyNeedsBean value lands here and a
         * NeedsDeatilsBean value lands in the other. Every implementing screen must provide both
         * versions.
         */
        void informationDetailSuccess(MyNeedsBean bean);
    
        /**
         * Outcome pair for the model's ticketEventPdEventCancle, which takes only an event id
         * string.
         */
        void ticketPdEventCancleSuccess(Object object);
        void ticketPdEventCancleFail();
    }

    /**
     * Base for the data layer. Its abstract methods carry no access modifier, so Java lets only
     * subclasses in this same package override them, as MyNeedsModel does. Only code in this
     * package can call them.
     */
    abstract class IMyNeedsBindModel extends BaseModel {
        abstract Observable<String> informationDetail(InformationDetailReq req);
        /**
         * Takes the status as a bare String instead of a request bean. The model builds the bean
         * itself.
         */
        abstract Observable<String> getMyNeedsList(String status);
        abstract Observable<String> getMyNeedsDetail(String orderId);
        abstract Observable<String> getBidderList(String orderId);
        /**
         * The ticket event requests from here down take request beans. The model either forwards
         * each bean whole or unpacks its ids.
         */
        abstract Observable<String> ticketEventAdd(TicketEventAddReq req);
        abstract Observable<String> ticketEventDetail(TicketEventDetailReq req);
        abstract Observable<String> ticketEventConfirm(TicketEventConfirmReq req);
        abstract Observable<String> ticketEventConDel(TicketEventConDelReq req);

        /**
         * 申诉
         */
        abstract Observable<String> ticketEventAppealAdd(TicketEventAppealAddReq req);
        /**
         * 获取申诉
         */
        abstract Observable<String> ticketEventAppealGet(TicketEventAppealGetReq req);

        /**
         * 删除申诉
         */
        abstract Observable<String> ticketEventAppealDel(TicketEventAppealDelReq req);

        /**
         * 取消事件
         */
        abstract Observable<String> ticketEventPdEventCancle(String eventId);

        /**
         * orderSubmit and submitZjFeeConfirm take a ready-built OkHttp RequestBody, so the caller
         * decides the body's content and encoding. The other requests take ids or request beans.
         */
        abstract Observable<String> orderSubmit(RequestBody body);
        abstract Observable<String> submitZjFeeConfirm(RequestBody body);
        abstract Observable<String> cancelOrder(String id);
        abstract Observable<String> completeOrder(String id);
        abstract Observable<String> pjNeeds(PjNeedsReq params);
        abstract Observable<String> demandHall(DemandHallReq params);
        abstract Observable<String> ownPdFee(OwnPdFeelReq params);
        abstract Observable<String> ownPdSelect(OwnPdSelectReq params);
        /**
         * ownPdSelectOneFee needs only owId, while ownCancel below needs both owId and feeId, in
         * that order.
         */
        abstract Observable<String> ownPdSelectOneFee(String owId);
        abstract Observable<String> ownCancel(String owId,String feeId);
        /**
         * The only request whose parameter is an OwnPdNewOfferBean rather than a Req class.
         */
        abstract Observable<String> ownPdNewOffer(OwnPdNewOfferBean params);
    }
}
