package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq;

public interface RegisterContract {

    /**
     * The two Loading callbacks are called when a request finishes, not when it starts.
     */
    interface RegisterView extends BaseView {
        void showRegisterResult(Object result);

        void showRegisterLoading();

        void showDoctorName(Object o);

        void showDoctorNameLoading();
    }

    abstract class RegisterModelBase extends RxHelper {

        /**
         * Both requests return rx.Observable streams of the raw response string. The presenter parses
         * that string into Result.
         */
        protected abstract rx.Observable<String> requestRegister(RegisterReq req);

        protected abstract rx.Observable<String> requestDoctorName(String id);

    }

}
