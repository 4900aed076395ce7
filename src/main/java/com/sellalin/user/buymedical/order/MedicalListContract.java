/*
 * Declares the view and the abstract model for the medical list screen: loading a list of
 * MedicalListV3Bean for a MyYwMoreReq and submitting a BuyShopBean purchase. Model methods yield
 * the raw response as an Observable<String> for MedicalListPresenter to parse.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

import rx.Observable;

public interface MedicalListContract {

    interface MedicalListView extends BaseView {
        void showMedicalList(List<MedicalListV3Bean> list);
        void showOrderDetail(OrderBean bean);
        void showLoading();

        /**
         * Receives the whole Result, while showOrderDetail gets only the OrderBean.
         */
        void onSubmitResult(Result<OrderBean> data);
    }

    abstract class MedicalListModel extends RxHelper {
        abstract Observable<String> loadMedicalList(MyYwMoreReq req);
        abstract Observable<String> submitBuyShop(String version, BuyShopBean shopBean);
    }
}
