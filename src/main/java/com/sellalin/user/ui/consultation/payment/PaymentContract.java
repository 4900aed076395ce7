package com.sellalin.user.ui.consultation.payment;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.OrderDetailBean;

import rx.e_2;

public interface PaymentContract {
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

        void onSubmitResult(Result<Object> string, String flag);

        void onRequestFailed();

        void onRequestComplete();

        void showLoading();

        void hideLoading();
    }

    abstract class PaymentModel extends RxHelper {

        abstract e_2<String> resubmitOrder(String orderNo, SubmitOrderReq orderReq);

        abstract e_2<String> loadPayChannels();

        abstract e_2<String> createManagementOrder(String status, ManagementServerReq req);

        abstract e_2<String> cancelOrder(String orderReq);

        abstract e_2<String> submitAppointment(SubmitAppointment req, String wxPay);

        abstract e_2<String> createMonthOrder(String status, CreateOrderReq req);

        abstract e_2<String> submitOrder(String orderReq, SubmitOrderReq req);

    }

}
