/*
 * Connects the activity's layout to its fields and buttons. The constructor looks up five views by
 * id, stores them on the target, and hooks the back, cancel and confirm buttons to btBack,
 * btCancel and btConfirm. unbind undoes both steps and may be called only once.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddPushDepartmentActivity_ViewBinding implements Unbinder {
    private AddPushDepartmentActivity target;

    private View backView;

    private View cancelView;

    private View confirmView;

    @UiThread
    public AddPushDepartmentActivity_ViewBinding(AddPushDepartmentActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole view tree of
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPushDepartmentActivity_ViewBinding(final AddPushDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so the layout must contain all five ids.
        target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
        // The clickable views are kept so that unbind can remove their listeners.
        backView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap on confirm calls btConfirm once and sends a single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'btCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'btConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPushDepartmentActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners lets the activity and its views be released even while
        // this binding object is still referenced.
        target.tvExpert = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.tvTitle = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
