/*
 * Connects SetupActivity's views to its fields and click handler. The constructor looks up each
 * required view in the source and assigns the six typed fields on the target. It attaches a
 * debounced listener to each of the seven clickable views, and every listener forwards to
 * target.onclick, where the view id decides the action. The four row layouts and the sign-out
 * button have no field on the activity, so they are held only here for later cleanup. unbind
 * reverses all of this once and throws if called again.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener. The
   * activity keeps no reference to the row layouts or the sign-out button.
   */
  private View returnBtnView;

  private View rightImgBtnView;

  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View signOutBtnView;

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used for both the typed field and the listener. castView checks
    // that the view really is an ImageButton.
    view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
    target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    rightImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.setupCopyright = Utils.findRequiredViewAsType(source, R.id.setup_copyright, "field 'setupCopyright'", TextView.class);
    target.debug = Utils.findRequiredViewAsType(source, R.id.debug, "field 'debug'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxt, "field 'versionTxt'", TextView.class);
    // A missing row id makes findRequiredView throw here, and the error text names only the
    // onclick method, because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.setup_btn_layout1, "method 'onclick'");
    layout1View = view;
    // All seven listeners call the same onclick, so a new clickable view needs both an id case in
    // the activity's switch and a block like this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn_layout2, "method 'onclick'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn_layout3, "method 'onclick'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn_layout4, "method 'onclick'");
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out_btn, "method 'onclick'");
    signOutBtnView = view;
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
    SetupActivity target = this.target;
    // This check makes unbind work only once. A second call fails before touching the already
    // nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnBtn = null;
    target.titleTxt = null;
    target.rightImgBtn = null;
    target.setupCopyright = null;
    target.debug = null;
    target.versionTxt = null;

    // Removing the listeners stops clicks from reaching a destroyed activity. Nulling the fields
    // drops this binding's hold on the views.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    rightImgBtnView.setOnClickListener(null);
    rightImgBtnView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    signOutBtnView.setOnClickListener(null);
    signOutBtnView = null;
  }
}
