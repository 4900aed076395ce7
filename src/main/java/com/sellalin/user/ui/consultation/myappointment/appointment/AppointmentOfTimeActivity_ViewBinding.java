/*
 * Butter Knife binding for AppointmentOfTimeActivity. The constructor fills fifteen activity
 * fields: the title, three period lists, voice and video rows, check and type images, the time
 * list and label, the next button, the remark input and the content text. It wires debounced click
 * listeners for voice, video, next, content and back. unbind nulls all fifteen fields and detaches
 * all five listeners.
 */
package com.sellalin.user.ui.consultation.myappointment.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AppointmentOfTimeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null.
   */
  private AppointmentOfTimeActivity target;

  /**
   * Clicked views are kept in separate fields because bt_back has no activity field, and unbind
   * must reach every view that holds a listener.
   */
  private View rlVoiceView;

  private View rlVideoView;

  private View tvNextView;

  private View tvContentView;

  private View btBackView;

  @UiThread
  public AppointmentOfTimeActivity_ViewBinding(AppointmentOfTimeActivity target) {
    // Uses the window's decor view, so setContentView must already have run, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentOfTimeActivity_ViewBinding(final AppointmentOfTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is missing or the view
    // has a different type, which names the field at fault.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcMorning = Utils.findRequiredViewAsType(source, R.id.rcMorning, "field 'rcMorning'", RecyclerView.class);
    target.rcAfternoon = Utils.findRequiredViewAsType(source, R.id.rcAfternoon, "field 'rcAfternoon'", RecyclerView.class);
    target.rcNight = Utils.findRequiredViewAsType(source, R.id.rcNight, "field 'rcNight'", RecyclerView.class);
    // One lookup serves both the field and the click: castView checks the view against
    // RelativeLayout, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'btVoice'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a quick voice-then-video tap runs only btVoice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'btVideo'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btVideo();
      }
    });
    // ivCheck comes from iv_check1 and ivCheck2 from iv_check2, so the layout must contain both
    // ids.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck'", ImageView.class);
    target.tvWzFs = Utils.findRequiredViewAsType(source, R.id.tv_wz_fs, "field 'tvWzFs'", TextView.class);
    // ivType is looked up by R.id.tv_type_voice and typed as ImageView, so that layout view must
    // be an ImageView, or the cast throws.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.tv_type_voice, "field 'ivType'", ImageView.class);
    target.rcTime = Utils.findRequiredViewAsType(source, R.id.rc_time, "field 'rcTime'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'btNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btNext();
      }
    });
    // edRemark is bound as a field only, with no click handler.
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'btContent'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btContent();
      }
    });
    // bt_back is bound only for its click; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'btBack'");
    btBackView = view;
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
    AppointmentOfTimeActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null.
    target.tv_title = null;
    target.rcMorning = null;
    target.rcAfternoon = null;
    target.rcNight = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.ivCheck = null;
    target.tvWzFs = null;
    target.ivType = null;
    target.rcTime = null;
    target.tvTime = null;
    target.ivCheck2 = null;
    target.tvNext = null;
    target.edRemark = null;
    target.tvContent = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, before the
    // stored views are released.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
