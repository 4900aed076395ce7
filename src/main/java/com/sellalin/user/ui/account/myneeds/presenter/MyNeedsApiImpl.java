/*
 * Gives the presenter the Observables it subscribes to, as the MyNeedsContract.MyNeedsApi
 * implementation that MyNeedsPresenter creates directly. getMyNeedList is the only method here
 * that builds a request, through ApiClient.getService1().
 */
package com.sellalin.user.ui.account.myneeds.presenter;

import com.sellalin.user.network.ApiClient;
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
 * Must stay in this package, because the abstract methods it overrides are package-private and can
 * only be overridden from the same package.
 */
public class MyNeedsApiImpl extends MyNeedsContract.MyNeedsApi {

    @Override
    Observable<String> getMyNeedList(String id) {
        // The id is sent twice, once as the first service argument and once wrapped in a
        // MyNeedListReq. The call then passes through applySchedulers, inherited from RxHelper,
        // before the presenter subscribes to it. The contract names this parameter token.
        return applySchedulers(ApiClient.getService1().getMyNeedList(id, new MyNeedListReq(id)));
    }

    @Override
    Observable<String> cancelNeed(String id) {
        return null;
    }

    @Override
    Observable<String> finishNeed(String id) {
        return null;
    }

    @Override
    Observable<String> getBidderList(String id) {
        return null;
    }

    @Override
    Observable<String> getMyNeedDetail(String id) {
        return null;
    }

    @Override
    Observable<String> uploadImages(String id, RequestBody body) {
        return null;
    }

    @Override
    Observable<String> commentNeed(PjNeedsReq req) {
        return null;
    }

    @Override
    Observable<String> modifyNeed(String id, RequestBody body) {
        return null;
    }

    @Override
    Observable<String> addTicketEvent(TicketEventAddReq req) {
        return null;
    }

    @Override
    Observable<String> addTicketAppeal(TicketEventAppealAddReq req) {
        return null;
    }

    @Override
    Observable<String> deleteTicketAppeal(TicketEventAppealDelReq req) {
        return null;
    }

    @Override
    Observable<String> getTicketAppeals(TicketEventAppealGetReq req) {
        return null;
    }

    @Override
    Observable<String> deleteTicketConfirm(TicketEventConDelReq req) {
        return null;
    }

    @Override
    Observable<String> confirmTicketEvent(TicketEventConfirmReq req) {
        return null;
    }

    @Override
    Observable<String> getTicketEventDetail(TicketEventDetailReq req) {
        return null;
    }
}
