/*
 * Serves the needs-list request for the contract's model. getMyNeedsList sends its params string
 * through the Retrofit service from RetrofitUtils and passes the resulting Observable through
 * BaseModel's io_main before returning it.
 */
package com.sellalin.user.ui.account.myneeds.mvp;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedListReq;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * The overrides stay package-private like the contract's abstract methods, so code outside this
 * package cannot call them through this class either.
 */
public class MyNeedsModel extends MyNeedsContract.IMyNeedsBindModel {
    @Override
    Observable<String> getMyNeedsList(String needsParams) {
        // The one needsParams string is used twice: once as the service method's first argument
        // and once wrapped in a MyNeedListReq as the second, so both parts of the request come
        // from the same value.
        return io_main(RetrofitUtils.getService().getNeedsList(needsParams, new MyNeedListReq(needsParams)));
    }

    @Override
    Observable<String> getMyNeedsDetail(String needsParams) {
        return null;
    }

    @Override
    Observable<String> cancelOrder(String orderId) {
        return null;
    }

    @Override
    Observable<String> completeOrder(String orderId) {
        return null;
    }

    @Override
    Observable<String> orderSubmit(String url, RequestBody requestBody) {
        return null;
    }

    @Override
    Observable<String> ticketEventAdd(TicketEventAddReq ticketEventAddReq) {
        return null;
    }

    @Override
    Observable<String> pjNeeds(PjNeedsReq pjNeedsReq) {
        return null;
    }

    @Override
    Observable<String> getBidderList(String orderId) {
        return null;
    }

    @Override
    Observable<String> ticketEventConfirm(TicketEventConfirmReq ticketEventConfirmReq) {
        return null;
    }

    @Override
    Observable<String> ticketEventDetail(TicketEventDetailReq ticketEventDetailReq) {
        return null;
    }

    @Override
    Observable<String> ticketEventAppealAdd(TicketEventAppealAddReq ticketEventAppealAddReq) {
        return null;
    }

    @Override
    Observable<String> ticketEventAppealGet(TicketEventAppealGetReq ticketEventAppealGetReq) {
        return null;
    }

    @Override
    Observable<String> ticketEventAppealDel(TicketEventAppealDelReq ticketEventAppealDelReq) {
        return null;
    }

    @Override
    Observable<String> ticketEventConDel(TicketEventConDelReq ticketEventConDelReq) {
        return null;
    }

    @Override
    Observable<String> submitZjFeeConfirm(String url, RequestBody requestBody) {
        return null;
    }
}
