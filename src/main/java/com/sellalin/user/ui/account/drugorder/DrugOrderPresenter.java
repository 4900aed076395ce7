/*
 * Turns requests from the drug order views into network calls and routes the answers back to the
 * attached view. Each public method takes an Observable from DrugOrderModelImpl and subscribes a
 * ResultSubscriber built with a Gson TypeToken for the expected Result shape. It then adds the
 * subscription to the inherited subscriptions collection. Delete, cancel, confirm, prescriptions
 * and the logistics list check result.code, forwarding on 0 and toasting result.msg otherwise. The
 * order list and logistics details arrive only through handleData. Every subscriber also calls one
 * of the view's Start methods from onRequestFinished, after the base handling.
 */
package com.sellalin.user.ui.account.drugorder;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;

import java.util.List;

public class DrugOrderPresenter extends BasePresenterImpl<DrugOrderContract.DrugOrderView> {

    /**
     * The model holds no state of its own, so one instance serves every call and each call starts
     * a fresh request.
     */
    DrugOrderModelImpl model = new DrugOrderModelImpl();

    public void deleteOrder(String orderNo) {
        // The anonymous TypeToken subclass is how Gson keeps the generic type Result<Object> at
        // runtime; it is handed to the subscriber together with this presenter.
        subscriptions.add(model.requestDeleteOrder(orderNo)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        // The super call runs first, so the base subscriber finishes its own
                        // handling before the view's onDeleteOrderStart runs.
                        super.onRequestFinished();
                        view.onDeleteOrderStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // Code 0 is the success case; a response with code 1, for example, shows
                        // its msg as a toast and the view gets no success callback from this path.
                        if (result.code == 0) {
                            // onDeleteOrderSuccess may get the whole Result from here or the bare
                            // data from handleData below, so implementers must accept either.
                            view.onDeleteOrderSuccess(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object orderBeans) {
                        view.onDeleteOrderSuccess(orderBeans);
                    }
                }));
    }
    /**
     * Same pattern as deleteOrder: finish calls onCancelStart, and success may arrive as the
     * Result or as the bare data.
     */
    public void cancelOrder(String orderNo) {
        subscriptions.add(model.requestCancelOrder(orderNo)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onCancelStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 0) {
                            view.onCancelSuccess(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object orderBeans) {
                        view.onCancelSuccess(orderBeans);
                    }
                }));
    }
    /**
     * Receipt confirmation has the same shape as cancelOrder; only the endpoint and the two view
     * callbacks differ.
     */
    public void confirmReceipt(String orderNo) {
        subscriptions.add(model.requestConfirmReceipt(orderNo)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onConfirmStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 0) {
                            view.onConfirmSuccess(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object dbt) {
                        view.onConfirmSuccess(dbt);
                    }
                }));
    }

    /**
     * Prescriptions reach the view only as the whole Result through showPrescriptions, since
     * handleData is left empty; the finish hook reuses onRequestStart.
     */
    public void loadPrescriptions(String orderNo){
        subscriptions.add(model.requestPrescriptions(orderNo)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onRequestStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code == 0) {
                            view.showPrescriptions(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object beans) {
                    }
                }));
    }

    /**
     * isShow is passed to the three-argument ResultSubscriber constructor, unlike every other call
     * here, which uses the two-argument form.
     */
    public void loadDrugOrders(DoctorReq doctorReq, boolean isShow) {
        subscriptions.add(model.requestDrugOrders(doctorReq)
                .subscribe(new ResultSubscriber<List<DrugOrderBean>>(this,
                        new TypeToken<Result<List<DrugOrderBean>>>() {
                        }.getType(), isShow) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onDrugOrdersStart();
                    }

                    @Override
                    public void handleData(List<DrugOrderBean> beans) {
                        view.onDrugOrdersLoaded(beans);
                    }
                }));
    }
    /**
     * Logistics details follow the order list pattern: the parsed list goes to
     * onLogisticsDetailLoaded through handleData, and onLogisticsDetailStart runs when the request
     * finishes.
     */
    public void loadLogisticsDetails(String orderNo) {
        subscriptions.add(model.requestLogisticsDetails(orderNo)
                .subscribe(new ResultSubscriber<List<LogisticsDetailBean>>(this,
                        new TypeToken<Result<List<LogisticsDetailBean>>>() {
                        }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onLogisticsDetailStart();
                    }

                    @Override
                    public void handleData(List<LogisticsDetailBean> beans) {
                        view.onLogisticsDetailLoaded(beans);
                    }
                }));
    }
    /**
     * Unlike the details load, the logistics list is delivered as the whole Result through
     * onLogisticsLoaded when code is 0. The view reads result.data itself and handleData stays
     * empty. The finish hook shares onRequestStart with loadPrescriptions.
     */
    public void loadLogistics(String orderNo) {
        subscriptions.add(model.requestLogistics(orderNo)
                .subscribe(new ResultSubscriber<List<LogisticsBean>>(this,
                        new TypeToken<Result<List<LogisticsBean>>>() {
                        }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onRequestStart();
                    }

                    @Override
                    public void onResultReceived(Result<List<LogisticsBean>> result) {
                        super.onResultReceived(result);
                        if (result.code == 0) {
                            view.onLogisticsLoaded(result);
                        } else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(List<LogisticsBean> beans) {
                    }
                }));
    }

}
