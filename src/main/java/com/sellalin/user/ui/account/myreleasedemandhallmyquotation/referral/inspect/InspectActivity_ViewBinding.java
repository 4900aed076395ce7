/*
 * Connects an InspectActivity to the views of its layout. The constructor looks up each required
 * id under a root view and stores it in the activity's field of the matching type. The back button
 * is both stored as the llBack field and wired to call target.btBack(). unbind() nulls those
 * fields, detaches the back listener, and can run only once. Beyond the target, the only state
 * kept is the back view, held so its listener can be removed.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sellalin.user.R;

public class InspectActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings are gone.
     */
    private InspectActivity target;

    /**
     * Same view as target.llBack, kept here so unbind() can still reach it after the activity
     * field is nulled.
     */
    private View btBackView;

    /**
     * Binds against the activity's decor view, so every id is searched across the whole window.
     * The content view must be set first, or the required lookups fail.
     */
    @UiThread
    public InspectActivity_ViewBinding(InspectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is absent under source or the view has a different
     * class; the quoted description names the field in that error.
     */
    @UiThread
    public InspectActivity_ViewBinding(InspectActivity target, View source) {
        this.target = target;

        // Bound as a plain View, so no class check applies to this field.
        target.viewExpectedTime = Utils.findRequiredView(source, R.id.view_expected_time, "field 'viewExpectedTime'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler, so its description names them
        // together.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'llBack' and method 'btBack'");
        // castView checks that the bt_back view is a LinearLayout before storing it in llBack; any
        // other view class there makes binding fail.
        target.llBack = Utils.castView(view, R.id.bt_back, "field 'llBack'", LinearLayout.class);
        btBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // processed, so btBack() is not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
        target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
        target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        // The requested class must match the view in the layout; for llScan that class is
        // RelativeLayout.
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
        target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
        target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
        target.tvDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
        target.llDesignatedHospital = Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
        target.etDepartmentName = Utils.findRequiredViewAsType(source, R.id.et_department_name, "field 'etDepartmentName'", EditText.class);
        target.llDepartmentName = Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchButton'", SwitchButton.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // The two checkboxes are bound independently; nothing in this binding links their checked
        // states.
        target.cbUnpaid = Utils.findRequiredViewAsType(source, R.id.cb_unpaid, "field 'cbUnpaid'", CheckBox.class);
        target.cbPayment = Utils.findRequiredViewAsType(source, R.id.cb_payment, "field 'cbPayment'", CheckBox.class);
        // The id here is tv_billingtime, without the inner underscore used by ll_billing_time, so
        // a layout change must keep that exact id.
        target.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billingtime, "field 'tvBillingTime'", TextView.class);
        target.llBillingTime = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'llBillingTime'", LinearLayout.class);
        // The certificate RecyclerView and its LinearLayout are bound to separate fields, so the
        // activity can address each of them.
        target.rvLlIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.rv_ll_is_hospitalization_certificate, "field 'rvLlIsHospitalizationCertificate'", RecyclerView.class);
        target.llIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.ll_is_hospitalization_certificate, "field 'llIsHospitalizationCertificate'", LinearLayout.class);
        target.cbAnonymousPublishing = Utils.findRequiredViewAsType(source, R.id.cb_anonymous_publishing, "field 'cbAnonymousPublishing'", CheckBox.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llExpectedTime = Utils.findRequiredViewAsType(source, R.id.ll_expected_time, "field 'llExpectedTime'", LinearLayout.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets the null check and the clearing below work on one
        // value.
        InspectActivity target = this.target;
        // A second unbind() call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound, which makes a missed entry easy to spot
        // when a view is added.
        target.viewExpectedTime = null;
        target.ivBack = null;
        // llBack is nulled here while btBackView still holds the same view for the listener
        // removal below.
        target.llBack = null;
        target.tvTitle = null;
        target.ivExclusive = null;
        target.tvBq = null;
        target.rlBq = null;
        target.tvSave = null;
        target.tvDelete = null;
        target.rlSave = null;
        target.ivCareTip = null;
        target.ivScan = null;
        target.llScan = null;
        target.ivWdYw = null;
        target.tvRight = null;
        target.rlRightText = null;
        target.rlHead = null;
        target.tvSelectPatient = null;
        target.llSelectPatient = null;
        target.tvDesignatedHospital = null;
        target.llDesignatedHospital = null;
        target.etDepartmentName = null;
        target.llDepartmentName = null;
        target.switchButton = null;
        target.tv = null;
        target.cbUnpaid = null;
        target.cbPayment = null;
        target.tvBillingTime = null;
        target.llBillingTime = null;
        target.rvLlIsHospitalizationCertificate = null;
        target.llIsHospitalizationCertificate = null;
        target.cbAnonymousPublishing = null;
        target.tvTime = null;
        target.llExpectedTime = null;
        target.etRemarks = null;
        target.recyclerView = null;
        target.tvDismiss = null;
        target.tvRelease = null;

        // The anonymous listener captures the activity, so removing it drops the view's reference
        // back to the target.
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
