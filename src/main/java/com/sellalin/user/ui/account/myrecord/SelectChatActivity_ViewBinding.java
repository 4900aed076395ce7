/*
 * Binds SelectChatActivity's search box, doctor list and title to its fields and wires the back
 * button, in ButterKnife's style. unbind reverses this once, clearing the fields and the listener.
 */
package com.sellalin.user.ui.account.myrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SelectChatActivity_ViewBinding implements Unbinder {
    private SelectChatActivity target;

    private View backView;

    @UiThread
    public SelectChatActivity_ViewBinding(SelectChatActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChatActivity_ViewBinding(final SelectChatActivity target, View source) {
        this.target = target;

        // Fails at once if a required id is missing or has the wrong type, so the activity never
        // runs with these fields null.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        target.rcMyDoctor = Utils.findRequiredViewAsType(source, R.id.rv_my_doctor, "field 'rcMyDoctor'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // The back view is found only for its click handler and is kept in backView so unbind can
        // detach the listener.
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = back;
        // The debouncing listener ignores a repeat tap before the first is handled, so finish is
        // not requested twice.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChatActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edSearch = null;
        target.rcMyDoctor = null;
        target.tvTitle = null;

        // Removing the listener breaks the view's reference to the activity through the anonymous
        // class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
