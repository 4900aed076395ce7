package com.sellalin.user.ui.home.city;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CityListBean;
import com.sellalin.user.bean.CityReq;

import rx.e_2;

public interface CityContract {
    abstract class CityModel extends RxHelper{
        /**
         * Returns the raw response string. Parsing into CityListBean happens in the presenter's
         * subscriber.
         */
        abstract e_2<String> requestCityList(CityReq req);
    }

    interface CityView extends BaseView {
        /**
         * flag true carries the full city list, and false carries search results.
         */
        void showCityList(CityListBean bean, boolean flag);

        void onRequestFinished();
    }
}
