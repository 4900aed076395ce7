/*
 * Connects YyDetailActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required id under the given root and stores the views in the
 * activity's fields. It also attaches debouncing click listeners that forward to btWfy, btNext and
 * btBack. unbind undoes both steps and can run only once per binding.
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

public class YyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private YyDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners from the three clickable views.
     */
    private View viewWfy;
    private View viewNext;
    private View viewBack;

    /**
     * Binds against the window's decor view, so an id anywhere in the activity's content is found.
     */
    @UiThread
    public YyDetailActivity_ViewBinding(YyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YyDetailActivity_ViewBinding(final YyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or its view has another type; the
        // quoted description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDrugPic = Utils.findRequiredViewAsType(source, R.id.iv_drug_pic, "field 'ivDrugPic'", ImageView.class);
        target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
        target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
        target.tvYyPc = Utils.findRequiredViewAsType(source, R.id.tv_yy_pc, "field 'tvYyPc'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.tvZySx = Utils.findRequiredViewAsType(source, R.id.tv_zysx, "field 'tvZySx'", TextView.class);
        target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wfy, "method 'btWfy'");
        viewWfy = view;
        // DebouncingOnClickListener drops further clicks on debounced views until the main thread
        // resets it after the current click, so a double tap does not send two status updates.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btWfy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'btNext'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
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
        YyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivDrugPic = null;
        target.tvDrugName = null;
        target.tvPatientName = null;
        target.tvYl = null;
        target.tvYf = null;
        target.tvYyPc = null;
        target.tvRemind = null;
        target.tvZySx = null;
        target.tvSj = null;
        target.llNext = null;

        viewWfy.setOnClickListener(null);
        viewWfy = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
