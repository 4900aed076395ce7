/*
 * Connects the five child views of a MyDrugDialogAdapter.ViewHolder to its fields by id, and
 * unbind clears them again. The constructor looks up each view in source and fails if one is
 * missing or has the wrong type. Unbind may succeed only once per binding.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MyDrugDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDrugDialogAdapter.ViewHolder target;

  @UiThread
  public MyDrugDialogAdapter$ViewHolder_ViewBinding(MyDrugDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this view is absent or of another
    // type.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
    target.ivDrugPic = Utils.findRequiredViewAsType(source, R.id.iv_drug_pic, "field 'ivDrugPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrugDialogAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.tvDrugName = null;
    target.tvYf = null;
    target.tvYl = null;
    target.ivDrugPic = null;
  }
}
