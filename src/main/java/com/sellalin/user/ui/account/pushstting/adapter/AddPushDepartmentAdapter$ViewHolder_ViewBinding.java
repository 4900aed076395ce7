/*
 * Binds the tv_department_name TextView from an item view into an
 * AddPushDepartmentAdapter.ViewHolder and sets it back to null on unbind.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddPushDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddPushDepartmentAdapter.ViewHolder target;

    @UiThread
    public AddPushDepartmentAdapter$ViewHolder_ViewBinding(AddPushDepartmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the id is absent from the layout or has the wrong type, and the quoted field
        // name appears in the message.
        target.tv_department_name = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tv_department_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPushDepartmentAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_department_name = null;
    }
}
