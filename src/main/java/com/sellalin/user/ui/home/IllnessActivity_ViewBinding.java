/*
 * Connects IllnessActivity's views to its fields and its onclick handler. The constructor finds
 * each view by id, casts it where there is a field, and attaches forwarding click listeners to the
 * three clickable views. unbind clears the six fields and detaches those listeners. target doubles
 * as the bound flag, so binding and unbinding happen exactly once per instance.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class IllnessActivity_ViewBinding implements Unbinder {
    private IllnessActivity target;

    private View viewTitleReturnBtn;
    private View viewTitleRightImgBtn;
    private View viewIllnessBtn;

    @UiThread
    public IllnessActivity_ViewBinding(final IllnessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout has no such id, so a missing
        // view fails when binding instead of later as a null field.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewTitleReturnBtn = view;
        // The debouncing listener drops a click that comes before the previous click has been
        // processed, then calls doClick, which forwards to onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        viewTitleRightImgBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.illnessBj = Utils.findRequiredViewAsType(source, R.id.illness_bj, "field 'illnessBj'", ImageView.class);
        // illness_btn is both a field and a click source, so the same view is cast to TextView,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.illness_btn, "field 'illnessBtn' and method 'onclick'");
        target.illnessBtn = Utils.castView(view, R.id.illness_btn, "field 'illnessBtn'", TextView.class);
        viewIllnessBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The container only needs a field, so it is looked up and cast in one step with no
        // listener and no saved view.
        target.illnessItemLayout = Utils.findRequiredViewAsType(source, R.id.illness_item_layout, "field 'illnessItemLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IllnessActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.illnessBj = null;
        target.illnessBtn = null;
        target.illnessItemLayout = null;

        // Detaching the listeners drops their hold on the activity, which they reach through
        // target.
        viewTitleReturnBtn.setOnClickListener(null);
        viewTitleReturnBtn = null;
        viewTitleRightImgBtn.setOnClickListener(null);
        viewTitleRightImgBtn = null;
        viewIllnessBtn.setOnClickListener(null);
        viewIllnessBtn = null;
    }
}
