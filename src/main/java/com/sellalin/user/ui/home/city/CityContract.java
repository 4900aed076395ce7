/*
 * Groups the model and view types for the city screen: models return the server reply as a raw
 * string Observable, and the view receives the parsed list with a flag that tells the full list
 * from a search.
 */
package com.sellalin.user.ui.home.city;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CityListBean;
import com.sellalin.user.bean.CityReq;

import rx.Observable;

public interface CityContract {
    abstract class CityModel extends RxHelper{
        abstract Observable<String> requestCityList(CityReq req);
    }

    /** Model of the v1 stack (http.RetrofitUtils), implemented by CityModel. */
    abstract class ICityBindModel extends BaseModel {
        abstract Observable<String> getCityList(CityReq data);
    }

    interface CityView extends BaseView {
        void showCityList(CityListBean bean, boolean flag);

        void onRequestFinished();
    }
}
