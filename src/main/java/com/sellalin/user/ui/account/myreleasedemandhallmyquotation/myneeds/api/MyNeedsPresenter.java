/*
 * Turns screen actions on needs, demand-hall offers, fees, payments and ticket events into
 * repository calls, and sends each reply back to a View2 method. Each public method asks the
 * MyNeedsModelImpl repository for an observable and subscribes an anonymous ResultSubscriber built
 * with a Gson TypeToken of the expected Result payload. It then adds the returned subscription to
 * the inherited subscriptions collection. The overridden hooks call their super method first, then
 * forward to the view, and many methods also toast result.msg when result.code is 1. Methods share
 * only the repository, the subscriptions and the inherited view, which every callback
 * dereferences.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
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

import java.util.List;

import okhttp3.RequestBody;

/**
 * Presenter for the needs, demand-hall and ticket-event screens bound to View2. Every request has
 * the same shape: get an observable from the repository, subscribe a ResultSubscriber typed to the
 * concrete Result payload, and add the subscription to subscriptions, which detachView ends when
 * the screen closes.
 */
public class MyNeedsPresenter extends BasePresenterImpl<MyNeedsContract.View2> {
    /**
     * A single model instance, created with the presenter and shared by every request below. Each
     * network call in this class goes through it, so changing the data source means changing only
     * this field.
     */
    MyNeedsModelImpl repository = new MyNeedsModelImpl();


    /**
     * Needs list for status. isNotLoading goes unchanged to the subscriber constructor; the methods
     * without this flag use the two-argument constructor instead.
     */
    public void loadMyNeedsList(String status, boolean isNotLoading) {
        // The empty braces create an anonymous TypeToken subclass, so Gson can recover the full
        // generic type Result<List<MyNeedsBean>> at runtime despite erasure. Without them only a
        // raw type would reach the parser and the list items would not become MyNeedsBean objects.
        subscriptions.add(repository.fetchMyNeedList(status)
                .subscribe(new ResultSubscriber<List<MyNeedsBean>>(this, new TypeToken<Result<List<MyNeedsBean>>>() {
                }.getType(), isNotLoading) {
                    @Override
                    public void onRequestFinished() {
                        // The super call comes first, so the base finish handling runs before the
                        // view reacts. Removing it would skip that handling for this request.
                        super.onRequestFinished();
                        // closeActivity is invoked on every finish of this request, whatever the
                        // outcome, because it sits in onRequestFinished rather than in handleData.
                        view.closeActivity();
                    }

                    @Override
                    public void handleData(List<MyNeedsBean> data) {
                        // Whatever list handleData receives, an empty one included, is passed to
                        // appendMyNeeds as is. This presenter does no paging, merging or filtering
                        // itself.
                        view.appendMyNeeds(data);
                    }
                }));
    }

