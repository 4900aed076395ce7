/*
 * Connects a QuotationRegisterActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's package-visible fields. It also attaches debounced click
 * listeners that forward taps to the activity's btBack() or onViewClicked(View). The clickable
 * views are kept again in this object's own fields so that unbind() can detach their listeners
 * later. Construction must run on the UI thread after the layout exists, because every lookup is
 * required. unbind() reverses the work and can succeed only once.
 */
package com.sellalin.user.ui.account.quotationregistration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class QuotationRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private QuotationRegisterActivity target;

  /**
   * Each clickable view is held here as well as in the activity. This lets unbind() remove the
   * listeners after it has cleared the activity's own references.
   */
  private View viewBack;

  private View viewDelete1;

  private View viewPhoto1;

  private View viewDelete2;

  private View viewPhoto2;

  private View viewDelete3;

  private View viewPhoto3;

  private View viewSubmit;

  @UiThread
  public QuotationRegisterActivity_ViewBinding(QuotationRegisterActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window can be
    // found. If this runs before the content view is set, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationRegisterActivity_ViewBinding(final QuotationRegisterActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup, which is cast into the activity's
    // field and then given a listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
    // view is not of the given class. The quoted string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Finds the view once and then casts it, so the same object serves both the llBack field and
    // the btBack() click binding.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // Debounced listener: taps that arrive before the previous click's reset has run are dropped,
    // so a quick double tap calls btBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBack();
      }
    });
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rlSave, "field 'rlSave'", RelativeLayout.class);
    target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    // In each photo slot, the upload and pz images are bound without listeners. Only the delete
    // icon and the slot container respond to taps.
    target.ivUpload1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_1, "field 'ivUpload1'", ImageView.class);
    // The three delete icons, the three photo slots and the submit row all share
    // onViewClicked(View). The activity must tell them apart by the id of the View passed in, for
    // example R.id.iv_delete_1 versus R.id.rl_photo_1.
    view = Utils.findRequiredView(source, R.id.iv_delete_1, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
    viewDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPz1 = Utils.findRequiredViewAsType(source, R.id.iv_pz_1, "field 'ivPz1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_1, "field 'rlPhoto1' and method 'onViewClicked'");
    target.rlPhoto1 = Utils.castView(view, R.id.rl_photo_1, "field 'rlPhoto1'", RelativeLayout.class);
    viewPhoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Slot 2 repeats slot 1's pattern with the _2 ids, and slot 3 below does the same with _3.
    target.ivUpload2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_2, "field 'ivUpload2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_2, "field 'ivDelete2' and method 'onViewClicked'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
    viewDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPz2 = Utils.findRequiredViewAsType(source, R.id.iv_pz_2, "field 'ivPz2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_2, "field 'rlPhoto2' and method 'onViewClicked'");
    target.rlPhoto2 = Utils.castView(view, R.id.rl_photo_2, "field 'rlPhoto2'", RelativeLayout.class);
    viewPhoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUpload3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_3, "field 'ivUpload3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_3, "field 'ivDelete3' and method 'onViewClicked'");
    target.ivDelete3 = Utils.castView(view, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
    viewDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPz3 = Utils.findRequiredViewAsType(source, R.id.iv_pz_3, "field 'ivPz3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_3, "field 'rlPhoto3' and method 'onViewClicked'");
    target.rlPhoto3 = Utils.castView(view, R.id.rl_photo_3, "field 'rlPhoto3'", RelativeLayout.class);
    viewPhoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name label and the four edit fields are bound without any listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'edCardNo'", EditText.class);
    target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
    target.edDepartment = Utils.findRequiredViewAsType(source, R.id.ed_department, "field 'edDepartment'", EditText.class);
    // The submit row routes to the same onViewClicked(View) as the photo-slot views.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so this.target can be cleared first. A repeated call then fails
    // fast with IllegalStateException instead of nulling fields a second time.
    QuotationRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.tvTitle = null;
    target.ivBack = null;
    target.llBack = null;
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
    target.ivUpload1 = null;
    target.ivDelete1 = null;
    target.ivPz1 = null;
    target.rlPhoto1 = null;
    target.ivUpload2 = null;
    target.ivDelete2 = null;
    target.ivPz2 = null;
    target.rlPhoto2 = null;
    target.ivUpload3 = null;
    target.ivDelete3 = null;
    target.ivPz3 = null;
    target.rlPhoto3 = null;
    target.tvName = null;
    target.edName = null;
    target.edCardNo = null;
    target.edCompany = null;
    target.edDepartment = null;
    target.llSubmit = null;

    // Each anonymous listener captures target, so the listeners are removed. Otherwise the views
    // would keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete1.setOnClickListener(null);
    viewDelete1 = null;
    viewPhoto1.setOnClickListener(null);
    viewPhoto1 = null;
    viewDelete2.setOnClickListener(null);
    viewDelete2 = null;
    viewPhoto2.setOnClickListener(null);
    viewPhoto2 = null;
    viewDelete3.setOnClickListener(null);
    viewDelete3 = null;
    viewPhoto3.setOnClickListener(null);
    viewPhoto3 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
