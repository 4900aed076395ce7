package com.sellalin.user.ui.account.drugorder;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

/**
 * Every request goes through applySchedulers on getService1(). New requests should follow the same
 * pattern so all calls are wrapped alike.
 */
public class DrugOrderModelImpl extends DrugOrderContract.DrugOrderModel {
    @Override
    e_2<String> requestCancelOrder(String orderNo) {
        return applySchedulers(ApiClient.getService1().cancelDrugOrder(orderNo));
    }

    @Override
    e_2<String> requestPayOrder(String orderNo) {
        return applySchedulers(ApiClient.getService1().payDrugOrder(orderNo));
    }

    @Override
    e_2<String> requestConfirmReceipt(String orderNo) {
        return applySchedulers(ApiClient.getService1().confirmDrugOrderReceipt(orderNo));
    }

    @Override
    e_2<String> requestLogisticsDetails(String orderNo) {
        return applySchedulers(ApiClient.getService1().getLogisticsDetails(orderNo));
    }

    @Override
    e_2<String> requestLogistics(String orderNo) {
        return applySchedulers(ApiClient.getService1().getLogisticsList(orderNo));
    }

    @Override
    e_2<String> requestUrge(String orderNo) {
        return applySchedulers(ApiClient.getService1().urgeDrugOrder(orderNo));
    }

    @Override
    e_2<String> requestDrugOrders(DoctorReq doctorReq) {
        return applySchedulers(ApiClient.getService1().getDrugOrderList(doctorReq));
    }

}
