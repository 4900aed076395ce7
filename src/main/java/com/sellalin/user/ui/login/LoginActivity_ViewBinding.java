/*
 * Connects LoginActivity's annotated fields and click methods to views in its layout, and undoes
 * that link on unbind. The constructor looks up each id under a source view, assigns the matching
 * field, and wraps click handlers in DebouncingOnClickListener. Views that carry a click handler
 * are also kept here so unbind can remove their listeners. unbind works only once: it clears the
 * target, nulls the activity's fields and drops the listeners, and a second call throws.
 */
package com.sellalin.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null as the already-cleared
     * marker.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can detach listeners; views without a click method, such as the phone,
     * code and agreement text, are not held.
     */
    private View registeredView;
    private View getCodeView;
    private View nowLoginView;
    private View agreeView;
    private View closeView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view so that every id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and this string names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'btReg'");
        target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
        registeredView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap does
        // not run btReg twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btReg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'btGetCode'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btGetCode();
            }
        });
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_now_login, "field 'tvNowLogin' and method 'btLogin'");
        target.tvNowLogin = Utils.castView(view, R.id.btn_now_login, "field 'tvNowLogin'", TextView.class);
        nowLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btLogin();
            }
        });
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_agree_gx, "field 'ivAgreeGx' and method 'btAgree'");
        target.ivAgreeGx = Utils.castView(view, R.id.iv_agree_gx, "field 'ivAgreeGx'", ImageView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAgree();
            }
        });
        // tv_close has a click method but no field, so only its view is stored.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'btBack'");
        closeView = view;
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
        LoginActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.tvRegistered = null;
        target.tvGetCode = null;
        target.edPhone = null;
        target.edCode = null;
        target.tvNowLogin = null;
        target.tvAgree = null;
        target.ivAgreeGx = null;

        // Removing each listener breaks the reference from the view back to the activity.
        registeredView.setOnClickListener(null);
        registeredView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nowLoginView.setOnClickListener(null);
        nowLoginView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
