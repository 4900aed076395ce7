/*
 * Binds SpecialistActivity's title bar, page image and bottom button. Clicks on the return button,
 * the right title button and the bottom button all go to the activity's single onclick method,
 * which tells them apart by view id. Each clickable view is kept in its own field so unbind can
 * detach its listener. The target's view fields are then cleared so the activity no longer holds
 * them.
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

public class SpecialistActivity_ViewBinding implements Unbinder {
    private SpecialistActivity target;

    private View returnBtnView;
    private View rightImgBtnView;
    private View innerpageBtnView;

    @UiThread
    public SpecialistActivity_ViewBinding(final SpecialistActivity target, View view) {
        this.target = target;

        // The return button is both a field and a click source, so it is found once and then cast
        // to ImageButton; a wrong widget type in the layout throws here, naming the field.
        View view2 = Utils.findRequiredView(view, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view2, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        returnBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view3, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        rightImgBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.innerpageBj = Utils.findRequiredViewAsType(view, R.id.innerpage_bj, "field 'innerpageBj'", ImageView.class);
        // The bottom button has no field in the activity, so only this reference, kept for unbind,
        // holds it.
        View view4 = Utils.findRequiredView(view, R.id.innerpage_btn, "method 'onclick'");
        innerpageBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialistActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.innerpageBj = null;

        returnBtnView.setOnClickListener(null);
        returnBtnView = null;
        rightImgBtnView.setOnClickListener(null);
        rightImgBtnView = null;
        innerpageBtnView.setOnClickListener(null);
        innerpageBtnView = null;
    }
}
