/*
 * Exposes seven payment-related service calls, each passing its arguments to the Retrofit service
 * from RetrofitUtils and returning the call wrapped by io_main. Five take a version string along
 * with the request, getOrderDetailInfo takes only a pay code, and getRequestVersion takes nothing.
 */
package com.sellalin.user.ui.consultation.payment;

import android.util.Log;

import com.sellalin.user.bean.CreateOrderReq;
import com.sellalin.user.bean.ManagementServerReq;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.bean.SubmitOrderReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class PaymentModel extends PaymentContract.IPaymentModel {
    @Override
    Observable<String> getCreateOrderInfo(String version, CreateOrderReq req) {
        return io_main(RetrofitUtils.getService().getCreateOrder(version,req));
    }

    @Override
    Observable<String> getSubmitOrder(String version, SubmitOrderReq req) {
        // Logs the submit request's string form at info level before sending. The two create calls
        // are not logged.
        Log.i("lyh",req.toString());
        return io_main(RetrofitUtils.getService().getSubmitOrder(version,req));
    }

    @Override
    Observable<String> submitAppointment(SubmitAppointment appointment, String version) {
        Log.i("lyh",appointment.toString());
        // Argument order is appointment then version, the reverse of the version-first calls; keep it
        // matching the service method.
        return io_main(RetrofitUtils.getService().submitAppointment(appointment,version));
    }

    @Override
    Observable<String> getOrderDetailInfo(String mPayCode) {
        return io_main(RetrofitUtils.getService().getOrderDetailInfo(mPayCode));
    }

    @Override
    Observable<String> getRequestVersion() {
        return io_main(RetrofitUtils.getService().getRequestVersion());
    }

    /**
     * Uses ManagementServerReq rather than CreateOrderReq and calls the management-server create
     * endpoint.
     */
    @Override
    Observable<String> createManagerServerOrder(String version, ManagementServerReq req) {
        return io_main(RetrofitUtils.getService().createManagementServerOrder(version,req));
    }

    /**
     * Takes the same SubmitOrderReq as getSubmitOrder but calls the management-server submit
     * endpoint.
     */
    @Override
    Observable<String> submitManagerServerOrder(String version, SubmitOrderReq req) {
        return io_main(RetrofitUtils.getService().submitManagementServerOrder(version,req));
    }

}
