/*
 * Connects a BuyMedicineActivity to the views of its layout, and later releases them. The
 * constructor looks up each required view by resource id under a root view. It casts each view to
 * the field's type and stores it straight into the activity's fields. It then puts a debounced
 * click listener on the back button that calls the activity's btBack. unbind reverses this: it
 * nulls every field it set, removes the back listener and drops its own references, so it can run
 * only once per binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sellalin.user.R;

public class BuyMedicineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled in unbind, where a null value
   * marks the binding as already cleared.
   */
  private BuyMedicineActivity activity;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window content. The activity's content view must already be set, or the required lookups
   * throw.
   */
  @UiThread
  public BuyMedicineActivity_ViewBinding(BuyMedicineActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws when the id is missing or the view has another type,
   * and the message names the field. A layout change that drops or retypes one of these views
   * therefore fails here instead of leaving a null field.
   */
  @UiThread
  public BuyMedicineActivity_ViewBinding(final BuyMedicineActivity activity, View source) {
    this.activity = activity;

    activity.etContactstel= Utils.findRequiredViewAsType(source, R.id.et_contactstel, "field 'etContactstel'", EditText.class);
    activity.etContacts= Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    activity.etRemarks= Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    activity.etQuantityOfDrugs= Utils.findRequiredViewAsType(source, R.id.et_quantity_of_drugs, "field 'etQuantityOfDrugs'", EditText.class);
    activity.etDrugName= Utils.findRequiredViewAsType(source, R.id.et_drugName, "field 'etDrugName'", EditText.class);
    activity.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    activity.tvHomeAddress= Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    activity.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    activity.tvDismiss= Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    activity.tvBillingTime = Utils.findRequiredViewAsType(source, R.id.tv_billing_time, "field 'tvBillingTime'", TextView.class);
    activity.llBillingTime = Utils.findRequiredViewAsType(source, R.id.ll_billing_time, "field 'llBillingTime'", LinearLayout.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.llExpectedTime = Utils.findRequiredViewAsType(source, R.id.ll_expected_time, "field 'llExpectedTime'", LinearLayout.class);
    // This id is taken from the com.luck.picture.lib R class rather than the app's own R class.
    activity.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.rvLlIsHospitalizationCertificate= Utils.findRequiredViewAsType(source, R.id.rv_ll_is_hospitalization_certificate, "field 'rvLlIsHospitalizationCertificate'", RecyclerView.class);
    activity.llIsHospitalizationCertificate = Utils.findRequiredViewAsType(source, R.id.ll_is_hospitalization_certificate, "field 'llIsHospitalizationCertificate'", LinearLayout.class);
    activity.llDesignatedHospital= Utils.findRequiredViewAsType(source, R.id.ll_designated_hospital, "field 'llDesignatedHospital'", LinearLayout.class);
    activity.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", EditText.class);
    activity.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    activity.llDepartmentName= Utils.findRequiredViewAsType(source, R.id.ll_department_name, "field 'llDepartmentName'", LinearLayout.class);
    activity.tvDesignatedHospital= Utils.findRequiredViewAsType(source, R.id.tv_designated_hospital, "field 'tvDesignatedHospital'", TextView.class);
    activity.tvSelectPatient= Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'tvSelectPatient'", TextView.class);
    activity.switchButton= Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switchButton'", SwitchButton.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.llSelectPatient = Utils.findRequiredViewAsType(source, R.id.ll_select_patient, "field 'llSelectPatient'", LinearLayout.class);
    activity.llHomeAddress= Utils.findRequiredViewAsType(source, R.id.ll_home_address, "field 'llHomeAddress'", LinearLayout.class);
    activity.ivRealName= Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    activity.ivNm = Utils.findRequiredViewAsType(source, R.id.iv_nm, "field 'ivNm'", ImageView.class);
    activity.llInformation= Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);


    View view;

    // The back button is looked up as a plain View, since only its click is bound and no field is
    // set.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls btBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View p0) {
                                activity.btBack();
                              }
                            }
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before clearing, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    BuyMedicineActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls each view field set in the constructor, so the activity no longer holds these views
    // after unbinding.
    activity.etContactstel = null;
    activity.etContacts = null;
    activity.etRemarks = null;
    activity.etQuantityOfDrugs = null;
    activity.etDrugName = null;
    activity.etAddress = null;
    activity.tvHomeAddress = null;
    activity.tvRelease = null;
    activity.tvDismiss = null;
    activity.tvBillingTime = null;
    activity.llBillingTime = null;
    activity.tvTime = null;
    activity.llExpectedTime = null;
    activity.recyclerView = null;
    activity.rvLlIsHospitalizationCertificate = null;
    activity.llIsHospitalizationCertificate = null;
    activity.llDesignatedHospital = null;
    activity.etDoctor = null;
    activity.tvDepartmentName = null;
    activity.llDepartmentName = null;
    activity.tvDesignatedHospital = null;
    activity.tvSelectPatient = null;
    activity.switchButton = null;
    activity.tvTitle = null;
    activity.llSelectPatient = null;
    activity.llHomeAddress = null;
    activity.ivRealName = null;
    activity.ivNm = null;
    activity.llInformation = null;

    // Removes the listener, whose anonymous class holds the activity, before dropping the button
    // reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
