/*
 * Wires OutpatientActivity to its layout: the constructor looks up nine views by id, stores them
 * in the activity's fields, and routes clicks from four of them to onclick. The four clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls the target first and
 * then clears every field and listener, so a second call throws.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.sellalin.user.R;

public class OutpatientActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    private OutpatientActivity target;
    private View viewReturnBtn;
    private View viewRightImgBtn;
    private View viewOutpatientBtn;
    private View viewChangeOneLayout;

    @UiThread
    public OutpatientActivity_ViewBinding(final OutpatientActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewReturnBtn = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, before the call reaches onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        viewRightImgBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.flexboxlayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexboxlayout'", FlexboxLayout.class);
        target.outpatientBody = Utils.findRequiredViewAsType(source, R.id.outpatient_body, "field 'outpatientBody'", RelativeLayout.class);
        target.outpatientTop = Utils.findRequiredViewAsType(source, R.id.outpatient_top, "field 'outpatientTop'", ImageView.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        target.outpatientLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_layout, "field 'outpatientLayout'", LinearLayout.class);
        target.outpatientBjLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_bj_layout, "field 'outpatientBjLayout'", RelativeLayout.class);
        // The submit button and the reload area get no field in the activity, only a click route,
        // so this class keeps the only reference used to detach them.
        view = Utils.findRequiredView(source, R.id.outpatient_btn, "method 'onclick'");
        viewOutpatientBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.outpatient_changeone_layout, "method 'onclick'");
        viewChangeOneLayout = view;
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
        OutpatientActivity target = this.target;
        // Reading and then clearing target first makes a repeated unbind fail instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.flexboxlayout = null;
        target.outpatientBody = null;
        target.outpatientTop = null;
        target.btnLayout = null;
        target.outpatientLayout = null;
        target.outpatientBjLayout = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewReturnBtn.setOnClickListener(null);
        viewReturnBtn = null;
        viewRightImgBtn.setOnClickListener(null);
        viewRightImgBtn = null;
        viewOutpatientBtn.setOnClickListener(null);
        viewOutpatientBtn = null;
        viewChangeOneLayout.setOnClickListener(null);
        viewChangeOneLayout = null;
    }
}
