/*
 * Wires PayErrorfulActivity to its layout: the constructor binds the return button, title and
 * service button into the activity's fields, and routes clicks from the return, service, cancel
 * and retry views to onclick. unbind nulls the target and all three fields, detaches all four
 * listeners, and throws if it is called again.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

/**
 * Keeps the four clickable views because cancel and retry have no field in the activity, and
 * unbind needs them to clear their listeners.
 */
public class PayErrorfulActivity_ViewBinding implements Unbinder {
    private PayErrorfulActivity target;
    private View viewReturnBtn;
    private View viewRightImgBtn;
    private View viewCancel;
    private View viewSubmit;

    @UiThread
    public PayErrorfulActivity_ViewBinding(final PayErrorfulActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewReturnBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        viewRightImgBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Cancel and retry are bound only for clicks, so this class holds the only reference to
        // them.
        view = Utils.findRequiredView(source, R.id.pay_error_cancel, "method 'onclick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_error_submit, "method 'onclick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayErrorfulActivity target = this.target;
        // Clearing target before touching any field turns a second unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;

        // Detaching the listeners removes the views' references to the activity held by the
        // listener classes.
        viewReturnBtn.setOnClickListener(null);
        viewReturnBtn = null;
        viewRightImgBtn.setOnClickListener(null);
        viewRightImgBtn = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
