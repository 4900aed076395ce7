/*
 * Connects a VerifyIdentityActivity to its layout. It looks up the title, phone, code input and
 * send-code views into the activity's fields. It routes clicks on the send-code label, the next
 * button and the back text to btBindCode, btNext and btBack. unbind clears those fields and
 * listeners and may run only once.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class VerifyIdentityActivity_ViewBinding implements Unbinder {
    private VerifyIdentityActivity target;

    private View viewNext;
    private View viewBindCode;
    private View viewBack;

    @UiThread
    public VerifyIdentityActivity_ViewBinding(VerifyIdentityActivity target) {
        // Searches the activity's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyIdentityActivity_ViewBinding(final VerifyIdentityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edBankPhone = Utils.findRequiredViewAsType(source, R.id.ed_bank_phone, "field 'edBankPhone'", TextView.class);
        target.edBankCode = Utils.findRequiredViewAsType(source, R.id.ed_bank_code, "field 'edBankCode'", EditText.class);
        // tv_band_code is both a field and a click target, so it is found once as a plain View and
        // then cast, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_band_code, "field 'tvBandCode' and method 'btBindCode'");
        target.tvBandCode = Utils.castView(view, R.id.tv_band_code, "field 'tvBandCode'", TextView.class);
        viewBindCode = view;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so a
        // double tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBindCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'btNext'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.left_text, "method 'btBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyIdentityActivity target = this.target;
        // Guards against a second unbind; target is nulled just after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edBankPhone = null;
        target.edBankCode = null;
        target.tvBandCode = null;

        viewBindCode.setOnClickListener(null);
        viewBindCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
