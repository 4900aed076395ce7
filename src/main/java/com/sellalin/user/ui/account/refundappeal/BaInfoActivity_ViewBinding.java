/*
 * Fills the activity's three view fields with views looked up by id, then nulls them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view.
 */
package com.sellalin.user.ui.account.refundappeal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BaInfoActivity_ViewBinding implements Unbinder {

    private BaInfoActivity activity;

    @UiThread
    public BaInfoActivity_ViewBinding(BaInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaInfoActivity_ViewBinding(BaInfoActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // message names the field.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.tvBaNum = Utils.findRequiredViewAsType(source, R.id.tv_ba_num, "field 'tvBaNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaInfoActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the activity reference first makes any second unbind call hit the exception
        // above.
        this.activity = null;
        activity.tvTitle = null;
        activity.ivBack = null;
        activity.tvBaNum = null;
    }
}
