/*
 * Binds NewInvitationActivity's annotated fields to views found by id and connects the back button
 * to btBack through a debouncing click listener; unbind releases these references.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class NewInvitationActivity_ViewBinding implements Unbinder {
    private NewInvitationActivity target;

    private View backView;

    @UiThread
    public NewInvitationActivity_ViewBinding(NewInvitationActivity target) {
        // The one-argument form searches the activity's window decor view, so the content view
        // must already be set for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInvitationActivity_ViewBinding(final NewInvitationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, and names
        // the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvNewInvitation = Utils.findRequiredViewAsType(source, R.id.rv_new_invitation, "field 'rvNewInvitation'", RecyclerView.class);
        target.llNoYq = Utils.findRequiredViewAsType(source, R.id.ll_no_yq, "field 'llNoYq'", LinearLayout.class);

        backView = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewInvitationActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvNewInvitation = null;
        target.llNoYq = null;

        // Removing the listener drops the anonymous listener's hold on target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
