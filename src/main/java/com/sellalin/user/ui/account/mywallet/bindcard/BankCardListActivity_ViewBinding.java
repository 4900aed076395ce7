/*
 * Binds BankCardListActivity to its layout. tvTitle, tvFz and rcBankCardList are found by id and
 * assigned to the activity's fields, tv_fz and bt_back get debouncing click listeners that call
 * btFz and btBack, and unbind() clears the fields and listeners again. If any required id is
 * missing from the layout, the constructor throws before any listener that follows it is set.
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

public class BankCardListActivity_ViewBinding implements Unbinder {

    private BankCardListActivity target;
    private View filterView;
    private View backView;

    @UiThread
    public BankCardListActivity_ViewBinding(BankCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // tv_fz is both a field and a click target, so it is looked up once and then cast;
        // castView throws if the view isn't a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'btFz'");
        target.tvFz = Utils.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
        filterView = view;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btFz();
            }
        });
        // findRequiredViewAsType checks both that the list view is present and that it is a
        // RecyclerView.
        target.rcBankCardList = Utils.findRequiredViewAsType(source, R.id.rc_bank_card_list, "field 'rcBankCardList'", RecyclerView.class);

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
        BankCardListActivity target = this.target;
        // A second call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvFz = null;
        // After these are nulled, any later use of the views in the activity throws
        // NullPointerException instead of touching a detached view.
        target.rcBankCardList = null;

        filterView.setOnClickListener(null);
        filterView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
