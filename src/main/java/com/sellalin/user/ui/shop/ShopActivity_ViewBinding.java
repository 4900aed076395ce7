/*
 * Binds ShopActivity's annotated fields to views from the activity's decor view and wires the
 * delete and back buttons to btDelete and back. unbind later nulls those fields and detaches both
 * click listeners.
 */
package com.sellalin.user.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View deleteView;
  private View backView;
  
  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Looks up views in the window's decor view, so the content layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, so every
    // required field is set once this constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.ed_search, "field 'edSearch'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.sellalin.user.R.id.iv_delete, "field 'ivDelete' and method 'btDelete'");
    target.ivDelete = Utils.castView(view, com.sellalin.user.R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The view is kept so that unbind can remove its listener after target's fields have been
    // cleared.
    deleteView = view;
    // Taps go through ButterKnife's DebouncingOnClickListener, which calls doClick, and doClick
    // calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDelete();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.sellalin.user.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.sellalin.user.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.recyclerView = null;
    target.refreshLayout = null;
    target.edSearch = null;
    target.llNoData = null;
    target.ivDelete = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the old activity, and then the views
    // themselves are released.
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
