/*
 * Connects InvitationDetailsActivity to its views. The constructor looks up the avatar, name and
 * list fields and wires the next and back buttons to btNext and btBack, and unbind undoes both.
 * The one-argument form searches the activity's decor view, so setContentView must already have
 * run.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class InvitationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is itself null once unbind has run.
   */
  private InvitationDetailsActivity target;

  /**
   * Kept only so unbind can remove this listener later.
   */
  private View viewNext;

  private View viewBack;

  @UiThread
  public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailsActivity_ViewBinding(final InvitationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcFocusConfig = Utils.findRequiredViewAsType(source, R.id.rv_focus_config, "field 'rcFocusConfig'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'btNext'");
    viewNext = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one double tap does not save the
    // config twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
    viewBack = view;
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
    InvitationDetailsActivity target = this.target;
    // A second unbind throws rather than silently clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.rcFocusConfig = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
