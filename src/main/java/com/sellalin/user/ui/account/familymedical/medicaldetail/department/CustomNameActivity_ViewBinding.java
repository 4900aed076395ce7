/*
 * Connects CustomNameActivity's annotated fields and click methods to its views, and tears them
 * down again. The constructor finds each view by id under source, which is the window's decor view
 * by default, assigns it to the activity field, and wires the save and back views to btSave and
 * btBack. unbind reverses this so the views and listeners no longer reference the activity.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class CustomNameActivity_ViewBinding implements Unbinder {
    private CustomNameActivity target;

    private View backView;
    private View saveView;

    @UiThread
    public CustomNameActivity_ViewBinding(CustomNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomNameActivity_ViewBinding(final CustomNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has another type.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        // The save TextView is both the tvSave field and the btSave click target, so it is looked
        // up once and then cast. saveView keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'btSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        // DebouncingOnClickListener drops taps that arrive before the next frame, so a quick
        // double tap on save runs btSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btSave();
            }
        });
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
        backView = view;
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
        CustomNameActivity target = this.target;
        // A second unbind throws because target was already cleared. Clearing it first marks the
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.tv_title = null;
        target.rlSave = null;
        target.tvSave = null;
        target.tvLength = null;

        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
