/*
 * Declares the contract between the coupon page and its data layer. The view hides its refresh
 * spinner and shows a loaded list, and the model classes expose coupon requests as Observables of
 * raw response text.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.bean.CouponReq;

import java.util.List;

import rx.Observable;

public interface CouponContract {
    interface CouponView extends BaseView {
        void hideRefresh();

        void showCoupons(List<CouponListInfo> listBeans);
    }

    abstract class CouponModel extends RxHelper {
        abstract Observable<String> fetchCoupons(CouponReq req);
    }

    abstract class ICouponBindModel extends BaseModel {
        abstract Observable<String> getCouponList(CouponReq req);
    }

}
