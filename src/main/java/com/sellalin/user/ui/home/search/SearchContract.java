/*
 * Groups the search screen's three parts. The view receives doctor, shop and combined results and
 * hides its loading indicators. One model is Rx-based and issues the three searches as
 * Observable<String> streams. The other is BaseModel-based and has three matching request methods.
 * Every model method takes the same DoctorSearchReq, so one request type carries all three
 * searches. The presenter drives the Rx model and calls back into the view.
 */
package com.sellalin.user.ui.home.search;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.AllSearchBean;
import com.sellalin.user.bean.AllShopSearchBean;
import com.sellalin.user.bean.DoctorSearchBean;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.Result;

import rx.Observable;

public interface SearchContract {

    /**
     * Each result callback pairs with one search kind; hideLoading, hideDoctorLoading and
     * hideShopLoading pair with the combined, doctor and shop searches.
     */
    interface SearchView extends BaseView {
        /**
         * 搜索结果成功
         *
         * @param searchBean
         */
        void onDoctorSearchResult(DoctorSearchBean searchBean);

        /**
         * 搜索结果成功
         *
         * @param shopBean
         */
        void onShopSearchResult(AllShopSearchBean shopBean);

        /**
         * 搜索结果成功
         *
         * @param searchBean
         */
        void onAllSearchResult(Result<AllSearchBean> result, AllSearchBean searchBean);

        void hideLoading();

        void hideDoctorLoading();

        void hideShopLoading();

    }

    /**
     * Results arrive as raw String bodies; the presenter's subscriber is given the type to parse
     * them into.
     */
    abstract class SearchModel extends RxHelper {
        /**
         * 搜索
         *
         * @param req
         * @return
         */
        abstract Observable<String> requestDoctors(DoctorSearchReq req);

        /**
         * 搜索
         *
         * @param req
         * @return
         */
        abstract Observable<String> requestAll(DoctorSearchReq req);

        /**
         * 搜索
         *
         * @param req
         * @return
         */
        abstract Observable<String> requestShops(DoctorSearchReq req);
    }

    /** Model of the v1 stack (http.RetrofitUtils), implemented by SearchModel. */
    abstract class ISearchBindModel extends BaseModel {
        abstract Observable<String> getSearchDoctorList(DoctorSearchReq data);

        abstract Observable<String> getSearchShopList(DoctorSearchReq data);

        abstract Observable<String> getSearchList(DoctorSearchReq data);
    }
}
