/*
 * Wires a sign-in screen's views to SignInActivity: the constructor looks up the layout and count
 * text views and sends taps on the sign-in button to the activity's onclick, and unbind undoes all
 * of it. ButterKnife's required lookups throw if a view id is missing, naming the field or method
 * in the message.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    private View signInBtnView;

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View view) {
        this.target = target;

        target.signinLayput = Utils.findRequiredViewAsType(view, R.id.signin_layput, "field 'signinLayput'", LinearLayout.class);
        target.countTxt = Utils.findRequiredViewAsType(view, R.id.count_txt, "field 'countTxt'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.sign_in_btn, "method 'onclick'");
        signInBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // Clearing target first means a second unbind call fails fast instead of touching stale
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signinLayput = null;
        target.countTxt = null;

        signInBtnView.setOnClickListener(null);
        signInBtnView = null;
    }
}
