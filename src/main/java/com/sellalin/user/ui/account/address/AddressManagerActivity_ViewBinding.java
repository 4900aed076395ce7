/*
 * Connects the four view fields and three click targets of AddressManagerActivity to the layout
 * with ButterKnife, matching the @BindView and @OnClick declarations in that activity. Both the
 * add bar and the rl_add_medical view call btAddAddress. Each click listener is debounced, and
 * unbind clears the fields and listeners once.
 */
package com.sellalin.user.ui.account.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View rlAddressView;
  private View rlMedicalView;
  private View backView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.rcAddressList = Utils.findRequiredViewAsType(source, R.id.rc_address_list, "field 'rcAddressList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    // rl_add_address is both a field and a click target, so it is fetched once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlAddress' and method 'btAddAddress'");
    target.rlAddress = Utils.castView(view, R.id.rl_add_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddAddress();
      }
    });
    // This view has a listener but no field; its reference is kept only so that unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_add_medical, "method 'btAddAddress'");
    rlMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAddAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'btBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAddressList = null;
    target.tvTitle = null;
    target.llNoAddress = null;
    target.rlAddress = null;

    // Removing the listeners drops their hold on the activity before the references are cleared.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlMedicalView.setOnClickListener(null);
    rlMedicalView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
