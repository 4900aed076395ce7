/*
 * Binds the door-to-door service screen's views to its activity's fields and wires the back
 * button. A constructor looks up sixteen views by id in a root view and stores them on the
 * activity. It also attaches a debounced click listener to the back button that calls the
 * activity's btBack(). unbind() later clears those fields and the listener, and may run only once
 * per binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DoorToDoorServiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null, which marks this binding as already
     * released.
     */
    private DoorToDoorServiceActivity target;
    /**
     * Kept only so unbind() can detach the back button's listener after the field lookups are
     * cleared.
     */
    private View btBackView;

    /**
     * Uses the activity's window decor view as the lookup root, so the content view must already
     * be set or each required lookup fails.
     */
    @UiThread
    public DoorToDoorServiceActivity_ViewBinding(DoorToDoorServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the activity as final so that the anonymous click listener below can call btBack() on
     * it.
     */
    @UiThread
    public DoorToDoorServiceActivity_ViewBinding(final DoorToDoorServiceActivity target, View source) {
        this.target = target;

        // Holds the back button only long enough to store it and attach its listener.
        View view;
        // Each required lookup throws IllegalStateException if the id is absent or the view has
        // the wrong class, and the quoted description names the field in that message.
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.etContactsTel = Utils.findRequiredViewAsType(source, R.id.et_contacts_tel, "field 'etContactsTel'", EditText.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.llHomeAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_address, "field 'llHomeAddress'", LinearLayout.class);
        target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
        target.tvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tvTitle'", TextView.class);
        target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'llServiceType'", LinearLayout.class);
        // The id comes from the picture library's R class, so the layout must use that library's
        // recyclerView id rather than one of the app's own.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Found as a plain View because only its click is needed, not a typed field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
        this.btBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
        // btBack() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    /**
     * Annotated CallSuper, so any override must still call this method to release the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DoorToDoorServiceActivity target = this.target;
        // A second call finds target already null and throws, which makes a double unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemarks = null;
        target.etContactsTel = null;
        target.etContacts = null;
        target.etAddress = null;
        target.llHomeAddress = null;
        target.tvHomeAddress = null;
        target.tvRelease = null;
        target.tvDismiss = null;
        target.tvSelectPatient = null;
        target.llTime = null;
        target.tvTime = null;
        target.llSelectPatient = null;
        target.tvServiceType = null;
        target.tvTitle = null;
        target.llServiceType = null;
        target.recyclerView = null;

        // Removing the listener drops the back button's hold on the anonymous class that captured
        // the activity.
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
