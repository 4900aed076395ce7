/*
 * Connects MemberActivity's views to its fields and its onclick handler. The constructor finds
 * each view by id, casts the ones that have fields, and attaches forwarding click listeners to the
 * return, right title and member buttons. unbind clears the four fields and detaches those
 * listeners. target marks the bound state, so unbind may run only once.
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

public class MemberActivity_ViewBinding implements Unbinder {
    private MemberActivity target;

    private View viewTitleReturnBtn;
    private View viewTitleRightImgBtn;
    private View viewMemberBtn;

    @UiThread
    public MemberActivity_ViewBinding(final MemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description text if the id is missing, so a layout
        // mismatch shows up at bind time.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewTitleReturnBtn = view;
        // The debouncing listener skips a rapid second click until the first has been handled,
        // then forwards to onclick.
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
        target.memberBj = Utils.findRequiredViewAsType(source, R.id.member_bj, "field 'memberBj'", ImageView.class);
        // member_btn has no field, only a handler, so the view is kept just for unbind and never
        // cast.
        view = Utils.findRequiredView(source, R.id.member_btn, "method 'onclick'");
        viewMemberBtn = view;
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
        MemberActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.memberBj = null;

        // Each listener holds the activity through target, so detaching them as well as clearing
        // the fields releases the activity.
        viewTitleReturnBtn.setOnClickListener(null);
        viewTitleReturnBtn = null;
        viewTitleRightImgBtn.setOnClickListener(null);
        viewTitleRightImgBtn = null;
        viewMemberBtn.setOnClickListener(null);
        viewMemberBtn = null;
    }
}
