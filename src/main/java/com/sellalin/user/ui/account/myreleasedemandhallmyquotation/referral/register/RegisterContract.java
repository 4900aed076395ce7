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
         * Both requests return rx.e_2 streams of the raw response string. The presenter parses
         * that string into Result.
         */
        protected abstract rx.e_2<String> requestRegister(RegisterReq req);

        protected abstract rx.e_2<String> requestDoctorName(String id);

    }

}
