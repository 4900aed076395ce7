/*
 * Implements the needs data layer. Each contract method maps onto one call of the service returned
 * by RetrofitUtils.getService(), and the resulting Observable is passed through the inherited
 * io_main before being returned. The class keeps no fields, so its calls do not depend on one
 * another and can be made in any order. Most methods forward their argument to the service
 * unchanged. A few convert or unpack values first.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.mvp;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedListReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Must stay in this package. The contract's abstract methods are package-private and could not be
 * overridden from any other package.
 */
public class MyNeedsModel extends MyNeedsContract.IMyNeedsBindModel {

    @Override
    Observable<String> informationDetail(InformationDetailReq req) {
        // The request's id is concatenated with "" to turn it into a String. Only that id, not the
        // bean, reaches the service method.
        return io_main(RetrofitUtils.getService().informationDetail(req.getId() + ""));
    }

    @Override
    Observable<String> getMyNeedsList(String status) {
        // status is sent twice: once as its own argument and once wrapped in a new MyNeedListReq.
        // Both copies therefore always carry the same value.
        return io_main(RetrofitUtils.getService().getNeedsList(status, new MyNeedListReq(status)));
    }

    @Override
    Observable<String> getMyNeedsDetail(String orderId) {
        return io_main(RetrofitUtils.getService().getNeedsDetail(orderId));
    }

    @Override
    Observable<String> getBidderList(String orderId) {
        return io_main(RetrofitUtils.getService().getBidderList(orderId));
    }

    @Override
    Observable<String> ticketEventAdd(TicketEventAddReq req) {
        return io_main(RetrofitUtils.getService().ticketEventAdd(req));
    }

    @Override
    Observable<String> ticketEventDetail(TicketEventDetailReq req) {
        return io_main(RetrofitUtils.getService().ticketEventDetail(req));
    }

    @Override
    Observable<String> ticketEventConfirm(TicketEventConfirmReq req) {
        return io_main(RetrofitUtils.getService().ticketEventConfirm(req));
    }
    
    @Override
    Observable<String> ticketEventConDel(TicketEventConDelReq req) {
        // Reads eventId and owId straight from the request's fields and passes them as two
        // separate arguments. The bean itself is not forwarded, so the service sees only these two
        // values.
        return io_main(RetrofitUtils.getService().ticketEventConDel(req.eventId,req.owId));
    }

    @Override
    Observable<String> ticketEventAppealAdd(TicketEventAppealAddReq req) {
        return io_main(RetrofitUtils.getService().ticketEventAppealAdd(req));
    }

    @Override
    Observable<String> ticketEventAppealGet(TicketEventAppealGetReq req) {
        return io_main(RetrofitUtils.getService().ticketEventAppealGet(req));
    }

    /**
     * 删除申诉
     */
    @Override
    Observable<String> ticketEventAppealDel(TicketEventAppealDelReq req) {
        // Like ticketEventConDel, this unpacks the bean, here through getters, into appealId then
        // owId. Swapping the two arguments would send each id in the other's place.
        return io_main(RetrofitUtils.getService().ticketEventAppealDel(req.getAppealId(),req.getOwId()));
    }
    
    @Override
    Observable<String> ticketEventPdEventCancle(String eventId) {
        // The contract method ticketEventPdEventCancle maps to the service method pdEventCancle,
        // which receives the event id as given.
        return io_main(RetrofitUtils.getService().pdEventCancle(eventId));
    }

    @Override
    Observable<String> orderSubmit(RequestBody body) {
        // The caller's RequestBody is forwarded as built. This model adds nothing to it, and the
        // same holds for submitZjFeeConfirm below.
        return io_main(RetrofitUtils.getService().submitOrderInfo(body));
    }

    @Override
    Observable<String> submitZjFeeConfirm(RequestBody body) {
        return io_main(RetrofitUtils.getService().zjFeeSubmit(body));
    }

    @Override
    Observable<String> cancelOrder(String id) {
        // Maps to the differently named cancelNeedsOrder, passing only the id. completeOrder below
        // does the same with completeNeedsOrder.
        return io_main(RetrofitUtils.getService().cancelNeedsOrder(id));
    }

    @Override
    Observable<String> completeOrder(String id) {
        return io_main(RetrofitUtils.getService().completeNeedsOrder(id));
    }

    @Override
    Observable<String> pjNeeds(PjNeedsReq params) {
        // The PjNeedsReq bean is forwarded whole to pjNeedsOrder.
        return io_main(RetrofitUtils.getService().pjNeedsOrder(params));
    }

    @Override
    Observable<String> demandHall(DemandHallReq params) {
        return io_main(RetrofitUtils.getService().demandHall(params));
    }

    @Override
    Observable<String> ownPdFee(OwnPdFeelReq params) {
        return io_main(RetrofitUtils.getService().ownPdFee(params));
    }

    @Override
    Observable<String> ownPdSelect(OwnPdSelectReq params) {
        return io_main(RetrofitUtils.getService().ownPdSelect(params));
    }

    @Override
    Observable<String> ownPdSelectOneFee(String owId) {
        // Sends only owId, with no fee id. Compare ownCancel below, which needs both.
        return io_main(RetrofitUtils.getService().ownPdSelectOneFee(owId));
    }

    @Override
    Observable<String> ownCancel(String owId, String feeId) {
        // owId goes first and feeId second, matching the contract's parameter order.
        return io_main(RetrofitUtils.getService().ownCancel(owId,feeId));
    }

    @Override
    Observable<String> ownPdNewOffer(OwnPdNewOfferBean params) {
        // The offer bean is forwarded whole, like the other bean-taking requests, to the service
        // method of the same name.
        return io_main(RetrofitUtils.getService().ownPdNewOffer(params));
    }
}
