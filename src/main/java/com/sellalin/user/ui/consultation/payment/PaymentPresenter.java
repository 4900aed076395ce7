/*
 * Starts payment, order and appointment requests through one PaymentApiImpl and routes the parsed
 * outcomes to the PaymentContract.PaymentView held by the base presenter. Each public method
 * subscribes a ResultSubscriber to one request and adds the subscription to the inherited
 * subscriptions collection. Each subscriber gets a Gson TypeToken for Result of the expected
 * payload. Its onRequestFinished calls the base version first and then one view method, and its
 * handleData passes the parsed payload to another view method. Some subscribers also read
 * result.code and result.msg to show a toast.
 */
package com.sellalin.user.ui.consultation.payment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.consultation.myappointment.appointbean.OrderDetailBean;
import com.sellalin.user.util.ToastUtil;

public class PaymentPresenter extends BasePresenterImpl<PaymentContract.PaymentView> {

    /**
     * Holds no state of its own, so all requests here share this single instance.
     */
    PaymentApiImpl paymentApi = new PaymentApiImpl();

    public void submitManagement(String version, ManagementServerReq managementServerReq) {
        // Adding the subscription to the inherited subscriptions collection leaves its lifetime to
        // the base presenter.
        subscriptions.add(paymentApi.createManagementOrder(version, managementServerReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The base onRequestFinished runs first and view.showEmptyState follows.
                        // The same order is used in every subscriber here.
                        view.showEmptyState();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // Only the base handling runs, with no extra check on result.code.
                        super.onResultReceived(result);

                    }

                    @Override
                    public void handleData(Object s) {

                        // The parsed payload goes to the view untyped as Object.
                        view.onOrderCreated(s);
                    }
                }));
    }

    public void createOrder(String version, CreateOrderReq createOrderReq) {
        subscriptions.add(paymentApi.createMonthOrder(version, createOrderReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // After the base handling, the view is told through onNetworkError.
                        view.onNetworkError();
                    }

                    @Override
                    public void handleData(Object orderNumber) {

                        // The order number arrives as an untyped Object and is passed on
                        // unchanged.
                        view.onOrderNumberReceived(orderNumber);
                    }
                }));
    }

    public void loadOrderDetail(String orderNo) {
        subscriptions.add(paymentApi.loadOrderDetail(orderNo)
                .subscribe(new ResultSubscriber<OrderDetailBean>(this, new TypeToken<Result<OrderDetailBean>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's onRequestFailed follows the base onRequestFinished.
                        view.onRequestFailed();
                    }

                    @Override
                    public void handleData(OrderDetailBean orderDetailBean) {
                        view.showOrderDetail(orderDetailBean);
                    }
                }));
    }

    /**
     * Unlike the other requests, this subscriber is built with false as a third argument. The
     * result is handled wholly in onResultReceived. Code 0 passes the raw result and type to
     * the view, and any other code shows result.msg as a toast. handleData stays empty, so the
     * view is never given the parsed data.
     */
    public void loadDataVersion(String type) {
        subscriptions.add(paymentApi.loadDataVersion()
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType(), false) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's dismissDialog runs after the base handling.
                        view.dismissDialog();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code==0){
                            view.onSubmitResult(result, type);

                        } else {
                            ToastUtil.showAppToast(result.msg);

                        }
                    }

                    @Override
                    public void handleData(Object clientActionResult) {

                    }
                }));
    }

    public void submitOrder(String version, SubmitOrderReq submitOrderReq) {
        subscriptions.add(paymentApi.submitOrder(version, submitOrderReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's showLoading runs after the base onRequestFinished.
                        view.showLoading();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // Only code 1 shows result.msg as a toast. Any other code adds nothing
                        // here beyond the base handling. For example, code 2 shows no toast.
                        if (result.code==1){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object clientActionResult) {
                        // The parsed payload is handed to startPaymentFlowScheduled, while
                        // submitOrderPayment uses startPaymentFlow instead.
                        view.startPaymentFlowScheduled(clientActionResult);
                    }
                }));
    }

    public void submitAppointment(SubmitAppointment submitAppointment, String version) {
        subscriptions.add(paymentApi.submitAppointment(submitAppointment, version)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's onRequestComplete follows the base onRequestFinished.
                        view.onRequestComplete();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // As in submitOrder, result.msg becomes a toast only when the code is
                        // exactly 1.
                        if (result.code==1){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object clientActionResult) {
                        // The parsed payload starts the appointment payment flow in the view.
                        view.startAppointmentPaymentFlow(clientActionResult);
                    }
                }));
    }

    /**
     * Resends the order through resubmitOrder. The view receives the parsed
     * data through startPaymentFlow.
     */
    public void submitOrderPayment(String version, SubmitOrderReq submitOrderReq) {
        subscriptions.add(paymentApi.resubmitOrder(version, submitOrderReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's hideLoading runs after the base onRequestFinished.
                        view.hideLoading();
                    }


                    @Override
                    public void onResultReceived(Result<Object> result) {
                        // Only the base handling runs. No code check or toast is added here.
                        super.onResultReceived(result);

                    }


                    @Override
                    public void handleData(Object clientActionResult) {
                        view.startPaymentFlow(clientActionResult);
                    }
                }));
    }
}
