/*
 * Pairs a view callback interface with an abstract model for the needs screens. Each model
 * operation returns an Observable<String> of raw response text. The view declares success and
 * failure callbacks whose success side takes either parsed beans (MyNeedsBean, BidderBean, ticket
 * event and appeal beans) or an untyped Object, so the string must be converted before the view is
 * called. Requests reach the model as ready-made request beans, an id or params string, or a URL
 * paired with an OkHttp RequestBody.
 */
package com.sellalin.user.ui.account.myneeds.mvp;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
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

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyNeedsContract {
    /**
     * Outcomes are split into separate success and fail methods with no error argument, so a
     * failure callback carries no detail about the cause.
     */
    interface IMyNeedsView extends BaseView{
        /**
         * Receives the parsed list for the needs-list request that getMyNeedsList on the model
         * serves.
         */
        void getMyNeedsListSuccess(List<MyNeedsBean> mList);

        void getMyNeedsListFail();

        void getMyNeedsDetailSuccess(MyNeedsBean mDetail);

        void getMyNeedsDetailFail();

        /**
         * Results of actions such as cancel or complete arrive as a plain Object, which the
         * receiver must cast if it needs any field from it.
         */
        void cancelOrderSuccess(Object responceResult);

        void cancelOrderFail();

        void completeOrderSuccess(Object responceResult);

        void completeOrderFail();

        void orderToWxt(Object responceResult);

        void orderSubmitFail();

        void ticketEventAddSuccess(Object responceResult);

        void ticketEventAddFail();

        void pjNeedsSuccess(Object responceResult);

        void pjNeedsFail();

        void getBidderListSuccess(List<BidderBean> mList);

        void getBidderListFail();

        void ticketEventConfirmSuccess(Object responceResult);

        void ticketEventConfirmFail();

        void getTicketEventDetailFail();

        void getTicketEventDetailSuccess(List<TicketEventDetailBean> mList);

        void ticketEventAppealAddSuccess(Object responceResult);

        void ticketEventAppealAddFail();

        void ticketEventAppealGetSuccess(List<TicketEventAppealBean> mList);

        void ticketEventAppealGetFail();

        void ticketEventAppealDelSuccess(Object responceResult);

        void ticketEventAppealDelFail();

        void ticketEventConDelSuccess(Object responceResult);

        void ticketEventConDelFail();

        void submitZjFeeConfirmSuccess(Object responceResult);

        void submitZjFeeConfirmFail();
    }

    /**
     * The abstract methods are package-private, so only a subclass in this package can implement
     * them and only code in this package can call them. MyNeedsModel is such a subclass.
     */
    abstract class IMyNeedsBindModel extends BaseModel{
        abstract Observable<String> getMyNeedsList (String needsParams);
        abstract Observable<String> getMyNeedsDetail (String needsParams);
        abstract Observable<String> cancelOrder (String orderId);
        abstract Observable<String> completeOrder (String orderId);
        /**
         * The caller supplies both the endpoint URL and the body, unlike the methods that take a
         * fixed request type.
         */
        abstract Observable<String> orderSubmit (String url, RequestBody requestBody);
        abstract Observable<String> ticketEventAdd (TicketEventAddReq ticketEventAddReq);
        abstract Observable<String> pjNeeds (PjNeedsReq pjNeedsReq);
        abstract Observable<String> getBidderList (String orderId);
        abstract Observable<String> ticketEventConfirm (TicketEventConfirmReq ticketEventConfirmReq);
        abstract Observable<String> ticketEventDetail (TicketEventDetailReq ticketEventDetailReq);
        abstract Observable<String> ticketEventAppealAdd (TicketEventAppealAddReq ticketEventAppealAddReq);
        abstract Observable<String> ticketEventAppealGet (TicketEventAppealGetReq ticketEventAppealGetReq);
        abstract Observable<String> ticketEventAppealDel (TicketEventAppealDelReq ticketEventAppealDelReq);
        abstract Observable<String> ticketEventConDel (TicketEventConDelReq ticketEventConDelReq);
        /**
         * Like orderSubmit, the caller chooses both the URL and the RequestBody sent to it.
         */
        abstract Observable<String> submitZjFeeConfirm (String url, RequestBody requestBody);

    }
}
