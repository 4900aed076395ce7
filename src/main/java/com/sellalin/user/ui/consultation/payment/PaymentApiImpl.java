package com.sellalin.user.ui.consultation.payment;

import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

/**
 * Each method wraps one call on ApiClient.getService1() in applySchedulers and returns it. The
 * class has no fields, so one instance can serve a presenter for its whole life.
 */
public class PaymentApiImpl extends PaymentContract.PaymentModel {
    @Override
    e_2<String> createManagementOrder(String appointId, ManagementServerReq managementServerReq) {
        return applySchedulers(ApiClient.getService1().createManagementOrder(appointId, managementServerReq));
    }

    @Override
    e_2<String> createMonthOrder(String subject, CreateOrderReq createOrderReq) {
        return applySchedulers(ApiClient.getService1().createMonthOrder(subject, createOrderReq));
    }

    @Override
    e_2<String> cancelOrder(String subject) {
        return applySchedulers(ApiClient.getService1().getOrderDetail(subject));
    }

    @Override
    e_2<String> loadPayChannels() {
        return applySchedulers(ApiClient.getService1().getPayChannels());
    }

    @Override
    e_2<String> submitOrder(String orderPayId, SubmitOrderReq submitOrderReq) {
        submitOrderReq.toString();
        return applySchedulers(ApiClient.getService1().submitOrder(orderPayId, submitOrderReq));
    }

    @Override
    e_2<String> submitAppointment(SubmitAppointment submitAppointment, String url) {
        submitAppointment.toString();
        return applySchedulers(ApiClient.getService1().submitAppointment(submitAppointment, url));
    }

    /**
     * Takes the same arguments in the same order as submitOrder. PaymentPresenter reaches it
     * through submitOrderPayment, where the pay argument becomes orderPayId.
     */
    @Override
    e_2<String> resubmitOrder(String orderPayId, SubmitOrderReq submitOrderReq) {
        return applySchedulers(ApiClient.getService1().resubmitOrder(orderPayId, submitOrderReq));
    }
}
