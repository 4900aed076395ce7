/*
 * Binds the address edit screen's views to fields of AddressEditActivity and routes clicks on
 * seven views to its handler methods, using ButterKnife. The constructor looks up every view by id
 * and fails at once if one is missing. Every click listener is debounced, and unbind undoes all of
 * it. Binding must happen after the layout is set, and unbind can run only once.
 */
package com.sellalin.user.ui.account.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.sellalin.user.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private AddressEditActivity target;

  /**
   * Views that carry a click listener are kept here so that unbind can detach the listener; views
   * that only fill a field need no extra reference.
   */
  private View tvHomeView;
  private View tvGsView;
  private View rlSaveView;
  private View rlRightView;
  private View selectAddressView;
  private View txlView;
  private View backView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    // This view is both a field and a click target, so it is fetched once, then cast, remembered
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'btHome'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    // Debouncing ignores a click that arrives before an earlier one has been handled, so quick
    // repeated taps do not run btHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gs, "field 'tvGs' and method 'btGs'");
    target.tvGs = Utils.castView(view, R.id.tv_gs, "field 'tvGs'", TextView.class);
    tvGsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btGs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlSave' and method 'btSave'");
    target.rlSave = Utils.castView(view, R.id.rl_add_address, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSave();
      }
    });
    // Fetched with no cast, because the field takes a plain View.
    target.vwAddress = Utils.findRequiredView(source, R.id.vw_address, "field 'vwAddress'");
    target.swAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'swAddress'", SwitchButton.class);
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    // rl_right serves as the delete button, so its clicks call target.delete.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'delete'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // These last three views have click handlers but no field, so only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'btSelectAddress'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSelectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txl, "method 'btTxl'");
    txlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTxl();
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
    AddressEditActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSelectAddress = null;
    target.tvHome = null;
    target.tvGs = null;
    target.rlSave = null;
    target.vwAddress = null;
    target.swAddress = null;
    target.edDetailAddress = null;
    target.rlRight = null;
    target.ivWdYw = null;
    target.tvRight = null;

    // Each listener captures target, so it is removed before the view reference is dropped, and
    // the activity can then be released.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvGsView.setOnClickListener(null);
    tvGsView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    txlView.setOnClickListener(null);
    txlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