    /**
     * Single need for id; the payload is one MyNeedsBean, not a list.
     */
    public void loadMyNeedsDetail(String id, boolean isNotLoading) {
        // Same flow as the list call, but the TypeToken names a single MyNeedsBean, so the reply's
        // data must be one object rather than an array for Gson to map it.
        subscriptions.add(repository.fetchMyNeedDetail(id)
                .subscribe(new ResultSubscriber<MyNeedsBean>(this, new TypeToken<Result<MyNeedsBean>>() {
                }.getType(), isNotLoading) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showLogin is tied to request completion, not to the parsed data, so it
                        // runs independently of whether handleData is reached.
                        view.showLogin();
                    }

                    @Override
                    public void handleData(MyNeedsBean data) {
                        // The detail goes to showMyNeedStatus, while the similar MyNeedsBean from
                        // loadInformationDetail goes to showMyNeedDetail. The two fetches feed
                        // different view methods even though they share a bean type.
                        view.showMyNeedStatus(data);
                    }
                }));
    }

    /**
     * Fee entries for owId, parsed as a list of OwnPdSelectOneFeeBean.
     */
    public void loadSelectOneFee(String owId) {
        // The repository call is fetchBidderDetail, yet its reply is parsed as a list of
        // OwnPdSelectOneFeeBean. The two-argument subscriber constructor is used, so no
        // isNotLoading flag is passed.
        subscriptions.add(repository.fetchBidderDetail(owId)
                .subscribe(new ResultSubscriber<List<OwnPdSelectOneFeeBean>>(this, new TypeToken<Result<List<OwnPdSelectOneFeeBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // After the base finish handling, showNoNetwork is called for every
                        // completion of this fee request.
                        view.showNoNetwork();
                    }

                    @Override
                    public void handleData(List<OwnPdSelectOneFeeBean> data) {
                        view.showOneFeeList(data);
                    }
                }));
    }

    /**
     * Sends the offer bean unchanged and parses the reply as Result<Object>. Gson therefore builds
     * maps, lists or primitives for the payload rather than a typed bean.
     */
    public void submitNewOffer(OwnPdNewOfferBean req) {
        subscriptions.add(repository.submitNewOffer(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showContentView follows every completion, after the base finish handling
                        // has run.
                        view.showContentView();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // The base handling sees the Result before the view does. The whole
                        // Result, code and msg included, is then passed to showError.
                        super.onResultReceived(result);
                        view.showError(result);
                    }

                    @Override
                    public void handleData(Object data) {
                        // showError is also called with the bare payload. It must therefore accept
                        // both a Result and a plain Object, and one reply can reach it twice, once
                        // through each hook.
                        view.showError(data);
                    }
                }));
    }

    /**
     * The OwnPdFeelReq arrives under the parameter name ownPdCancelReq and is forwarded to
     * submitFeel unchanged. Only finish and data hooks are overridden, so no toast is shown here.
     */
    public void submitFeel(OwnPdFeelReq ownPdCancelReq) {
        subscriptions.add(repository.submitFeel(ownPdCancelReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showNetworkError runs on every completion of this request, after the
                        // super call.
                        view.showNetworkError();
                    }

                    @Override
                    public void handleData(Object data) {
                        // The untyped payload goes to showCancelResult, which receives whatever
                        // Gson produced for an Object target.
                        view.showCancelResult(data);
                    }
                }));
    }


    /**
     * The request object is passed through to fetchInformationDetail. The reply is parsed as one
     * MyNeedsBean, the same type as loadMyNeedsDetail uses.
     */
    public void loadInformationDetail(InformationDetailReq req) {
        subscriptions.add(repository.fetchInformationDetail(req)
                .subscribe(new ResultSubscriber<MyNeedsBean>(this, new TypeToken<Result<MyNeedsBean>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // dismissLoading is tied to completion, so it follows every finish of this
                        // request.
                        view.dismissLoading();
                    }

                    @Override
                    public void handleData(MyNeedsBean data) {
                        view.showMyNeedDetail(data);
                    }
                }));
    }


    /**
     * The two ids are forwarded in this order, owId then feeId. Swapping the arguments at a call
     * site would send them to cancelOfferFee in the wrong slots, since both are Strings and the
     * compiler cannot tell them apart.
     */
    public void cancelOffer(String owId, String feeId) {
        subscriptions.add(repository.cancelOfferFee(owId, feeId)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showRetry();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // The whole Result reaches showSubmitResult here, and the payload reaches
                        // it again through handleData. The view method is called with two
                        // different argument kinds for one reply.
                        super.onResultReceived(result);
                        view.showSubmitResult(result);
                    }

                    @Override
                    public void handleData(Object data) {
                        view.showSubmitResult(data);
                    }
                }));
    }

    /**
     * Deletes the need identified by id.
     */
    public void deleteMyNeeds(String id) {
        // Only the id is sent; the reply is untyped Result<Object>.
        subscriptions.add(repository.deleteMyNeeds(id)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showEmptyState();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // A reply with code 1 shows its msg as an app toast, for example code 1
                        // with msg "m" toasts "m". Any other code shows nothing here and is left
                        // to the base handling.
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The payload of a delete is passed to showPayResult.
                        view.showPayResult(data);
                    }
                }));
    }

    /**
     * The RequestBody is built by the caller and handed to the repository without being read or
     * changed. Its content type and fields are entirely the caller's responsibility.
     */
    public void submitAdditionalFeePayment(RequestBody body) {
        subscriptions.add(repository.submitAdditionalFeePayment(body)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // dismissDialog is called on each completion of this payment request.
                        view.dismissDialog();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // Same toast rule as the other write calls: the message appears only when
                        // the code equals 1.
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The untyped payload reaches showOfferResult.
                        view.showOfferResult(data);
                    }
                }));
    }

    /**
     * The request bean and isNotLoading go through unchanged; the flag becomes the subscriber's
     * third constructor argument, as in loadMyNeedsList.
     */
    public void loadDemandHall(DemandHallReq reqBean,boolean isNotLoading) {
        subscriptions.add(repository.fetchDemandHall(reqBean)
                .subscribe(new ResultSubscriber<List<DemandHallBean>>(this, new TypeToken<Result<List<DemandHallBean>>>() {
                }.getType(),isNotLoading) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                       // showNoMore follows every completion of a demand-hall load, whether or not
                       // data arrived.
                       view.showNoMore();
                    }

                    @Override
                    public void handleData(List<DemandHallBean> data) {
                        // Demand-hall items are parsed as DemandHallBean, a different bean from
                        // the needs list, and shown in full.
                        view.showDemandHall(data);
                    }
                }));
    }

    /**
     * Closes the demand identified by id.
     */
    public void closeDemand(String id) {
        subscriptions.add(repository.closeDemand(id)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // finishRefresh runs on completion, after the base handling.
                        view.finishRefresh();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The close reply's payload is passed to showAddResult.
                        view.showAddResult(data);
                    }
                }));
    }

    /**
     * Deletes the demand identified by id.
     */
    public void deleteDemand(String id) {
        subscriptions.add(repository.deleteDemand(id)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // onRefreshStart is invoked from the finish hook, after
                        // super.onRequestFinished.
                        view.onRefreshStart();

                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // The whole body sits on one line but keeps the same order: super first,
                        // then a toast only when code is 1.
                        if (result.code == 1) {ToastUtil.showAppToast(result.msg);}}


                    @Override
                    public void handleData(Object data) {
                        // The delete reply's untyped payload goes to showConfirmResult.
                        view.showConfirmResult(data);
                    }
                }));
    }

    /**
     * Submits the evaluation described by req.
     */
    public void submitEvaluation(PjNeedsReq req) {
        subscriptions.add(repository.submitEvaluation(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // hideLoadingMore is called when the evaluation request finishes.
                        view.hideLoadingMore();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The evaluation reply's payload is passed to showFeelResult.
                        view.showFeelResult(data);
                    }
                }));
    }

    /**
     * Bidders for id. isNotLoading is forwarded like in loadMyNeedsList.
     */
    public void loadBidders(String id,boolean isNotLoading) {
        subscriptions.add(repository.fetchBidders(id)
                .subscribe(new ResultSubscriber<List<BidderBean>>(this, new TypeToken<Result<List<BidderBean>>>() {
                }.getType(),isNotLoading) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // clearData is called on completion, which happens after the base finish
                        // handling. It is not called before the new data is shown, so its timing
                        // relative to showBidders depends on the order in which the subscriber
                        // calls its hooks.
                        view.clearData();
                    }

                    @Override
                    public void handleData(List<BidderBean> data) {
                        // Bidders are parsed as BidderBean items and shown as received.
                        view.showBidders(data);
                    }
                }));
    }

    /**
     * Selected offers for the query in req. Parsed as MyNeedsBean items, the same bean as the
     * needs list.
     */
    public void loadSelectedOffers(OwnPdSelectReq req) {
        // The query bean is sent through selectOwnPd; no isNotLoading flag is available, so the
        // two-argument constructor is used.
        subscriptions.add(repository.selectOwnPd(req)
                .subscribe(new ResultSubscriber<List<MyNeedsBean>>(this, new TypeToken<Result<List<MyNeedsBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showEmptyView();
                    }

                    @Override
                    public void handleData(List<MyNeedsBean> data) {
                        // The list goes to showMyNeeds, while loadMyNeedsList feeds the same bean
                        // type to appendMyNeeds.
                        view.showMyNeeds(data);
                    }
                }));
    }
    /**
     * Order payment. The caller builds the body and this method passes it through unchanged.
     */
    public void submitOrderPayment(RequestBody body) {
        subscriptions.add(repository.submitOrderPayment(body)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // loadMore is triggered from the finish hook of the payment request.
                        view.loadMore();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The payment reply's payload goes to showUploadResult.
                        view.showUploadResult(data);
                    }
                }));
    }
    /**
     * Ticket-event details for req, parsed as a list even though one request object is sent.
     */
    public void loadTicketEventDetail(TicketEventDetailReq req) {
        // Unlike the other loads, this read also overrides onResultReceived, so a code of 1 toasts
        // its msg even when fetching details.
        subscriptions.add(repository.getTicketEventDetail(req)
                .subscribe(new ResultSubscriber<List<TicketEventDetailBean>>(this, new TypeToken<Result<List<TicketEventDetailBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showSuccessToast runs on every completion of this fetch, after the super
                        // call.
                        view.showSuccessToast();
                    }

                    @Override
                    public void onResultReceived(Result<List<TicketEventDetailBean>> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(List<TicketEventDetailBean> data) {
                        // The parsed list of TicketEventDetailBean is passed whole to
                        // showTicketEventDetails.
                        view.showTicketEventDetails(data);
                    }
                }));
    }
    /**
     * Sends the confirmation bean unchanged; the reply is untyped.
     */
    public void confirmTicketEvent(TicketEventConfirmReq req) {
        subscriptions.add(repository.confirmTicketEvent(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showLoading is called from the finish hook, after the base handling.
                        view.showLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The confirmation payload reaches showSelectResult.
                        view.showSelectResult(data);
                    }
                }));
    }

    /**
     * The TicketEventConDelReq is passed to repository.deleteTicketEvent.
     */
    public void deleteTicketConfirm(TicketEventConDelReq req) {
        subscriptions.add(repository.deleteTicketEvent(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showRefreshDone follows every completion of this delete.
                        view.showRefreshDone();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The delete payload goes to showUpdateResult.
                        view.showUpdateResult(data);
                    }
                }));
    }
    /**
     * Appeals are read with the toast rule applied, like loadTicketEventDetail.
     */
    public void loadTicketAppeals(TicketEventAppealGetReq req) {
        subscriptions.add(repository.getTicketAppeal(req)
                .subscribe(new ResultSubscriber<List<TicketEventAppealBean>>(this, new TypeToken<Result<List<TicketEventAppealBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // showFailToast is invoked on each completion, independent of the result.
                        view.showFailToast();
                    }

                    @Override
                    public void onResultReceived(Result<List<TicketEventAppealBean>> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(List<TicketEventAppealBean> data) {
                        // The appeal list is parsed as TicketEventAppealBean and shown as
                        // received.
                        view.showAppeals(data);
                    }
                }));
    }
    /**
     * The delete request bean goes through unchanged; the reply is untyped.
     */
    public void deleteTicketAppeal(TicketEventAppealDelReq req) {
        subscriptions.add(repository.deleteTicketAppeal(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // hideEmptyView runs when the request finishes.
                        view.hideEmptyView();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The appeal-delete payload is passed to showUploadFileResult.
                        view.showUploadFileResult(data);
                    }
                }));
    }
    /**
     * Sends the new appeal bean to addTicketAppeal; the reply is parsed as Result<Object>.
     */
    public void addTicketAppeal(TicketEventAppealAddReq req) {
        subscriptions.add(repository.addTicketAppeal(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // hideProgress follows every completion, after the base handling.
                        view.hideProgress();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The add-appeal payload reaches showNeedResult.
                        view.showNeedResult(data);
                    }
                }));
    }
    /**
     * Sends the new ticket-event bean unchanged; the flow matches the other write calls.
     */
    public void addTicketEvent(TicketEventAddReq req) {
        subscriptions.add(repository.addTicketEvent(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // finishLoadMore is called when this request finishes.
                        view.finishLoadMore();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 1) {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                        // The add-event payload is passed to showDeleteResult.
                        view.showDeleteResult(data);
                    }
                }));
    }
}
