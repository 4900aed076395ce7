/*
 * Declares the contract between the my-needs screens and their data layer. Model lists each
 * network operation as an abstract method returning an Observable<String> of the raw response.
 * View2 lists the callbacks through which results, errors and loading states are shown. Nothing
 * here turns the strings into the bean types that View2's list and detail methods take; that
 * parsing is left to whoever subscribes to the Model.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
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
     * Model's methods have no access modifier, so they are package-private: only a subclass in
     * this api package, such as MyNeedsModelImpl, can implement them, and only code in this
     * package can call them. Extending RxHelper supplies the applySchedulers helper that the
     * implementation wraps each call in.
     */
    abstract class Model extends RxHelper {
        /**
         * Both detail fetches take only an id string; they differ only in the service call behind
         * them.
         */
        abstract Observable<String> fetchDemandDetail(String id);
        abstract Observable<String> fetchMyNeedDetail(String id);

        abstract Observable<String> fetchDemandHall(DemandHallReq req);

        abstract Observable<String> fetchBidders(String id);

        abstract Observable<String> fetchTicketEvents(String id);

        abstract Observable<String> fetchMyNeedList(String id);

        abstract Observable<String> fetchInformationDetail(InformationDetailReq data);

        /**
         * The caller builds this RequestBody, including its fields and media type; the model
         * passes it on unchanged, as it does for submitAdditionalFeePayment.
         */
        abstract Observable<String> submitOrderPayment(RequestBody body);

        /**
         * Withdraws an offer: the fee is named by both the ow id and the fee id.
         */
        abstract Observable<String> cancelOfferFee(String owId, String feeId);

        abstract Observable<String> submitFeel(OwnPdFeelReq req);

        abstract Observable<String> submitNewOffer(OwnPdNewOfferBean bean);

        abstract Observable<String> selectOwnPd(OwnPdSelectReq req);

        abstract Observable<String> fetchBidderDetail(String ow_id);

        abstract Observable<String> submitEvaluation(PjNeedsReq data);

        abstract Observable<String> submitAdditionalFeePayment(RequestBody body);

        /**
         * The ticket-event and appeal operations take request objects. For deletes, the
         * implementation unpacks their ids into separate arguments; adds, gets and confirms send
         * the objects whole.
         */
        abstract Observable<String> addTicketEvent(TicketEventAddReq voteModel);

        abstract Observable<String> addTicketAppeal(TicketEventAppealAddReq voteModel);

        abstract Observable<String> deleteTicketAppeal(TicketEventAppealDelReq voteModel);

        abstract Observable<String> getTicketAppeal(TicketEventAppealGetReq voteModel);

        abstract Observable<String> deleteTicketEvent(TicketEventConDelReq voteModel);

        abstract Observable<String> confirmTicketEvent(TicketEventConfirmReq voteModel);

        abstract Observable<String> getTicketEventDetail(TicketEventDetailReq voteModel);

        abstract Observable<String> fetchOfferDetail(String id);

        abstract Observable<String> deleteMyNeeds(String id);

        abstract Observable<String> closeDemand(String id);

        abstract Observable<String> deleteDemand(String id);

    }

    /**
     * View2 extends BaseView. Its Object-typed callbacks receive results that have no bean type
     * here, while the List and bean-typed ones receive already parsed data.
     */
    interface View2 extends BaseView {

        void showCancelResult(Object object);

        void showFeelResult(Object object);

        void closeActivity();

        void showNetworkError();

        void showSuccessToast();

        void showFailToast();

        void onRefreshStart();

        void finishRefresh();

        void showRefreshDone();

        void loadMore();

        void finishLoadMore();

        void hideLoadingMore();

        void clearData();

        void showUpdateResult(Object object);

        void showDeleteResult(Object object);

        void showAddResult(Object object);

        void showNoMore();

        void hideEmptyView();

        void showEmptyView();

        /**
         * Takes the same MyNeedsBean type that MyNeedsAdapter binds, as do appendMyNeeds,
         * showMyNeedDetail and showMyNeedStatus.
         */
        void showMyNeeds(List<MyNeedsBean> myNeedsBeans);

        void showMyNeedDetail(MyNeedsBean beans);

        void showMyNeedStatus(MyNeedsBean beans);

        void appendMyNeeds(List<MyNeedsBean> myNeedsBeans);

        void showEmptyState();

        void dismissDialog();

        void showBidders(List<BidderBean> bidderBeans);

        void showOfferResult(Object object);

        void showDemandHall(List<DemandHallBean> hallBeans);

        void showNeedsDetail(NeedsDeatilsBean detailsBeans);

        void showOneFeeList(List<OwnPdSelectOneFeeBean> list);

        void showSelectResult(Object object);

        void hideProgress();

        void showConfirmResult(Object object);

        void showUploadFileResult(Object object);

        void showNeedResult(Object object);

        void showUploadResult(Object object);

        void showTicketEventDetails(List<TicketEventDetailBean> data);

        void showPayResult(Object object);

        void showSubmitResult(Object object);

        void showAppeals(List<TicketEventAppealBean> data);

        void showLogin();

        void showError(Object data);

        void showLoading();

        void dismissLoading();

        void showRetry();

        void showContentView();

        void showNoNetwork();
    }
}
