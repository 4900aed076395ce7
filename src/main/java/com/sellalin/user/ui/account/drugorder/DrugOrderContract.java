/*
 * Declares the contract for the drug order screens. It names the view callbacks a presenter may
 * invoke and two abstract model shapes whose methods each return an Observable<String> for one
 * order action. DrugOrderModelImpl in this package extends DrugOrderModel. IDrugOrderModel sits on
 * BaseModel and declares a parallel set of methods keyed by order id or logistics number.
 */
package com.sellalin.user.ui.account.drugorder;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.Result;

import java.util.List;

import rx.Observable;

public interface DrugOrderContract {
    /**
     * The methods named with Start are called by DrugOrderPresenter from onRequestFinished, so
     * implementations should treat them as end-of-request hooks rather than as start notices.
     */
    interface DrugOrderView extends BaseView {

        void onRequestStart();
        void onDeleteOrderStart();
        void onCancelStart();
        void onCancelSuccess(Object result);
        void onDeleteOrderSuccess(Object result);
        void onLogisticsDetailLoaded(List<LogisticsDetailBean> logisticsDetailBeans);
        void onLogisticsLoaded(Result<List<LogisticsBean>> result);
        void onDrugOrdersLoaded(List<DrugOrderBean> drugOrderBeans);
        void onLoadError();
        void onConfirmStart();
        void onConfirmSuccess(Object result);
        void onLogisticsDetailStart();
        void onDrugOrdersStart();

        void showPrescriptions(Result<Object> result);
    }

    /**
     * Its methods are package-private abstract, so only classes in this package can implement or
     * call them. Each takes an order number, or the list request, and returns the response as a
     * stream of strings.
     */
    abstract class DrugOrderModel extends RxHelper{
        abstract Observable<String> requestDeleteOrder(String orderNo);
        abstract Observable<String> requestCancelOrder(String orderNo);
        abstract Observable<String> requestConfirmReceipt(String orderNo);
        abstract Observable<String> requestLogisticsDetails(String orderNo);
        abstract Observable<String> requestLogistics(String orderNo);
        abstract Observable<String> requestPrescriptions(String orderNo);
        abstract Observable<String> requestDrugOrders(DoctorReq doctorReq);
    }

    abstract class IDrugOrderModel extends BaseModel {
        abstract Observable<String> getDrugOrderList(DoctorReq req);
        abstract Observable<String> getLogisticsDetail(String logisticsNo);
        abstract Observable<String> getCancelOrder(String orderId);
        abstract Observable<String> deleteOrder(String orderId);
        abstract Observable<String> getConfirmReceipt(String orderId);
        abstract Observable<String> getPresList(String orderId);
        abstract Observable<String> getOrderLogistics(String orderId);
    }
}
