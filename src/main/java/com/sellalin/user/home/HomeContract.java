/*
 * Declares the two sides of the home screen's wiring. View2 lists what the screen must render, and
 * Presenter lists the network requests, which HomeModel implements. Each of the seven sections has
 * a show method that takes its parsed bean and a hide method that ends that section's loading
 * state.
 */
package com.sellalin.user.home;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.BannerBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DepartmentBean;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.EventBean;
import com.sellalin.user.bean.HomeRemindBean;
import com.sellalin.user.bean.MyDoctorBean;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.UpdateBean;
import com.sellalin.user.bean.UpdateReq;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    /**
     * Banners and departments arrive as lists, and the other sections arrive as single beans.
     */
    interface View2 extends BaseView {
        void showBanners(List<BannerBean> data);

        void hideBannerLoading();

        void showDepartments(List<DepartmentBean> data);

        void hideDepartmentLoading();

        void showMyDoctor(MyDoctorBean data);

        void hideMyDoctorLoading();

        void showEvent(EventBean data);

        void hideEventLoading();

        void showHomeRemind(HomeRemindBean data);

        void hideHomeRemindLoading();

        void showCurrentReminder(CurrentReminderBean data);

        void hideCurrentReminderLoading();

        void showUpdate(UpdateBean data);

        void hideUpdateLoading();
    }

    /**
     * The requests are package-private, so only classes in this package can implement or call
     * them. Each returns Observable<String>, which HomePresenter parses into the bean its view method
     * expects.
     */
    abstract class Presenter extends RxHelper {
        /**
         * Banners, events and home reminders need no request body, while the other four requests
         * take one.
         */
        abstract Observable<String> requestBanners();

        abstract Observable<String> requestDepartments(DoctorSearchReq req);

        abstract Observable<String> requestMyDoctor(MyDoctorReq req);

        abstract Observable<String> requestEvent();

        abstract Observable<String> requestHomeRemind();

        abstract Observable<String> requestCurrentReminder(DoctorReq req);

        /**
         * The update check uses the same contract as the content sections, so its result reaches
         * the screen through showUpdate like any other section.
         */
        abstract Observable<String> requestUpdate(UpdateReq req);

    }

}
