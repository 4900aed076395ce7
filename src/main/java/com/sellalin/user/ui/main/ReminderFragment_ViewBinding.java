/*
 * Binds a fragment to its inflated layout with ButterKnife's helpers. The constructor looks up
 * each view by resource id, stores typed views in the fragment's fields, and gives the clickable
 * views debounced listeners that forward to the fragment's handler methods. The binding keeps the
 * fragment and every clickable view so that unbind can later detach the listeners and clear the
 * fragment's fields. unbind may run only once per binding, after the constructor has finished.
 */
package com.sellalin.user.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ring.CircleProgress;
import com.sellalin.user.R;
import com.youth.banner.Banner;

public class ReminderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so a null value means the bindings are
     * already cleared and a second unbind call throws.
     */
    private ReminderFragment target;
    /**
     * These views are kept only so unbind can remove their click listeners; the fragment has no
     * field for most of them.
     */
    private View viewMoreData;
    private View viewCloudDrug;
    private View viewMyCare;
    private View viewPublishNeeds;
    private View viewNewDoctor;
    private View viewScan;
    private View viewMyDoctor;
    private View viewMedicine;
    private View viewHistory;
    private View viewWdYw;
    private View viewXx;
    private View viewXx1;
    private View viewAddCar;
    private View viewReleaseRequirements;

    /**
     * source must be the root of a layout that holds every id below; a missing view or one of the
     * wrong type fails the whole binding at that lookup, and nothing after it is bound.
     */
    @UiThread
    public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
        this.target = target;

        // The quoted string is used only to name the member in the error raised when the lookup
        // fails.
        target.rcMedical = Utils.findRequiredViewAsType(source, R.id.rc_medical_list, "field 'rcMedical'", RecyclerView.class);
        target.swYY = Utils.findRequiredViewAsType(source, R.id.sw_yy, "field 'swYY'", SwipeRefreshLayout.class);
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
        target.tvMyDoctorNotification = Utils.findRequiredViewAsType(source, R.id.tv_my_doctor_notification, "field 'tvMyDoctorNotification'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tvShopCarNum'", TextView.class);
        target.rcMedicalListNew = Utils.findRequiredViewAsType(source, R.id.rc_medical_list_new, "field 'rcMedicalListNew'", RecyclerView.class);

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // ll_more_date is both a fragment field and a click target, so it is found once as a plain
        // View and then cast to LinearLayout instead of being looked up twice.
        View view = Utils.findRequiredView(source, R.id.ll_more_date, "field 'llMoreData' and method 'btMoreData'");
        target.llMoreData = Utils.castView(view, R.id.ll_more_date, "field 'llMoreData'", LinearLayout.class);
        // Same object as target.llMoreData, stored separately so unbind can reach it after the
        // fragment's fields are nulled.
        viewMoreData = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances, so
        // after one tap, other taps on any bound view are dropped until the main thread re-enables
        // the flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor parameter captured by the inner class, not this.target, so
                // nulling the field in unbind does not change which fragment this calls; removing
                // the listener is what stops it.
                target.btMoreData();
            }
        });
        target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleprogress, "field 'circleProgress'", CircleProgress.class);
        target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tvProgress1'", TextView.class);
        target.circleProgress2 = Utils.findRequiredViewAsType(source, R.id.circleprogress2, "field 'circleProgress2'", CircleProgress.class);
        target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
        target.circleProgress3 = Utils.findRequiredViewAsType(source, R.id.circleprogress3, "field 'circleProgress3'", CircleProgress.class);
        target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tvProgress3'", TextView.class);
        target.tvDoctorNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_num, "field 'tvDoctorNum'", TextView.class);
        target.tvCareNum = Utils.findRequiredViewAsType(source, R.id.tv_care_num, "field 'tvCareNum'", TextView.class);
        // ll_have_date and ll_no_date are separate ids from ll_no_data above and fill separate
        // fields.
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_date, "field 'llHaveData'", LinearLayout.class);
        target.llNoDate = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'llNoDate'", LinearLayout.class);
        target.ivZk = Utils.findRequiredViewAsType(source, R.id.iv_zk, "field 'ivZk'", ImageView.class);

        // From here on, views are bound only for clicks: the local view variable is reused for
        // each, and only the binding keeps a reference.
        view = Utils.findRequiredView(source, R.id.ll_cloud_drug, "method 'btCloudDrug'");
        viewCloudDrug = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btCloudDrug();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_care, "method 'btMyCare'");
        viewMyCare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btMyCare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_needs, "method 'btPublishNeeds'");
        viewPublishNeeds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btPublishNeeds();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_doctor, "method 'btNewDoctor'");
        viewNewDoctor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btNewDoctor();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "method 'btScan'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_doctor, "method 'btMyDoctor'");
        viewMyDoctor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btMyDoctor();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_medicine, "method 'btMedicine'");
        viewMedicine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btMedicine();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'btHistory'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wd_yw, "method 'btWdYw'");
        viewWdYw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btWdYw();
            }
        });
        // ll_xx and ll_xx1 both call btXX with no argument, so that handler cannot tell which of
        // the two views was tapped.
        view = Utils.findRequiredView(source, R.id.ll_xx, "method 'btXX'");
        viewXx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btXX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xx1, "method 'btXX'");
        viewXx1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btXX();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_car_shop, "method 'btAddCar'");
        viewAddCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btAddCar();
            }
        });
        // This one forwards to onViewClicked rather than a bt-prefixed method; that method must
        // stay on the fragment under this exact name.
        view = Utils.findRequiredView(source, R.id.ll_release_requirements, "method 'onViewClicked'");
        viewReleaseRequirements = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Must run after the constructor and only once; a second call throws IllegalStateException
     * instead of quietly doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is already null, so the
        // guard above trips on any later call.
        ReminderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the layout's views be garbage-collected while the
        // fragment object itself lives on.
        target.rcMedical = null;
        target.swYY = null;
        target.tvNotification = null;
        target.tvMyDoctorNotification = null;
        target.llNoData = null;
        target.tvShopCarNum = null;
        target.rcMedicalListNew = null;
        target.banner = null;
        target.llMoreData = null;
        target.tvLookMore = null;
        target.circleProgress = null;
        target.tvProgress1 = null;
        target.circleProgress2 = null;
        target.tvProgress2 = null;
        target.circleProgress3 = null;
        target.tvProgress3 = null;
        target.tvDoctorNum = null;
        target.tvCareNum = null;
        target.llHaveData = null;
        target.llNoDate = null;
        target.ivZk = null;

        // Each stored view was set by the constructor, which throws on any missing id, so none of
        // these is null on the first unbind; the listener is removed before the reference is
        // dropped so a late tap cannot reach the fragment.
        viewMoreData.setOnClickListener(null);
        viewMoreData = null;
        viewCloudDrug.setOnClickListener(null);
        viewCloudDrug = null;
        viewMyCare.setOnClickListener(null);
        viewMyCare = null;
        viewPublishNeeds.setOnClickListener(null);
        viewPublishNeeds = null;
        viewNewDoctor.setOnClickListener(null);
        viewNewDoctor = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewMyDoctor.setOnClickListener(null);
        viewMyDoctor = null;
        viewMedicine.setOnClickListener(null);
        viewMedicine = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewWdYw.setOnClickListener(null);
        viewWdYw = null;
        viewXx.setOnClickListener(null);
        viewXx = null;
        // ll_xx1 has its own listener instance even though it shares btXX with ll_xx, so it must
        // be detached separately.
        viewXx1.setOnClickListener(null);
        viewXx1 = null;
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewReleaseRequirements.setOnClickListener(null);
        viewReleaseRequirements = null;
    }
}
