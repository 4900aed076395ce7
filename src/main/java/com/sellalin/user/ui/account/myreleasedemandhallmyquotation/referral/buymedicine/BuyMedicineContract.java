package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;

import rx.Observable;

/**
 * View callbacks and model requests for the medicine collection application screen.
 */
public interface BuyMedicineContract {
    interface BuyMedicineView extends BaseView {
        void showLoading();

        void hideLoading();
        /**
         * Delivered by submitRemark, which sends requestUploadedImage.
         */
        void onRemarkSuccess(Object result);

        void onBuyMedicineSuccess(Object result);
    }


    abstract class BuyMedicineModel extends RxHelper {
        //取药申请
        protected abstract Observable<String> requestBuyMedicine(BuyMedicineReq viewQuoteReq);
        protected abstract Observable<String> requestUploadedImage(String filenamePross);
    }

}
