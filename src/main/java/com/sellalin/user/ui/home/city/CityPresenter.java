package com.sellalin.user.ui.home.city;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CityListBean;
import com.sellalin.user.bean.CityReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

/**
 * Fetches a city list and passes the parsed CityListBean to the view together with the caller's
 * flag.
 */
public class CityPresenter extends BasePresenterImpl<CityContract.CityView> {
    CityRemoteModel model = new CityRemoteModel();

    public void loadCityList(CityReq req,boolean flag) {
        // The subscription is kept in subscriptions; the TypeToken tells ResultSubscriber to parse
        // the raw string as Result<CityListBean>, and flag goes to it and is also captured for
        // handleData.
        subscriptions.add(model.requestCityList(req).subscribe(new ResultSubscriber<CityListBean>(this, new TypeToken<Result<CityListBean>>() {
        }.getType(),flag) {

            @Override
            public void onRequestFinished() {
                // The base handling runs before the view is told that the request ended.
                super.onRequestFinished();
                view.onRequestFinished();
            }

            @Override
            public void handleData(CityListBean bean) {
                view.showCityList(bean, flag);
            }
        }));
    }
}
