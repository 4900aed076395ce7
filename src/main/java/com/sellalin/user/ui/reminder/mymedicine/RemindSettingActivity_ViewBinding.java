/*
 * Connects a RemindSettingActivity to its layout: the constructor fills seven view fields by id
 * and hooks btBack to a debounced click listener, and unbind nulls those fields and removes that
 * listener. The three switches get no listener here; the activity attaches its own in initViews,
 * so unbind leaves those in place.
 */
package com.sellalin.user.ui.reminder.mymedicine;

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

public class RemindSettingActivity_ViewBinding implements Unbinder {
    private RemindSettingActivity target;

    /**
     * The only clickable view kept here, so unbind can detach its listener after the target is
     * cleared.
     */
    private View viewBtBack;

    @UiThread public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
        // Searches from the window's decor view, which covers the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public RemindSettingActivity_ViewBinding(final RemindSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_switch_msg_push, "field 'ivPush'", ImageView.class);
        target.ivPhoneTx = Utils.findRequiredViewAsType(source, R.id.iv_switch_phone_tx, "field 'ivPhoneTx'", ImageView.class);
        target.ivMsgTx = Utils.findRequiredViewAsType(source, R.id.iv_switch_msg_tx, "field 'ivMsgTx'", ImageView.class);
        target.tvPushContent = Utils.findRequiredViewAsType(source, R.id.tv_push_content, "field 'tvPushContent'", TextView.class);
        target.rlMsgTx = Utils.findRequiredViewAsType(source, R.id.rl_msg_tx, "field 'rlMsgTx'", RelativeLayout.class);
        target.rlPhoneTx = Utils.findRequiredViewAsType(source, R.id.rl_phone_tx, "field 'rlPhoneTx'", RelativeLayout.class);
        // btBack has no field; only its click is bound, and it calls the activity's btBack, which
        // finishes the screen.
        view = Utils.findRequiredView(source, R.id.btBack, "method 'btBack'");
        viewBtBack = view;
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
        RemindSettingActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivPush = null;
        target.ivPhoneTx = null;
        target.ivMsgTx = null;
        target.tvPushContent = null;
        target.rlMsgTx = null;
        target.rlPhoneTx = null;

        viewBtBack.setOnClickListener(null);
        viewBtBack = null;
    }
}
