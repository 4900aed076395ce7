/*
 * Turns the fragment's search calls into subscriptions. Each method asks SearchModelImpl for the
 * raw response, subscribes a ResultSubscriber given the Result type to parse, and adds the
 * subscription to the base class's compositeSubscription. Doctor and shop searches hand the parsed
 * data to the view in handleData. The combined search leaves handleData empty and forwards both
 * the Result and its data from onDataReceived. Every request's finish hook calls the base version
 * first and then stops the view's spinner.
 */
package com.sellalin.user.ui.home.search;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.AllSearchBean;
import com.sellalin.user.bean.AllShopSearchBean;
import com.sellalin.user.bean.DoctorSearchBean;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

public class SearchPresenter extends BasePresenterImpl<SearchContract.SearchView> {

    /**
     * Created in the constructor, so each presenter has its own model.
     */
    SearchModelImpl model;

    public SearchPresenter() {
        this.model = new SearchModelImpl();
    }

    /**
     * isLoading and the constant 1 go straight to ResultSubscriber; the fragment always passes
     * false.
     */
    public void searchDoctors(DoctorSearchReq req, boolean isLoading) {
        compositeSubscription.add(
                model.requestDoctors(req).subscribe(new ResultSubscriber<DoctorSearchBean>(this,
                        new TypeToken<Result<DoctorSearchBean>>() {
                        }.getType(), isLoading, 1) {
                    @Override
                    public void handleData(DoctorSearchBean bean) {
                        view.onDoctorSearchResult(bean);
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideDoctorLoading();
                    }
                })
        );
    }

    public void searchShops(DoctorSearchReq req, boolean isLoading) {
        compositeSubscription.add(
                model.requestShops(req).subscribe(new ResultSubscriber<AllShopSearchBean>(this,
                        new TypeToken<Result<AllShopSearchBean>>() {
                        }.getType(), isLoading, 1) {
                    @Override
                    public void handleData(AllShopSearchBean bean) {
                        view.onShopSearchResult(bean);
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideShopLoading();
                    }

                })
        );
    }

    public void searchAll(DoctorSearchReq req, boolean isLoading) {
        compositeSubscription.add(
                model.requestAll(req).subscribe(new ResultSubscriber<AllSearchBean>(this,
                        new TypeToken<Result<AllSearchBean>>() {
                        }.getType(), isLoading, 1) {
                    @Override
                    public void handleData(AllSearchBean bean) {

                    }

                    @Override
                    public void onDataReceived(Result<AllSearchBean> t, AllSearchBean dataClazz) {
                        super.onDataReceived(t, dataClazz);
                        view.onAllSearchResult(t, dataClazz);
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideLoading();
                    }

                })
        );
    }


}
