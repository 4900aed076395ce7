/*
 * Connects a BankTypeActivity to its layout. The constructor looks up the title text and the
 * bank-type list into the activity's fields and wires the back button to btBack, and unbind
 * reverses this. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BankTypeActivity_ViewBinding implements Unbinder {
    private BankTypeActivity target;
    private View viewBack;

    @UiThread
    public BankTypeActivity_ViewBinding(BankTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankTypeActivity_ViewBinding(final BankTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcBankType = Utils.findRequiredViewAsType(source, R.id.rc_bank_type, "field 'rcBankType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
        BankTypeActivity target = this.target;
        // A second unbind call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcBankType = null;

        // Removing the listener drops the anonymous listener's hold on the activity through the
        // final target parameter.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
