/*
 * Connects ImproveBasicInformation2Activity to its layout: it looks up each view by id, stores it
 * in the matching activity field, and routes three clicks to the activity's next, toFinish and
 * tvContinue methods. The constructor must run before the activity touches those fields. unbind
 * reverses this once, clearing the fields and the click listeners.
 */
package com.sellalin.user.baseInfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class ImproveBasicInformation2Activity_ViewBinding implements Unbinder {
    private ImproveBasicInformation2Activity target;

    private View nextView;
    private View finishView;
    private View continueView;

    @UiThread
    public ImproveBasicInformation2Activity_ViewBinding(ImproveBasicInformation2Activity target) {
        // Looks up views from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveBasicInformation2Activity_ViewBinding(ImproveBasicInformation2Activity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or is of another type; the quoted text names
        // the field in that error.
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", CheckBox.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", CheckBox.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
        // The next view is both a field and a click target, so it is looked up once, then cast,
        // and also kept in nextView for unbind.
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", TextView.class);
        nextView = next;
        // Debouncing drops rapid repeat taps, so a double tap does not submit twice.
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
        target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);

        // These two views have only click methods and no activity field, so they are kept here
        // only to clear their listeners in unbind.
        finishView = Utils.findRequiredView(source, R.id.iv_back, "method 'toFinish'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish();
            }
        });
        continueView = Utils.findRequiredView(source, R.id.tv_continue, "method 'tvContinue'");
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvContinue();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImproveBasicInformation2Activity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.male = null;
        target.female = null;
        target.et_name = null;
        target.next = null;
        target.tv_title = null;
        target.iv_male = null;
        target.iv_female = null;
        target.edName = null;
        // Removing the listeners drops their reference to target.
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
    }
}
