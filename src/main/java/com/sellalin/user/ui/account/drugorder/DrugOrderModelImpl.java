/*
 * Supplies DrugOrderPresenter with network calls. Each method forwards its argument to the
 * matching endpoint on ApiClient.getService1() and passes the resulting Observable<String> through
 * the inherited applySchedulers before returning it.
 */
package com.sellalin.user.ui.account.drugorder;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class DrugOrderModelImpl extends DrugOrderContract.DrugOrderModel {
    @Override
    Observable<String> requestDeleteOrder(String orderNo) {
        // The service is fetched again on every call; this class keeps no reference to it.
        return applySchedulers(ApiClient.getService1().deleteDrugOrder(orderNo));
    }

    @Override
    Observable<String> requestCancelOrder(String orderNo) {
        return applySchedulers(ApiClient.getService1().cancelDrugOrder(orderNo));
    }

    @Override
    Observable<String> requestConfirmReceipt(String orderNo) {
        return applySchedulers(ApiClient.getService1().confirmDrugOrderReceipt(orderNo));
    }

    @Override
    Observable<String> requestLogisticsDetails(String orderNo) {
        return applySchedulers(ApiClient.getService1().getLogisticsDetails(orderNo));
    }

    @Override
    Observable<String> requestLogistics(String orderNo) {
        return applySchedulers(ApiClient.getService1().getLogisticsList(orderNo));
    }

    @Override
    Observable<String> requestPrescriptions(String orderNo) {
        return applySchedulers(ApiClient.getService1().getOrderPrescriptions(orderNo));
    }

    @Override
    Observable<String> requestDrugOrders(DoctorReq doctorReq) {
        // The order list comes from the getMyPrescribe endpoint, which takes the whole DoctorReq
        // rather than an order number.
        return applySchedulers(ApiClient.getService1().getMyPrescribe(doctorReq));
    }

}
