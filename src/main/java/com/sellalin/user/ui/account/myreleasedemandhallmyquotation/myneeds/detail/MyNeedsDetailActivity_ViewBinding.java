/*
 * Binds the views of the needs-detail activity's layout to that activity's fields, and connects
 * seven of those views to its click handlers, using ButterKnife's lookup helpers. The constructor
 * finds each id under a root view, casts the view to the declared widget type and stores it in the
 * activity. Views that also get a handler are kept in private fields here as well. unbind reverses
 * this: it drops the activity reference, nulls every activity field and detaches the seven
 * listeners. It must run at most once, and only after the constructor has finished, because it
 * dereferences the stored listener views.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.ImageView;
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
import com.sellalin.user.view.CircleImageView;

public class MyNeedsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MyNeedsDetailActivity target;

  /**
   * This field and the six View fields below keep the views that received click listeners, so that
   * unbind can remove those listeners. Plain lookups are not kept here.
   */
  private View llBackView;

  private View rlXqXqView;

  private View tvTkShView;

  private View tvTzTimeView;

  private View tvConfirmView;

  private View tvRefundView;

  private View llNoDataView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public MyNeedsDetailActivity_ViewBinding(MyNeedsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeedsDetailActivity_ViewBinding(final MyNeedsDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A view that has a handler is fetched once as a plain View. It is then cast separately for
    // the activity field and also remembered here, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'btBack'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread has
    // handled the current one, so a quick double tap runs btBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", ImageView.class);
    target.tvBq = Utils.findRequiredViewAsType(source, R.id.tv_bq, "field 'tvBq'", TextView.class);
    target.rlBq = Utils.findRequiredViewAsType(source, R.id.rl_bq, "field 'rlBq'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.ivCareTip = Utils.findRequiredViewAsType(source, R.id.iv_care_tip, "field 'ivCareTip'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", RelativeLayout.class);
    target.ivWdYw = Utils.findRequiredViewAsType(source, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRightText = Utils.findRequiredViewAsType(source, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivZk = Utils.findRequiredViewAsType(source, R.id.iv_zk, "field 'ivZk'", ImageView.class);
    // Tapping rl_xq_xq calls btXqXq. The anonymous listener captures target, which is why unbind
    // detaches it.
    view = Utils.findRequiredView(source, R.id.rl_xq_xq, "field 'rlXqXq' and method 'btXqXq'");
    target.rlXqXq = Utils.castView(view, R.id.rl_xq_xq, "field 'rlXqXq'", RelativeLayout.class);
    rlXqXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btXqXq();
      }
    });
    target.ivDocHead = Utils.findRequiredViewAsType(source, R.id.iv_doc_head, "field 'ivDocHead'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.rcNeedsDetail = Utils.findRequiredViewAsType(source, R.id.rc_needs_detail, "field 'rcNeedsDetail'", RecyclerView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.rcDrugList = Utils.findRequiredViewAsType(source, R.id.rc_drug_list, "field 'rcDrugList'", RecyclerView.class);
    target.llDrugPic = Utils.findRequiredViewAsType(source, R.id.ll_drug_pic, "field 'llDrugPic'", LinearLayout.class);
    target.rcBqList = Utils.findRequiredViewAsType(source, R.id.rc_bq_list, "field 'rcBqList'", RecyclerView.class);
    target.llBqPic = Utils.findRequiredViewAsType(source, R.id.ll_bq_pic, "field 'llBqPic'", LinearLayout.class);
    // tv_tk_sh is wired to btTkSh in the same way.
    view = Utils.findRequiredView(source, R.id.tv_tk_sh, "field 'tvTkSh' and method 'btTkSh'");
    target.tvTkSh = Utils.castView(view, R.id.tv_tk_sh, "field 'tvTkSh'", TextView.class);
    tvTkShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTkSh();
      }
    });
    // tv_tz_time is bound to the field tvTzTime but dispatches to btTkTime. The method name
    // differs from the field name, so search by the method name when tracing this click.
    view = Utils.findRequiredView(source, R.id.tv_tz_time, "field 'tvTzTime' and method 'btTkTime'");
    target.tvTzTime = Utils.castView(view, R.id.tv_tz_time, "field 'tvTzTime'", TextView.class);
    tvTzTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTkTime();
      }
    });
    // tv_confirm dispatches to btConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'btConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btConfirm();
      }
    });
    target.rlPj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rlPj'", RelativeLayout.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    // tv_refund dispatches to refund, which is the only handler here without the bt prefix.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'refund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.llDetailZk = Utils.findRequiredViewAsType(source, R.id.ll_detail_zk, "field 'llDetailZk'", LinearLayout.class);
    target.tvBjRs = Utils.findRequiredViewAsType(source, R.id.tv_bj_rs, "field 'tvBjRs'", TextView.class);
    // The ll_no_data container is itself clickable and calls btShareNeeds, so a tap anywhere
    // inside it triggers that handler unless a child view consumes the tap.
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'btShareNeeds'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    llNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btShareNeeds();
      }
    });
    target.rcBidderList = Utils.findRequiredViewAsType(source, R.id.rc_bidder_list, "field 'rcBidderList'", RecyclerView.class);
    // viewNoData is stored as a plain View with no cast, so any widget type at that id is
    // accepted.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so the field can be cleared before the work below.
    MyNeedsDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity release its views after unbind. Any activity
    // code that touches these fields afterwards will see null.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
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
    target.rlHead = null;
    target.ivZk = null;
    target.rlXqXq = null;
    target.ivDocHead = null;
    target.tvDocName = null;
    target.rcNeedsDetail = null;
    target.tvPicName = null;
    target.rcDrugList = null;
    target.llDrugPic = null;
    target.rcBqList = null;
    target.llBqPic = null;
    target.tvTkSh = null;
    target.tvTzTime = null;
    target.tvConfirm = null;
    target.rlPj = null;
    target.tvAppeal = null;
    target.tvRefund = null;
    target.rlRefund = null;
    target.llDetailZk = null;
    target.tvBjRs = null;
    target.llNoData = null;
    target.rcBidderList = null;
    target.viewNoData = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener that captured target. The stored view field is then dropped as well.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlXqXqView.setOnClickListener(null);
    rlXqXqView = null;
    tvTkShView.setOnClickListener(null);
    tvTkShView = null;
    tvTzTimeView.setOnClickListener(null);
    tvTzTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    llNoDataView.setOnClickListener(null);
    llNoDataView = null;
  }
}
