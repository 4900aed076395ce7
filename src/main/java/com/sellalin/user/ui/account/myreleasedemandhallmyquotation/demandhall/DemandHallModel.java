/*
 * Implements the demand hall model contract by issuing each request through the Retrofit service
 * obtained from RetrofitUtils. Every result is wrapped with the inherited io_main before it is
 * returned. Each method maps one-to-one onto the service call of the same name and passes its
 * arguments straight through. informationDetail is the only exception: it unpacks its request and
 * sends just the id as a string. Callers subscribe to the returned Observable<String> to receive
 * the response.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;

import rx.Observable;

public class DemandHallModel  extends DemandHallContract.IDemandHallModel {

    @Override
    Observable<String> demandHall(DemandHallReq req) {
        return io_main(RetrofitUtils.getService().demandHall(req));
    }

    @Override
    Observable<String> informationDetail(InformationDetailReq req) {
        // The id is turned into text by concatenating it with an empty string, so an id of 42 is
        // sent as "42".
        return io_main(RetrofitUtils.getService().informationDetail(req.getId()+""));
    }

    @Override
    Observable<String> ownPdFee(OwnPdFeelReq req) {
        return io_main(RetrofitUtils.getService().ownPdFee(req));
    }

    @Override
    Observable<String> ownPdSelect(OwnPdSelectReq req) {
        return io_main(RetrofitUtils.getService().ownPdSelect(req));
    }

    /**
     * Takes the identifier directly as a string rather than wrapping it in a request bean.
     */
    @Override
    Observable<String> ownPdSelectOneFee(String owId) {
        return io_main(RetrofitUtils.getService().ownPdSelectOneFee(owId));
    }

    @Override
    Observable<String> ownCancel(String owId, String feeId) {
        // owId and feeId are passed through in this order, unchanged.
        return io_main(RetrofitUtils.getService().ownCancel(owId,feeId));
    }

    /**
     * The whole offer bean is handed to the service call as the request.
     */
    @Override
    Observable<String> ownPdNewOffer(OwnPdNewOfferBean req) {
        return io_main(RetrofitUtils.getService().ownPdNewOffer(req));
    }
}
