package com.sellalin.user.ui.account.drugorder;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.Result;

import java.util.List;

import rx.e_2;

/**
 * Pairs the drug-order screens' view callbacks with the model requests that feed them.
 */
public interface DrugOrderContract {
    /**
     * Implementers must provide every callback, even ones their screen never triggers, so empty
     * overrides are expected.
     */
    interface DrugOrderView extends BaseView {

        void onRequestStart();
        void onCancelStart();
        void onPayStart();
        void onPaySuccess(Object result);
        void onCancelSuccess(Object result);
        void onLogisticsDetailLoaded(List<LogisticsDetailBean> logisticsDetailBeans);
        void onLogisticsLoaded(Result<List<LogisticsBean>> result);
        void onDrugOrdersLoaded(List<DrugOrderBean> drugOrderBeans);
        void onLoadError();
        void onConfirmStart();
        void onConfirmSuccess(Object result);
        void onLogisticsDetailStart();
        void onDrugOrdersStart();

        void onUrgeSuccess(Result<Object> result);
    }

    /**
     * Every request takes the order number except the list request, which takes a DoctorReq. All
     * return String responses, and the presenter supplies the target type for each.
     */
    abstract class DrugOrderModel extends RxHelper{
        abstract e_2<String> requestCancelOrder(String orderNo);
        abstract e_2<String> requestPayOrder(String orderNo);
        abstract e_2<String> requestConfirmReceipt(String orderNo);
        abstract e_2<String> requestLogisticsDetails(String orderNo);
        abstract e_2<String> requestLogistics(String orderNo);
        abstract e_2<String> requestUrge(String orderNo);
        abstract e_2<String> requestDrugOrders(DoctorReq doctorReq);
    }
}
