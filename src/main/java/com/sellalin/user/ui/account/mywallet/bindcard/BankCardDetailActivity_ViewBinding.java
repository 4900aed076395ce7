/*
 * Binds BankCardDetailActivity to its layout. The constructor finds tvTitle and wires the unbind
 * and back views to btUnbindCard and btBack through debouncing listeners, and unbind() reverses
 * all of that.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {

    private BankCardDetailActivity target;
    private View unbindCardView;
    private View backView;

    @UiThread
    public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // findRequiredView throws IllegalStateException naming this method if the layout lacks
        // ll_unbind_card.
        View view = Utils.findRequiredView(source, R.id.ll_unbind_card, "method 'btUnbindCard'");
        unbindCardView = view;
        // The debouncing listener drops a second click that comes before the main thread has
        // handled the first, so a quick double tap gives one btUnbindCard call.
        unbindCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btUnbindCard();
            }
        });

        View backViewView = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        backView = backViewView;
        backViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardDetailActivity target = this.target;
        // A second unbind() finds target null and throws, so each binding is unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        unbindCardView.setOnClickListener(null);
        unbindCardView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
