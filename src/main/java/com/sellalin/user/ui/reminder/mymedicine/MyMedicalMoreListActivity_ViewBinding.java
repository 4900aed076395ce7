/*
 * Connects the activity's annotated view fields and click methods to views found by id, and
 * releases them again. The constructor fills five fields and attaches listeners that call
 * toShopCar and btBack. unbind nulls those fields and detaches both listeners, and it can run only
 * once.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyMedicalMoreListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to reject a second call.
     */
    private MyMedicalMoreListActivity target;

    private View shopCarView;

    /**
     * Kept only so unbind can detach its listener, because the back button has no field on the
     * activity.
     */
    private View backView;

    @UiThread
    public MyMedicalMoreListActivity_ViewBinding(MyMedicalMoreListActivity target) {
        // Looks up views in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMedicalMoreListActivity_ViewBinding(final MyMedicalMoreListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.swMedicalMore = Utils.findRequiredViewAsType(source, R.id.sw_medical_more, "field 'swMedicalMore'", SwipeRefreshLayout.class);
        target.rcMedicalMore = Utils.findRequiredViewAsType(source, R.id.rc_medical_more, "field 'rcMedicalMore'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'fl_shopcar' and method 'toShopCar'");
        target.fl_shopcar = Utils.castView(view, R.id.fl_shopcar, "field 'fl_shopcar'", FrameLayout.class);
        shopCarView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after a handled one, so
        // rapid taps open the cart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShopCar();
            }
        });
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
        MyMedicalMoreListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swMedicalMore = null;
        target.rcMedicalMore = null;
        target.tvTitle = null;
        target.fl_shopcar = null;
        target.num = null;

        shopCarView.setOnClickListener(null);
        shopCarView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
