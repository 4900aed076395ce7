/*
 * Connects ChatAuditionActivity to its layout. It writes the logo image into the activity's field
 * and sends clicks on the logo, send and cancel views to the activity's single onClick method,
 * which branches on the view id. The clicked views are kept in fields so unbind can remove their
 * listeners and drop every reference.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ChatAuditionActivity_ViewBinding implements Unbinder {

    private ChatAuditionActivity target;
    private View logoView;
    private View cancelButtonView;
    private View sendButtonView;

    @UiThread
    public ChatAuditionActivity_ViewBinding(ChatAuditionActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click binding. The description names both uses,
        // so a missing view reports both.
        View logoSrc = Utils.findRequiredView(source, R.id.audition_logo_img, "field 'auditionLogoImg' and method 'onClick'");
        target.auditionLogoImg = Utils.castView(logoSrc, R.id.audition_logo_img, "field 'auditionLogoImg'", ImageView.class);
        logoView = logoSrc;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot toggle
        // playback twice or send twice.
        logoSrc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cancel and send views are bound only for clicks; the activity keeps no field for
        // them.
        View buttonSrc = Utils.findRequiredView(source, R.id.audition_cancel_btn, "method 'onClick'");
        cancelButtonView = buttonSrc;
        buttonSrc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View sendBtnSrc = Utils.findRequiredView(source, R.id.audition_send_btn, "method 'onClick'");
        sendButtonView = sendBtnSrc;
        sendBtnSrc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatAuditionActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of clearing views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auditionLogoImg = null;

        // Removing the listeners makes sure a later click cannot reach an activity that has been
        // unbound.
        logoView.setOnClickListener(null);
        logoView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
