/*
 * Pairs the screen callbacks with the request layer for the my-needs feature. MyNeedsPresenter
 * calls a MyNeedsApi method, subscribes to the Observable<String> it returns, and reports back
 * through the matching MyNeedsView methods. Each operation has a show...Loading hook and a result
 * callback.
 */
package com.sellalin.user.ui.account.myneeds.presenter;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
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
     * MyNeedsPresenter calls every show...Loading method from onRequestFinished, once the request
     * has ended. The paired callback receives the parsed data, and operations without a typed
     * payload hand over a plain Object.
     */
    interface MyNeedsView extends BaseView{

        void showCancelNeedLoading();

        void onCancelNeedSuccess(Object data);

        void showFinishNeedLoading();

        void onFinishNeedSuccess(Object data);

        void showBiddersLoading();

        void showBidderList(List<BidderBean> list);

        void showMyNeedDetailLoading();

        void showMyNeedDetail(MyNeedsBean bean);

        void showMyNeedListLoading();

        void showMyNeedList(List<MyNeedsBean> list);

        void showUploadLoading();

        void onUploadImagesSuccess(Object data);

        void showCommentLoading();

        void onCommentSuccess(Object data);

        void showModifyNeedLoading();

        void onModifyNeedSuccess(Object data);

        void showTicketEventAddLoading();

        void onTicketEventAdded(Object data);

        void showTicketAppealAddLoading();

        void onTicketAppealAdded(Object data);

        void showTicketAppealDelLoading();

        void onTicketAppealDeleted(Object data);

        void showTicketAppealsLoading();

        void showTicketAppeals(List<TicketEventAppealBean> list);

        void showTicketConDelLoading();

        void onTicketConDeleted(Object data);

        void showTicketConfirmLoading();

        void onTicketConfirmed(Object data);

        void showTicketDetailLoading();

        void showTicketEventDetail(List<TicketEventDetailBean> list);




    }

    /**
     * Returns raw Observable<String> responses, which the presenter's ResultSubscriber parses into
     * Result types using the Gson type it is given. The methods are package-private, so
     * implementations and callers must live in this package.
     */
    abstract class MyNeedsApi extends RxHelper{
        /**
         * The parameter is named token here but id in MyNeedsApiImpl and MyNeedsPresenter, which
         * pass the same string straight through.
         */
        abstract Observable<String> getMyNeedList(String token);

        abstract Observable<String> cancelNeed(String id);

        abstract Observable<String> finishNeed(String id);

        abstract Observable<String> getBidderList(String id);

        abstract Observable<String> getMyNeedDetail(String id);

        /**
         * uploadImages and modifyNeed take an okhttp3 RequestBody that is already built, so the
         * caller chooses its encoding and content.
         */
        abstract Observable<String> uploadImages(String id, RequestBody body);

        abstract Observable<String> commentNeed(PjNeedsReq req);

        abstract Observable<String> modifyNeed(String id, RequestBody body);

        abstract Observable<String> addTicketEvent(TicketEventAddReq req);

        abstract Observable<String> addTicketAppeal(TicketEventAppealAddReq req);

        abstract Observable<String> deleteTicketAppeal(TicketEventAppealDelReq req);

        abstract Observable<String> getTicketAppeals(TicketEventAppealGetReq req);

        abstract Observable<String> deleteTicketConfirm(TicketEventConDelReq req);

        abstract Observable<String> confirmTicketEvent(TicketEventConfirmReq req);

        abstract Observable<String> getTicketEventDetail(TicketEventDetailReq req);



    }



}
