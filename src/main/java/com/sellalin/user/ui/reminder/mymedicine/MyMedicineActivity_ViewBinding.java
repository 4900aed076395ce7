/*
 * Connects a MyMedicineActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields and attaches debounced click listeners that call the matching activity
 * methods, and unbind later clears those fields and listeners. Every view that gets a click
 * handler is also kept in a field of this object, so unbind can still detach its listener after
 * the activity's fields are nulled. Every lookup is required, so the layout must already be set
 * when the constructor runs.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyMedicineActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyMedicineActivity target;

    /**
     * There is one such field per clickable view, six in all, and only unbind uses them, to remove
     * the listeners.
     */
    private View viewIvWdYw;

    private View viewTvAll;

    private View viewTvBegin;

    private View viewTvStop;

    private View viewFlShopcar;

    private View viewBtBack;

    @UiThread public MyMedicineActivity_ViewBinding(MyMedicineActivity target) {
        // Searches from the window's decor view, which covers the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public MyMedicineActivity_ViewBinding(final MyMedicineActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error thrown when the id is missing or the view
        // has another type; the lookup itself goes by the R.id value.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        // A clickable view is fetched once as a plain View and then cast for the field, and that
        // same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_wd_yw, "field 'ivWdYw' and method 'btSetting'");
        target.ivWdYw = Utils.castView(view, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
        viewIvWdYw = view;
        // DebouncingOnClickListener drops quick repeated clicks, so a fast double tap calls
        // btSetting once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btSetting();
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rcYw = Utils.findRequiredViewAsType(source, R.id.rv_yw, "field 'rcYw'", RecyclerView.class);
        target.swMyYw = Utils.findRequiredViewAsType(source, R.id.sw_my_yw, "field 'swMyYw'", SwipeRefreshLayout.class);
        target.llNoDrug = Utils.findRequiredViewAsType(source, R.id.ll_no_drug, "field 'llNoDrug'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_being_executed, "field 'tvBegin' and method 'btBegin'");
        target.tvBegin = Utils.castView(view, R.id.tv_being_executed, "field 'tvBegin'", TextView.class);
        viewTvBegin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBegin();
            }
        });
        // Stored as a plain View with no cast, so any view class in the layout fits this field.
        target.vwBeginExecuted = Utils.findRequiredView(source, R.id.vw_being_executed, "field 'vwBeginExecuted'");
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'btAll'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAll();
            }
        });
        target.vwAll = Utils.findRequiredView(source, R.id.vw_all, "field 'vwAll'");
        view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'btStop'");
        target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
        viewTvStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btStop();
            }
        });
        target.vwStop = Utils.findRequiredView(source, R.id.vw_stop, "field 'vwStop'");
        // fl_shopcar is likewise kept uncast as a plain View, unlike the other clickable views.
        view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'fl_shopcar' and method 'toShopCar'");
        target.fl_shopcar = view;
        viewFlShopcar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShopCar();
            }
        });
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // btBack has no activity field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
        viewBtBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMedicineActivity target = this.target;
        // A second call finds target null and throws instead of touching views that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlRight = null;
        target.ivWdYw = null;
        target.tvRight = null;
        target.rcYw = null;
        target.swMyYw = null;
        target.llNoDrug = null;
        target.tvBegin = null;
        target.vwBeginExecuted = null;
        target.tvAll = null;
        target.vwAll = null;
        target.tvStop = null;
        target.vwStop = null;
        target.fl_shopcar = null;
        target.num = null;

        // Listeners are removed through this object's own copies, which the nulling of the
        // activity fields above does not affect.
        viewIvWdYw.setOnClickListener(null);
        viewIvWdYw = null;
        viewTvBegin.setOnClickListener(null);
        viewTvBegin = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvStop.setOnClickListener(null);
        viewTvStop = null;
        viewFlShopcar.setOnClickListener(null);
        viewFlShopcar = null;
        viewBtBack.setOnClickListener(null);
        viewBtBack = null;
    }
}
