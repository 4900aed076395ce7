/*
 * Binds the check_box ImageView and tv_hospital TextView from an item view into an
 * AddBusinessAdapter.ViewHolder, and sets both fields back to null on unbind.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddBusinessAdapter.ViewHolder target;

    @UiThread
    public AddBusinessAdapter$ViewHolder_ViewBinding(AddBusinessAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails if the id is absent from the layout or has the wrong type, and the quoted field
        // name appears in the error message.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBusinessAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.tv_hospital = null;
    }
}
