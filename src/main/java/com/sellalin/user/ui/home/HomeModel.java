/*
 * Implements the home model by forwarding each request bean, or no argument, straight to the
 * matching RetrofitUtils.getService() call. It passes the result through the inherited io_main
 * helper. Unlike the find-doctor model, it sends request beans directly instead of building a
 * parameter map.
 */
package com.sellalin.user.ui.home;

import android.util.Log;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class HomeModel extends HomeContract.IHomeBindModel
{

    //获取 我的  各种信息
    @Override
    Observable<String> getDoctorList(MyDoctorReq reqNean) {
        // Logs the request's toString, so a null reqNean throws NullPointerException here before
        // any call is made.
        Log.i("lyh123",reqNean.toString());
        return io_main(RetrofitUtils.getService().getDoctorList(reqNean));
    }
    //版本更新
    @Override
    Observable<String> getVersionUpdate(UpdateReq reqNean) {
        return io_main(RetrofitUtils.getService().getVersionUpdate(reqNean));
    }

    //获取banner 跳转 信息
    @Override
    Observable<String> getBannerInfo() {
        return io_main(RetrofitUtils.getService().getBannerInfo());
    }

    //获取最新活动
    @Override
    Observable<String> getEventInfo() {
        return io_main(RetrofitUtils.getService().getEventsInfo());
    }

    //获取科室信息
    @Override
    Observable<String> getDepartmentInfo(DoctorSearchReq req) {
        return io_main(RetrofitUtils.getService().getDepartmentInfo(req));
    }


    @Override
    Observable<String> getRecentReminder(DoctorReq reqNean) {
        // Same logging as getDoctorList, so reqNean must be non-null; the request goes to the
        // getRecentPatientReminded endpoint.
        Log.i("lyh12345",reqNean.toString());
        return io_main(RetrofitUtils.getService().getRecentPatientReminded(reqNean));
    }

    //获取首页 提醒信息
    @Override
    Observable<String> getHomeRemind() {
        return io_main(RetrofitUtils.getService().getHomeInfo());
    }
}
