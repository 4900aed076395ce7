/*
 * Drives the demand-hall screen: each public method starts one request through DemandHallApiImpl,
 * subscribes a ResultSubscriber built with the Gson type of the expected Result, and adds the
 * subscription to the inherited subscriptions collection. In each subscriber, handleData passes
 * the parsed payload to one view callback and onRequestFinished runs the base handling before a
 * second callback. The two list loads also forward an isRefresh flag, and the cancel and new-offer
 * calls hand the whole Result to the view as well.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedsDeatilsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectOneFeeBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;

import java.util.List;

public class DemandHallPresenter extends BasePresenterImpl<DemandHallContract.DemandHallView> {
	/**
	 * Set once in the constructor, so every request from this presenter goes through the same
	 * instance.
	 */
	DemandHallApiImpl api;

	public DemandHallPresenter() {
		this.api = new DemandHallApiImpl();
	}

	public void loadDemandHall(DemandHallReq bean, boolean isRefresh) {
		// The empty anonymous TypeToken subclass keeps the full generic type
		// Result<List<DemandHallBean>>, which erasure would otherwise drop; the subscriber needs
		// it to parse the string response into a list.
		subscriptions.add(
				api.fetchDemandHall(bean)
						.subscribe(new ResultSubscriber<List<DemandHallBean>>(this,
								new TypeToken<Result<List<DemandHallBean>>>() {
								}.getType(), isRefresh) {
							@Override
							public void onRequestFinished() {
								// super runs first so the base subscriber finishes its own work
								// before the view is told.
								super.onRequestFinished();
								view.hideDemandHallLoading();
							}

							@Override
							public void handleData(List<DemandHallBean> data) {
								view.showDemandHall(data);
							}
						}));

	}

	/**
	 * No refresh flag here, so the subscriber is built with the shorter constructor.
	 */
	public void loadInformationDetail(InformationDetailReq bean) {
		subscriptions.add(
				api.fetchInformationDetail(bean)
						.subscribe(new ResultSubscriber<NeedsDeatilsBean>(this,
								new TypeToken<Result<NeedsDeatilsBean>>() {
								}.getType()) {
							@Override
							public void onRequestFinished() {
								super.onRequestFinished();
								view.hideInformationLoading();
							}

							@Override
							public void handleData(NeedsDeatilsBean data) {
								view.showInformationDetail(data);
							}
						}));

	}

	public void cancelOffer(String owId, String feeId) {
		subscriptions.add(
				api.cancelOfferFee(owId, feeId)
						.subscribe(new ResultSubscriber<Object>(this,
								new TypeToken<Result<Object>>() {
								}.getType()) {
							@Override
							public void onRequestFinished() {
								super.onRequestFinished();
								view.onUpdateStatusStart();
							}

							// This override and handleData both call onUpdateStatusResult, one
							// with the Result wrapper and one with its data, so the view must tell
							// the two apart by type.
							@Override
							public void onResultReceived(Result<Object> result) {
								// super is called first so the base handling of the result still
								// happens before the view sees it.
								super.onResultReceived(result);
								view.onUpdateStatusResult(result);
							}

							@Override
							public void handleData(Object data) {
								view.onUpdateStatusResult(data);
							}
						}));

	}

	public void submitFeel(OwnPdFeelReq bean) {
		subscriptions.add(
				api.submitFeel(bean)
						.subscribe(new ResultSubscriber<Object>(this,
								new TypeToken<Result<Object>>() {
								}.getType()) {
							@Override
							public void onRequestFinished() {
								super.onRequestFinished();
								view.onFeelFinished();
							}

							// Only the payload reaches the view here; unlike cancelOffer, the
							// Result itself is not forwarded.
							@Override
							public void handleData(Object data) {
								view.onFeelResult(data);
							}
						}));

	}

	public void submitNewOffer(OwnPdNewOfferBean bean) {
		subscriptions.add(api.submitNewOffer(bean)
				.subscribe(new ResultSubscriber<Object>(this,
						new TypeToken<Result<Object>>() {
						}.getType()) {

					@Override
					public void onRequestFinished() {
						super.onRequestFinished();
						view.onNewOfferStart();
					}

					// Mirrors cancelOffer: onNewOfferResult can receive the Result here and the
					// bare payload from handleData.
					@Override
					public void onResultReceived(Result<Object> result) {
						super.onResultReceived(result);
						view.onNewOfferResult(result);

					}

					@Override
					public void handleData(Object obj) {
						view.onNewOfferResult(obj);
					}
				}));

	}

	/**
	 * Same flow as loadDemandHall, against fetchSelectedOwnPd and parsed as a list of MyNeedsBean.
	 */
	public void loadMyNeeds(OwnPdSelectReq bean, boolean isRefresh) {
		subscriptions.add(
				api.fetchSelectedOwnPd(bean)
						.subscribe(new ResultSubscriber<List<MyNeedsBean>>(this,
								new TypeToken<Result<List<MyNeedsBean>>>() {
								}.getType(), isRefresh) {
							@Override
							public void onRequestFinished() {
								super.onRequestFinished();
								view.hideSelectLoading();
							}

							@Override
							public void handleData(List<MyNeedsBean> data) {
								view.showMyNeeds(data);
							}
						}));

	}

	/**
	 * The id is passed through unchanged, and the response is parsed as a list of
	 * OwnPdSelectOneFeeBean.
	 */
	public void loadSelectOneFee(String id) {
		subscriptions.add(
				api.fetchSelectOneFee(id)
						.subscribe(new ResultSubscriber<List<OwnPdSelectOneFeeBean>>(this,
								new TypeToken<Result<List<OwnPdSelectOneFeeBean>>>() {
								}.getType()) {
							@Override
							public void onRequestFinished() {
								super.onRequestFinished();
								view.hideSelectOneFeeLoading();
							}

							@Override
							public void handleData(List<OwnPdSelectOneFeeBean> data) {
								view.showSelectOneFee(data);
							}
						}));

	}
}
