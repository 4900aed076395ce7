/*
 * Binds MyAppointmentActivity's views and clicks. The constructor finds each view in the given
 * tree, writes it into the matching field, and attaches debounced listeners for the record link
 * and the back button. unbind clears the fields and listeners and can run only once. tv_right is
 * both a field and a click target, so it is found once and then cast.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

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

public class MyAppointmentActivity_ViewBinding implements Unbinder {
    private MyAppointmentActivity target;
    private View                  viewTvRight;
    private View                  viewBtBack;

    @UiThread
    public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
        // Looks up views in the activity's window decor view.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public MyAppointmentActivity_ViewBinding(final MyAppointmentActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing id covers
        // both uses.
        view = Utils.findRequiredView( source, R.id.tv_right, "field 'tv_right' and method 'toAppointmentRecord'" );
        // castView throws if the found view is not a TextView.
        target.tv_right = Utils.castView( view, R.id.tv_right, "field 'tv_right'", TextView.class );
        // The view is kept so unbind can remove its listener.
        viewTvRight = view;
        // Debounced, so a quick repeat tap does not open the record screen twice.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAppointmentRecord();
            }
        } );
        // Each lookup throws if its id is missing or the view has another type.
        target.iv_wd_yw = Utils.findRequiredViewAsType( source, R.id.iv_wd_yw, "field 'iv_wd_yw'", ImageView.class );
        target.rl_right_text = Utils.findRequiredViewAsType( source, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class );
        target.tv_title = Utils.findRequiredViewAsType( source, R.id.tv_title, "field 'tv_title'", TextView.class );
        target.rl_save = Utils.findRequiredViewAsType( source, R.id.rl_save, "field 'rl_save'", RelativeLayout.class );
        target.rcDate = Utils.findRequiredViewAsType( source, R.id.rc_date, "field 'rcDate'", RecyclerView.class );
        target.swipeLayout = Utils.findRequiredViewAsType( source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class );
        target.rcAppointmentList = Utils.findRequiredViewAsType( source, R.id.rc_appointment_list, "field 'rcAppointmentList'", RecyclerView.class );
        target.llNoData = Utils.findRequiredViewAsType( source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class );
        // bt_back has no field, so only its view is kept, to detach the listener on unbind.
        view = Utils.findRequiredView( source, R.id.bt_back, "method 'btBack'" );
        viewBtBack = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointmentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.tv_right = null;
        target.iv_wd_yw = null;
        target.rl_right_text = null;
        target.tv_title = null;
        target.rl_save = null;
        target.rcDate = null;
        target.swipeLayout = null;
        target.rcAppointmentList = null;
        target.llNoData = null;

        // Both listeners are removed because each anonymous listener holds the activity.
        viewTvRight.setOnClickListener( null );
        viewTvRight = null;
        viewBtBack.setOnClickListener( null );
        viewBtBack = null;
    }
}
