/*
 * Binds MoneyTransacDetailsActivity's fields to views in its inflated layout and sends two views'
 * clicks to the activity's onclick. The constructor looks up each required view by id, casts it to
 * the field's type and stores it, and the two click views also get debouncing listeners. unbind
 * releases the target, nulls every bound field and detaches both listeners. It is called once per
 * binding; a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MoneyTransacDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a repeated unbind is detected.
     */
    private MoneyTransacDetailsActivity target;

    /**
     * References kept only so unbind can take the click listeners off these two views.
     */
    private View viewReturnBtn;
    private View viewDoctorBtn;

    @UiThread
    public MoneyTransacDetailsActivity_ViewBinding(final MoneyTransacDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The return button is both a field and a click source, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewReturnBtn = view;
        // The debouncing listener forwards to onclick, which switches on the view id to pick the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        // These lookups only find the view, cast it to the declared widget type and assign it,
        // with no listener.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.moneydetailImg = Utils.findRequiredViewAsType(source, R.id.moneydetail_img, "field 'moneydetailImg'", ImageView.class);
        target.moneydetailContent = Utils.findRequiredViewAsType(source, R.id.moneydetail_content, "field 'moneydetailContent'", TextView.class);
        target.moneydetailCount = Utils.findRequiredViewAsType(source, R.id.moneydetail_count, "field 'moneydetailCount'", TextView.class);
        target.moneydetailItem1 = Utils.findRequiredViewAsType(source, R.id.moneydetail_item1, "field 'moneydetailItem1'", TextView.class);
        target.moneydetailItem2 = Utils.findRequiredViewAsType(source, R.id.moneydetail_item2, "field 'moneydetailItem2'", TextView.class);
        target.moneydetailItem3 = Utils.findRequiredViewAsType(source, R.id.moneydetail_item3, "field 'moneydetailItem3'", TextView.class);
        target.moneydetailItem4 = Utils.findRequiredViewAsType(source, R.id.moneydetail_item4, "field 'moneydetailItem4'", TextView.class);
        target.moneydetailItem5 = Utils.findRequiredViewAsType(source, R.id.moneydetail_item5, "field 'moneydetailItem5'", TextView.class);
        target.moneydetailDoctorImg = Utils.findRequiredViewAsType(source, R.id.moneydetail_doctor_img, "field 'moneydetailDoctorImg'", ImageView.class);
        target.moneydetailName = Utils.findRequiredViewAsType(source, R.id.moneydetail_name, "field 'moneydetailName'", TextView.class);
        target.moneydetailTitle = Utils.findRequiredViewAsType(source, R.id.moneydetail_title, "field 'moneydetailTitle'", TextView.class);
        target.moneydetailHospital = Utils.findRequiredViewAsType(source, R.id.moneydetail_hospital, "field 'moneydetailHospital'", TextView.class);
        target.moneydetailDoctorLayout = Utils.findRequiredViewAsType(source, R.id.moneydetail_doctor_layout, "field 'moneydetailDoctorLayout'", LinearLayout.class);
        target.moneydetailBody = Utils.findRequiredViewAsType(source, R.id.moneydetail_body, "field 'moneydetailBody'", LinearLayout.class);
        target.moneydetailTypeTxt = Utils.findRequiredViewAsType(source, R.id.moneydetail_type_txt, "field 'moneydetailTypeTxt'", TextView.class);
        // The doctor button is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.moneydetail_doctor_btn, "method 'onclick'");
        viewDoctorBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyTransacDetailsActivity target = this.target;
        // A second unbind fails here rather than reaching the null listener references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.moneydetailImg = null;
        target.moneydetailContent = null;
        target.moneydetailCount = null;
        target.moneydetailItem1 = null;
        target.moneydetailItem2 = null;
        target.moneydetailItem3 = null;
        target.moneydetailItem4 = null;
        target.moneydetailItem5 = null;
        target.moneydetailDoctorImg = null;
        target.moneydetailName = null;
        target.moneydetailTitle = null;
        target.moneydetailHospital = null;
        target.moneydetailDoctorLayout = null;
        target.moneydetailBody = null;
        target.moneydetailTypeTxt = null;

        // The listeners capture the activity, so they are removed to keep the views from holding
        // it after unbind.
        viewReturnBtn.setOnClickListener(null);
        viewReturnBtn = null;
        viewDoctorBtn.setOnClickListener(null);
        viewDoctorBtn = null;
    }
}
