/*
 * Connects a WithdrawActivity to its layout. The constructor finds eight views into the activity's
 * fields and attaches click listeners on four views that call btRecord, btSelectBank, btWithdraw
 * and btBack; unbind clears the fields and detaches the listeners. Each click view is also kept in
 * a private field here, because unbind still needs it to remove the listener after the activity's
 * fields are cleared.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View viewRecord;
    private View viewWithdraw;
    private View viewSelectBank;
    private View viewBack;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the search root, so binding must happen after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlRightText = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rlRightText'", RelativeLayout.class);
        // tv_right is both the field tvRight and the trigger for btRecord, so it is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'btRecord'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btRecord();
            }
        });
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCiShu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCiShu'", TextView.class);
        target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
        target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
        // rl_bank_name and left_text are looked up only for their clicks and are not stored on the
        // activity, so only this binding holds them.
        view = Utils.findRequiredView(source, R.id.rl_bank_name, "method 'btSelectBank'");
        viewSelectBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSelectBank();
            }
        });
        // The debounce drops a rapid second tap, so one tap opens one password dialog.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'btWithdraw'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btWithdraw();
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
        WithdrawActivity target = this.target;
        // unbind may run once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlRightText = null;
        target.tvRight = null;
        target.tvWithdrawMoney = null;
        target.tvBankName = null;
        target.tvCiShu = null;
        target.tvEdu = null;
        target.ivWdYw = null;

        // Each anonymous listener holds the activity through the final target parameter, so
        // detaching it releases that hold.
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewSelectBank.setOnClickListener(null);
        viewSelectBank = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
