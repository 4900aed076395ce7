/*
 * Implements the drug-order model contract with one-line methods, each obtaining an
 * Observable<String> from RetrofitUtils.getService() and returning it wrapped by io_main. The
 * class keeps no fields and its methods share no state, so they can be called independently and in
 * any order.
 */
package com.sellalin.user.ui.account.drugorder;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class DrugOrderModel extends DrugOrderContract.IDrugOrderModel {
    @Override
    Observable<String> getDrugOrderList(DoctorReq req) {
        return io_main(RetrofitUtils.getService().
                getPersonDrugOrder(req));
    }

    @Override
    Observable<String> getLogisticsDetail(String logisticsNo) {
        return io_main(RetrofitUtils.getService().
                getLogisticsDetail(logisticsNo));
    }

    @Override
    Observable<String> getCancelOrder(String orderId) {
        return io_main(RetrofitUtils.getService().
                cancelOrder(orderId));
    }

    @Override
    Observable<String> deleteOrder(String orderId) {
        return io_main(RetrofitUtils.getService().
                deleteOrder(orderId));
    }

    @Override
    Observable<String> getConfirmReceipt(String orderId) {
        return io_main(RetrofitUtils.getService().
                getConfirmReceipt(orderId));
    }

    @Override
    Observable<String> getPresList(String orderId) {
        return io_main(RetrofitUtils.getService().
                getPresList(orderId));
    }

    @Override
    Observable<String> getOrderLogistics(String orderId) {
        return io_main(RetrofitUtils.getService().
                getOrderLogistics(orderId));
    }
}
