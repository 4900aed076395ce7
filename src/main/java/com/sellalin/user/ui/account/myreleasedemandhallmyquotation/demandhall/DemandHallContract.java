/*
 * Groups the pieces of the demand-hall screen: a callback interface the presenter reports into, an
 * API class whose calls return unparsed Observable<String> responses, and a model class with a
 * parallel set of calls. For each request the presenter uses two view callbacks, one for parsed
 * data and one run when the request finishes. The abstract methods of both classes are
 * package-private, so only subclasses in this package can implement them.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import com.sellalin.user.base.BaseModel;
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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;

import java.util.List;

import rx.Observable;

public interface DemandHallContract {
	interface DemandHallView extends BaseView {
		void showDemandHall(List<DemandHallBean> beans);

		void hideDemandHallLoading();

		void showInformationDetail(NeedsDeatilsBean bean);

		void hideInformationLoading();

		/**
		 * Takes Object because DemandHallPresenter passes it both the whole Result and the
		 * unwrapped payload of the same request.
		 */
		void onUpdateStatusResult(Object o);

		void onUpdateStatusStart();

		void onFeelFinished();

		void onFeelResult(Object o);

		void onNewOfferStart();

		/**
		 * Object for the same reason as onUpdateStatusResult: it can receive the Result and the
		 * bare payload.
		 */
		void onNewOfferResult(Object o);

		/**
		 * Filled from fetchSelectedOwnPd, whose items are MyNeedsBean from the myneeds package.
		 */
		void showMyNeeds(List<MyNeedsBean> dataList);

		void hideSelectLoading();

		void showSelectOneFee(List<OwnPdSelectOneFeeBean> beans);

		void hideSelectOneFeeLoading();
	}

	/**
	 * Responses stay as strings at this layer; the presenter's ResultSubscriber parses them using
	 * the Gson type it is given.
	 */
	public abstract class DemandHallApi extends RxHelper {

		abstract Observable<String> fetchDemandHall(DemandHallReq bean);

		abstract Observable<String> fetchInformationDetail(InformationDetailReq bean);

		abstract Observable<String> cancelOfferFee(String owId, String feeId);

		abstract Observable<String> submitFeel(OwnPdFeelReq ownPdFeelReq);

		abstract Observable<String> submitNewOffer(OwnPdNewOfferBean bean);

		abstract Observable<String> fetchSelectedOwnPd(OwnPdSelectReq ownPdSelectRequest);

		abstract Observable<String> fetchSelectOneFee(String id);
	}

	/**
	 * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
	 */
	abstract class IDemandHallModel extends BaseModel {
		abstract Observable<String> demandHall(DemandHallReq req);

		abstract Observable<String> informationDetail(InformationDetailReq req);

		abstract Observable<String> ownPdFee(OwnPdFeelReq req);

		abstract Observable<String> ownPdSelect(OwnPdSelectReq req);

		abstract Observable<String> ownPdSelectOneFee(String owId);

		abstract Observable<String> ownCancel(String owId, String feeId);

		abstract Observable<String> ownPdNewOffer(OwnPdNewOfferBean req);
	}
}
