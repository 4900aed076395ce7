/*
 * Declares both sides of the inspection submit and cancel flow. One side is the view callbacks for
 * progress and results. The other is the abstract data operations, each returning an Observable of
 * the raw String response, which InspectModel implements.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.InspectReq;

import rx.Observable;

public interface InspectContract {
    interface InspectView extends BaseView{
        void showSubmitResult(Object result);

        void showCancelResult(Object result);

        void showCancelling();

        void showSubmitting();
    }

    abstract class InspectBasePresenter extends RxHelper{
        protected abstract Observable<String> submitInspect(InspectReq inspectReq);
        protected abstract Observable<String> cancelInspect(String inspectIds);
    }
}
