/*
 * Implements each Model operation by building one call on ApiClient.getService1() and returning it
 * through applySchedulers. It does not subscribe and holds no state of its own. Most methods pass
 * their arguments straight through; a few unpack ids from a request object, and one builds a
 * request object itself. Several service methods are named unlike the model methods, so this
 * mapping is where a model call is traced to its service call.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.InformationDetailReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdFeelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdNewOfferBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.OwnPdSelectReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedListReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.PjNeedsReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealAddReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealGetReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConDelReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventConfirmReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailReq;

import okhttp3.RequestBody;

import rx.Observable;

public class MyNeedsModelImpl extends MyNeedsContract.Model {

    @Override
    Observable<String> fetchDemandDetail(String id) {
        return applySchedulers(ApiClient.getService1().getDemandDetail(id));
    }
    @Override
    Observable<String> fetchMyNeedDetail(String id) {
        return applySchedulers(ApiClient.getService1().getMyNeedDetail(id));
    }

    @Override
    Observable<String> fetchDemandHall(DemandHallReq req) {
        // The demand hall list comes from getDemandHospitalization, with the request passed as is.
        return applySchedulers(ApiClient.getService1().getDemandHospitalization(req));
    }

    @Override
    Observable<String> fetchBidders(String id) {
        return applySchedulers(ApiClient.getService1().getBidders(id));
    }

    @Override
    Observable<String> fetchTicketEvents(String id) {
        return applySchedulers(ApiClient.getService1().getBidders(id));
    }

    @Override
    Observable<String> fetchMyNeedList(String id) {
        // The same id goes out twice: as its own argument and wrapped in a new MyNeedListReq built
        // here.
        return applySchedulers(ApiClient.getService1().getMyNeedList(id, new MyNeedListReq(id)));
    }

    @Override
    Observable<String> fetchInformationDetail(InformationDetailReq data) {
        // Only the id is sent. Appending "" turns it into a string, so an id of 42 is sent as
        // "42", and any other fields of the request are not used.
        return applySchedulers(ApiClient.getService1().getInformationDetail(data.getId() + ""));
    }

    @Override
    Observable<String> submitOrderPayment(RequestBody body) {
        // The detail screen sends its order payment (owFeeId, owId, payType, totalFee) through here.
        return applySchedulers(ApiClient.getService1().submitAiDemand(body));
    }

    @Override
    Observable<String> cancelOfferFee(String owId, String feeId) {
        // The order of the two ids must match the service signature, owId first and then feeId.
        return applySchedulers(ApiClient.getService1().unPayTicketFee( owId,  feeId));
    }

    @Override
    Observable<String> submitFeel(OwnPdFeelReq req) {
        // The result comes from payTicketFee, with the request object unchanged.
        return applySchedulers(ApiClient.getService1().payTicketFee(req));
    }

    @Override
    Observable<String> submitNewOffer(OwnPdNewOfferBean bean) {
        return applySchedulers(ApiClient.getService1().newOffer(bean));
    }

    @Override
    Observable<String> selectOwnPd(OwnPdSelectReq req) {

        // selectOwnPd is served by getInHospitalNeeds.
        return applySchedulers(ApiClient.getService1().getInHospitalNeeds(req));
    }

    @Override
    Observable<String> fetchBidderDetail(String ow_id) {
        return applySchedulers(ApiClient.getService1().getBidderDetail(ow_id));
    }

    @Override
    Observable<String> submitEvaluation(PjNeedsReq data) {
        return applySchedulers(ApiClient.getService1().submitPj(data));
    }

    @Override
    Observable<String> submitAdditionalFeePayment(RequestBody body) {
        // The detail screen sends its additional-fee payment (with eventId) through here.
        return applySchedulers(ApiClient.getService1().newInspect(body));
    }

    @Override
    Observable<String> addTicketEvent(TicketEventAddReq voteModel) {
        // Adding an event posts to submitZlList; confirming one goes to confirmZlsj below.
        return applySchedulers(ApiClient.getService1().submitZlList(voteModel));
    }

    @Override
    Observable<String> addTicketAppeal(TicketEventAppealAddReq voteModel) {
        return applySchedulers(ApiClient.getService1().addAppeal(voteModel));
    }

    @Override
    Observable<String> deleteTicketAppeal(TicketEventAppealDelReq voteModel) {

        // Arguments go in the order appealId, then owId, both taken from the request's getters.
        return applySchedulers(ApiClient.getService1().deleteTicketAppeal(voteModel.getAppealId(), voteModel.getOwId()));
    }

    @Override
    Observable<String> getTicketAppeal(TicketEventAppealGetReq voteModel) {
        return applySchedulers(ApiClient.getService1().getAppeal(voteModel));
    }

    @Override
    Observable<String> deleteTicketEvent(TicketEventConDelReq voteModel) {
        // eventId and owId are read as fields, eventId first, unlike the appeal delete above,
        // which uses getters.
        return applySchedulers(ApiClient.getService1().deleteTicketEvent(voteModel.eventId, voteModel.owId));
    }

    @Override
    Observable<String> confirmTicketEvent(TicketEventConfirmReq voteModel) {
        return applySchedulers(ApiClient.getService1().confirmZlsj(voteModel));
    }

    @Override
    Observable<String> getTicketEventDetail(TicketEventDetailReq voteModel) {
        // getMyEvents receives the whole TicketEventDetailReq.
        return applySchedulers(ApiClient.getService1().getMyEvents(voteModel));
    }

    @Override
    Observable<String> fetchOfferDetail(String id) {
        return applySchedulers(ApiClient.getService1().getOfferDetail(id));
    }

    @Override
    Observable<String> deleteMyNeeds(String id) {
        // Cancels a need that is still published or waiting for service (取消需求).
        return applySchedulers(ApiClient.getService1().cancelRelease(id));
    }

    @Override
    Observable<String> closeDemand(String id) {
        // Confirms that the service is complete.
        return applySchedulers(ApiClient.getService1().confirmOrder(id));
    }

    @Override
    Observable<String> deleteDemand(String id) {
        // Goes to deleteEventList with the id alone, a different service call from deleteMyNeeds,
        // which goes through cancelRelease.
        return applySchedulers(ApiClient.getService1().deleteEventList(id));
    }

}
