/*
 * Connects MyDoctorListActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners that pass taps on the scan and back icons to btScan and btBack. unbind reverses this
 * by nulling those fields and removing both listeners. It may run only once per binding, because
 * the cleared target makes a second call throw.
 */
package com.sellalin.user.ui.reminder.mydoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sellalin.user.view.IndexBar;

public class MyDoctorListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private MyDoctorListActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these two views.
     */
    private View scanView;
    private View backView;

    @UiThread
    public MyDoctorListActivity_ViewBinding(MyDoctorListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDoctorListActivity_ViewBinding(final MyDoctorListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is not of the given class.
        target.rcMyDoctor = Utils.findRequiredViewAsType(source, R.id.rv_my_doctor, "field 'rcMyDoctor'", RecyclerView.class);
        target.rfLayout = Utils.findRequiredViewAsType(source, R.id.rf_layout, "field 'rfLayout'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'btScan'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDoctorListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so any later unbind call hits the check above.
        this.target = null;

        target.rcMyDoctor = null;
        target.rfLayout = null;
        target.tvTitle = null;
        target.llScan = null;
        target.indexBar = null;
        target.tvHint = null;
        target.et_search = null;
        target.iv_search = null;

        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
