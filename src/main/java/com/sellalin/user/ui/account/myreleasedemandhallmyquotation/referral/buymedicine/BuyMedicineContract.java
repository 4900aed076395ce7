/*
 * Declares the contract for one screen. It lists the callbacks a view must provide for its loading
 * state and request results, and two abstract model bases whose methods return Observables of raw
 * response strings.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;

import rx.Observable;

public interface BuyMedicineContract {
    interface BuyMedicineView extends BaseView {
        void showLoading();

        void hideLoading();
        /**
         * Called with the parsed data of a successful image upload;
         * BuyMedicinePresenter.submitRemark triggers it.
         */
        void onRemarkSuccess(Object result);

        /**
         * Called with the parsed data of a successful submit from
         * BuyMedicinePresenter.submitBuyMedicine.
         */
        void onBuyMedicineSuccess(Object result);
    }


    abstract class BuyMedicineModel extends RxHelper {
        //取药申请
        protected abstract Observable<String> requestBuyMedicine(BuyMedicineReq viewQuoteReq);
        protected abstract Observable<String> requestUploadedImage(String filenamePross);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IBuyMedicineModel extends com.sellalin.user.base.BaseModel {
        protected abstract Observable<String> bugdrugAdd(BuyMedicineReq buyMedicineReq);
        protected abstract Observable<String> regisPatient(String regisPatientReq);
    }
}
