/*
 * Forwards each payment-screen request to the service from ApiClient.getService1() and passes the
 * returned Observable of String through applySchedulers before handing it back. PaymentPresenter
 * subscribes to these Observables and parses the raw strings into Result objects. No state is kept
 * between calls, so they can be made in any order.
 */
package com.sellalin.user.ui.consultation.payment;

import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class PaymentApiImpl extends PaymentContract.PaymentModel {
    @Override
    Observable<String> createManagementOrder(String version, ManagementServerReq managementServerReq) {
        return applySchedulers(ApiClient.getService1().createManagementOrder(version, managementServerReq));
    }

    @Override
    Observable<String> createMonthOrder(String version, CreateOrderReq createOrderReq) {
        return applySchedulers(ApiClient.getService1().createMonthOrder(version, createOrderReq));
    }

    @Override
    Observable<String> loadOrderDetail(String orderNo) {
        return applySchedulers(ApiClient.getService1().getOrderDetail(orderNo));
    }

    @Override
    Observable<String> loadDataVersion() {
        return applySchedulers(ApiClient.getService1().apiCheck());
    }

    @Override
    Observable<String> submitOrder(String version, SubmitOrderReq submitOrderReq) {
        // The string returned by toString is discarded; the request object is sent unchanged.
        submitOrderReq.toString();
        return applySchedulers(ApiClient.getService1().submitOrder(version, submitOrderReq));
    }

    @Override
    Observable<String> submitAppointment(SubmitAppointment submitAppointment, String version) {
        submitAppointment.toString();
        return applySchedulers(ApiClient.getService1().submitAppointment(submitAppointment, version));
    }

    /**
     * Takes the same arguments in the same order as submitOrder. PaymentPresenter reaches it
     * through submitOrderPayment.
     */
    @Override
    Observable<String> resubmitOrder(String version, SubmitOrderReq submitOrderReq) {
        return applySchedulers(ApiClient.getService1().resubmitOrder(version, submitOrderReq));
    }
}
