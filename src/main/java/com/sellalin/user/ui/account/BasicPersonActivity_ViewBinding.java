/*
 * Binds BasicPersonActivity's profile form. The constructor looks up 30 views by id under a root,
 * assigns them to the activity's fields, and hooks ten views to click handlers that call the
 * activity's bt methods. unbind nulls those 30 fields and detaches the same ten listeners in the
 * order they were set. Every lookup is required, so the layout must contain each id named here or
 * binding throws. Adding a field or handler means matching changes in both the constructor and
 * unbind.
 */
package com.sellalin.user.ui.account;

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

public class BasicPersonActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbind.
   */
  private BasicPersonActivity target;

  /**
   * Each View field below holds a clicked view so unbind can remove its listener; none of them is
   * handed to the activity.
   */
  private View backView;

  private View saveView;

  private View whView;

  private View birthDayView;

  private View hyView;

  private View moreInfoView;

  private View nextView;

  private View sexView;

  private View nvView;

  private View headView;

  @UiThread
  public BasicPersonActivity_ViewBinding(BasicPersonActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicPersonActivity_ViewBinding(final BasicPersonActivity target, View source) {
    // Stored so unbind can later clear the activity's fields.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // Views that are both a field and a click target are found once, cast to the field's declared
    // class, then given a listener.
    view = Utils.findRequiredView(source, R.id.ed_birth_day, "field 'edBirthDay' and method 'btBirthDay'");
    target.edBirthDay = Utils.castView(view, R.id.ed_birth_day, "field 'edBirthDay'", TextView.class);
    birthDayView = view;
    // Tapping the birth-day text calls btBirthDay, and the debouncing listener drops taps that
    // arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBirthDay();
      }
    });
    // Display-only and input fields get no listener and are just assigned.
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", TextView.class);
    target.edCardNo = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'edCardNo'", EditText.class);
    // The ed_hy view calls btYh.
    view = Utils.findRequiredView(source, R.id.ed_hy, "field 'edHy' and method 'btYh'");
    target.edHy = Utils.castView(view, R.id.ed_hy, "field 'edHy'", TextView.class);
    hyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btYh();
      }
    });
    // Field name and id differ here (tvWh at ed_wh), so searching by one will not find the other.
    view = Utils.findRequiredView(source, R.id.ed_wh, "field 'tvWh' and method 'btWh'");
    target.tvWh = Utils.castView(view, R.id.ed_wh, "field 'tvWh'", TextView.class);
    whView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWh();
      }
    });
    // Fourteen plain EditText inputs run from edCsd through edLxrDz; each needs a matching
    // null-out in unbind.
    target.edCsd = Utils.findRequiredViewAsType(source, R.id.ed_csd, "field 'edCsd'", EditText.class);
    target.edMz = Utils.findRequiredViewAsType(source, R.id.ed_mz, "field 'edMz'", EditText.class);
    target.edGj = Utils.findRequiredViewAsType(source, R.id.ed_gj, "field 'edGj'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edYbZh = Utils.findRequiredViewAsType(source, R.id.ed_yb_zh, "field 'edYbZh'", EditText.class);
    target.edZy = Utils.findRequiredViewAsType(source, R.id.ed_zy, "field 'edZy'", EditText.class);
    target.edGzDw = Utils.findRequiredViewAsType(source, R.id.ed_gz_dw, "field 'edGzDw'", EditText.class);
    target.edGzYb = Utils.findRequiredViewAsType(source, R.id.ed_gz_yb, "field 'edGzYb'", EditText.class);
    target.edHk = Utils.findRequiredViewAsType(source, R.id.ed_hk, "field 'edHk'", EditText.class);
    target.edHkYb = Utils.findRequiredViewAsType(source, R.id.ed_hk_yb, "field 'edHkYb'", EditText.class);
    target.edLxrXm = Utils.findRequiredViewAsType(source, R.id.ed_lxr_name, "field 'edLxrXm'", EditText.class);
    target.edLxrPhone = Utils.findRequiredViewAsType(source, R.id.ed_lxr_phone, "field 'edLxrPhone'", EditText.class);
    target.edLxrGx = Utils.findRequiredViewAsType(source, R.id.ed_lxr_gx, "field 'edLxrGx'", EditText.class);
    target.edLxrDz = Utils.findRequiredViewAsType(source, R.id.ed_lxr_dz, "field 'edLxrDz'", EditText.class);
    // edSex and tvSexNv (at ed_nv) are separate click targets calling btSex and btNv respectively.
    view = Utils.findRequiredView(source, R.id.ed_sex, "field 'edSex' and method 'btSex'");
    target.edSex = Utils.castView(view, R.id.ed_sex, "field 'edSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSex();
      }
    });
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'btNext'");
    // llNext is cast to RelativeLayout, so the ll_next view in the layout must be a RelativeLayout
    // or a subclass of it.
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info, "field 'llMoreInfo' and method 'btMore'");
    // llMoreInfo is the clickable row that calls btMore, while llMore is bound just below as a
    // plain field with no listener.
    target.llMoreInfo = Utils.castView(view, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btMore();
      }
    });
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_nv, "field 'tvSexNv' and method 'btNv'");
    target.tvSexNv = Utils.castView(view, R.id.ed_nv, "field 'tvSexNv'", TextView.class);
    nvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNv();
      }
    });
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.edYbkType = Utils.findRequiredViewAsType(source, R.id.ed_ybk_type, "field 'edYbkType'", EditText.class);
    // ivHead is the only ImageView bound; tapping it calls btHead.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'btHead'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btHead();
      }
    });
    // Save and back are click-only: no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'btSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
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
    BasicPersonActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // holds no view references after unbind.
    target.tvTitle = null;
    target.edName = null;
    target.edBirthDay = null;
    target.edAge = null;
    target.edCardNo = null;
    target.edHy = null;
    target.tvWh = null;
    target.edCsd = null;
    target.edMz = null;
    target.edGj = null;
    target.edPhone = null;
    target.edYbZh = null;
    target.edZy = null;
    target.edGzDw = null;
    target.edGzYb = null;
    target.edHk = null;
    target.edHkYb = null;
    target.edLxrXm = null;
    target.edLxrPhone = null;
    target.edLxrGx = null;
    target.edLxrDz = null;
    target.edSex = null;
    target.rlRightText = null;
    target.llNext = null;
    target.llMoreInfo = null;
    target.llMore = null;
    target.tvSexNv = null;
    target.rlSave = null;
    target.edYbkType = null;
    target.ivHead = null;

    // Listeners are removed in the order they were set, and each view reference is then dropped; a
    // new click target needs both steps here.
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    hyView.setOnClickListener(null);
    hyView = null;
    whView.setOnClickListener(null);
    whView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    nvView.setOnClickListener(null);
    nvView = null;
    headView.setOnClickListener(null);
    headView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
