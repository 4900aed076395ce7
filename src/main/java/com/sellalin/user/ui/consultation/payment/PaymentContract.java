/*
 * Defines what the payment screen and its data layer expose to each other. PaymentView lists the
 * callbacks the screen implements. PaymentModel and IPaymentModel each declare seven operations,
 * and every operation returns an RxJava Observable of String.
 */
package com.sellalin.user.ui.consultation.payment;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.OrderDetailBean;

import rx.Observable;

public interface PaymentContract {
    /**
     * PaymentMethodActivity implements this interface. Several callbacks take a plain Object, so
     * the activity reads named fields by converting the object to JSON with Gson and then parsing
     * it into a JSONObject.
     */
    interface PaymentView extends BaseView {

        void startPaymentFlow(Object result);

        void showEmptyState();

        void showOrderDetail(OrderDetailBean data);

        void startPaymentFlowScheduled(Object alipay);

        void startAppointmentPaymentFlow(Object alipay);

        void onOrderNumberReceived(Object string);

        void onOrderCreated(Object string);

        void dismissDialog();

        void onNetworkError();

        /**
         * The activity compares flag against "create" and treats every other value as its submit
         * step.
         */
        void onSubmitResult(Result<Object> string, String flag);

        void onRequestFailed();

        void onRequestComplete();

        void showLoading();

        void hideLoading();
    }

    /**
     * Every operation except loadDataVersion and loadOrderDetail takes a version string.
     * submitAppointment takes it as the last argument; the others take it first.
     */
    abstract class PaymentModel extends RxHelper {

        abstract Observable<String> resubmitOrder(String version, SubmitOrderReq orderReq);

        abstract Observable<String> loadDataVersion();

        abstract Observable<String> createManagementOrder(String version, ManagementServerReq req);

        abstract Observable<String> loadOrderDetail(String orderNo);

        abstract Observable<String> submitAppointment(SubmitAppointment req, String version);

        abstract Observable<String> createMonthOrder(String version, CreateOrderReq req);

        abstract Observable<String> submitOrder(String version, SubmitOrderReq req);

    }

    /**
     * Its seven signatures match PaymentModel's parameter types one for one, under different
     * names. Here too, only submitAppointment puts the version after the request.
     */
    abstract class IPaymentModel extends BaseModel {

        abstract Observable<String> getCreateOrderInfo(String version, CreateOrderReq req);

        abstract Observable<String> getSubmitOrder(String version, SubmitOrderReq req);

        abstract Observable<String> submitAppointment(SubmitAppointment appointment, String version);

        abstract Observable<String> getOrderDetailInfo(String payCode);

        abstract Observable<String> getRequestVersion();

        abstract Observable<String> createManagerServerOrder(String version, ManagementServerReq req);

        abstract Observable<String> submitManagerServerOrder(String version, SubmitOrderReq req);
    }

}
