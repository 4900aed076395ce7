/*
 * Connects HospitalAisleActivity's views to its fields and its onclick handler. The constructor
 * finds each view by id in source, casts it to the field type and attaches a listener that
 * forwards to onclick. unbind undoes every step. The three clickable views are kept in fields so
 * their listeners can be detached later. target also acts as the bound flag, so unbind works once
 * and a second call throws.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class HospitalAisleActivity_ViewBinding implements Unbinder {
    private HospitalAisleActivity target;

    private View viewTitleReturnBtn;
    private View viewTitleRightImgBtn;
    private View viewAisleBtn;

    @UiThread
    public HospitalAisleActivity_ViewBinding(final HospitalAisleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so a
        // layout change breaks at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewTitleReturnBtn = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been processed, then forwards to doClick.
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
        target.aisleBj = Utils.findRequiredViewAsType(source, R.id.aisle_bj, "field 'aisleBj'", ImageView.class);
        // aisle_btn has a click handler but no field in the activity, so it is fetched without a
        // cast and kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.aisle_btn, "method 'onclick'");
        viewAisleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalAisleActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.aisleBj = null;

        // Listeners are removed as well as fields, because each anonymous listener holds the
        // activity through target.
        viewTitleReturnBtn.setOnClickListener(null);
        viewTitleReturnBtn = null;
        viewTitleRightImgBtn.setOnClickListener(null);
        viewTitleRightImgBtn = null;
        viewAisleBtn.setOnClickListener(null);
        viewAisleBtn = null;
    }
}
