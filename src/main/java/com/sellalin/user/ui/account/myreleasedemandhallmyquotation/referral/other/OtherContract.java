/*
 * Declares what the "other" referral screen needs. It has one submit request, a view callback for
 * its success and a hook for when it ends. OtherModel returns the raw response string as an
 * observable, and OtherModelImpl implements it. IOtherModel declares a parallel submit on
 * BaseModel.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;

public interface OtherContract {

    interface OtherView extends BaseView {
        void showSubmitLoading2();
        void onSubmitSuccess3(Object data);
    }

    abstract class OtherModel extends RxHelper {

       /**
        * This method is package-private, so subclasses that implement it must be in this package.
        */
       abstract rx.Observable<String> submitOtherConsultation(SubmitOtherReq submitOtherReq);

    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IOtherModel extends com.sellalin.user.base.BaseModel {
        abstract rx.Observable<String> submitOther(SubmitOtherReq other);
    }
}
