/*
 * Defines the home screen's request and callback pairs. Each abstract model method returns an
 * Observable<String> for one backend call, and the view declares a matching success and fail
 * method for each. The presenter subscribes to a model method, turns the string into the typed
 * bean named in the success signature, and calls exactly one of the two view methods. Banner and
 * department data arrive as lists; the others arrive as single beans.
 */
package com.sellalin.user.ui.home;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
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

    // Model 的接口
    abstract  class IHomeBindModel extends BaseModel {
        abstract Observable<String> getDoctorList(MyDoctorReq reqNean);  //根据类型 请求 我的 距离的 不同的 医生

        //版本更新
        abstract Observable<String> getVersionUpdate( UpdateReq updateReq);
        //获取banner 跳转 信息
        abstract Observable<String> getBannerInfo( );
        //获取最新活动
        abstract Observable<String> getEventInfo();

        //获取科室信息
       abstract Observable<String> getDepartmentInfo(DoctorSearchReq reqNean);
        //获取最新提醒服药患者
        abstract Observable<String> getRecentReminder(DoctorReq reqNean);
        //获取首页 提醒信息
        abstract Observable<String> getHomeRemind( );

    }
    // View接口
    interface IHomeView extends BaseView {
        void getDoctorListSuccess(MyDoctorBean mMyDoctorBean);
        /**
         * Fail callbacks take no arguments, so the view learns only that the request did not
         * succeed, never why.
         */
        void getDoctorListFail();

        void getVersionUpdateSuccess(UpdateBean mUpdateBean);  //更新
        void getVersionUpdateFail();

        void getBannerSuccess(List<BannerBean>  mBannerBeans);
        void getBannerFail();

        void getEventSuccess(EventBean mEventBean);
        void getEventFail();


        void getAppDepartmentSuccess(List<DepartmentBean> departmentBeans);  //科室list
        void getAppDepartmentFail();


        void getRecentReminderSuccess(CurrentReminderBean mCurrentReminderBean);  //最新提醒
        void getRecentReminderFail();

        void getHomeRemindSuccess(HomeRemindBean  mHomeRemindBean);  //提醒信息
        void getHomeRemindFail();


    }

}
