/*
 * Implements the demand-hall API by handing each request to the service object from
 * ApiClient.getService1() and passing the returned Observable<String> through the inherited
 * applySchedulers. Every method forwards its arguments unchanged except the detail lookup, which
 * sends only the request's id as text. No state is kept between calls; DemandHallPresenter creates
 * one instance and subscribes to each result.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;

import rx.Observable;

/**
 * The overrides keep the package-private access of the abstract methods they implement, so this
 * class must stay in this package.
 */
public class DemandHallApiImpl extends DemandHallContract.DemandHallApi {

	@Override
	Observable<String> fetchDemandHall(DemandHallReq bean) {
		return applySchedulers(ApiClient.getService1().getDemandHospitalization
				(bean));
	}

	@Override
	Observable<String> fetchInformationDetail(InformationDetailReq bean) {
		// String concatenation turns whatever getId returns into text, so an id of 7 is sent as
		// "7".
		return applySchedulers(ApiClient.getService1().getInformationDetail(bean.getId() + ""));
	}

	@Override
	Observable<String> cancelOfferFee(String owId, String feeId) {
		return applySchedulers(ApiClient.getService1().unPayTicketFee(owId, feeId));
	}

	@Override
	Observable<String> submitFeel(OwnPdFeelReq ownPdFeelBean) {
		return applySchedulers(ApiClient.getService1().payTicketFee(ownPdFeelBean));
	}

	@Override
	Observable<String> submitNewOffer(OwnPdNewOfferBean bean) {
		return applySchedulers(ApiClient.getService1().newOffer(bean));
	}

	@Override
	Observable<String> fetchSelectedOwnPd(OwnPdSelectReq ownPdSelectRequest) {
		return applySchedulers(ApiClient.getService1().getInHospitalNeeds(ownPdSelectRequest));
	}

	@Override
	Observable<String> fetchSelectOneFee(String ownpd_id) {
		return applySchedulers(ApiClient.getService1().selectOwnPdOneFee(ownpd_id));
	}
}
