/*
 * Wires HomeFragment's view fields and click handling to views found in a given root view, and
 * undoes that wiring on demand. The constructor looks up each required view by id and puts the
 * typed views into the fragment's package-visible fields. It also attaches a debounced click
 * listener to twelve views, and every one of them forwards to the fragment's single onClick(View).
 * Views that need only a listener are kept in this object's own fields so that unbind can detach
 * them later. unbind works once; after it, the fragment holds no view references from this
 * binding.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.bannerview.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Listener-bearing view kept so unbind can clear its listener; the eleven fields below serve the
   * same role for their own ids.
   */
  private View viewTitleRightImgBtn;

  private View viewHomeHealthtestBtn;

  private View viewHomeUserLayout;

  private View viewHomeSwitchLayout;

  private View viewHomeUniversityHeaderlayout;

  private View viewHomeArticleHeaderlayout;

  private View viewHomeDiseaseLayout;

  private View viewHomeOutpatientLayout;

  private View viewHomeDepartmentLayout;

  private View viewHomeDoctormoreLayout;

  private View viewTitleMsgLayput;

  private View viewHomeAisleLayout;

  /**
   * Every lookup is required: if an id is absent from source, or a view has a different type than
   * the field, ButterKnife's Utils throws, and the quoted description names the field or method in
   * the error. The target parameter is final because each anonymous listener captures it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The lookup and the cast are split because this view is both a field and a click source: the
    // raw View gets the listener and the cast one goes into the field.
    view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onClick'");
    target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
    viewTitleRightImgBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not run onClick twice. Every listener in this constructor calls the same target.onClick, so
    // the fragment must tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgBtn = Utils.findRequiredViewAsType(source, R.id.title_msg_btn, "field 'msgBtn'", ImageView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeBody = Utils.findRequiredViewAsType(source, R.id.home_body, "field 'homeBody'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.homeUsernoLogin = Utils.findRequiredViewAsType(source, R.id.home_userno_login, "field 'homeUsernoLogin'", TextView.class);
    target.homeUserLogin = Utils.findRequiredViewAsType(source, R.id.home_user_login, "field 'homeUserLogin'", LinearLayout.class);
    target.homeUserImg = Utils.findRequiredViewAsType(source, R.id.home_user_img, "field 'homeUserImg'", ImageView.class);
    target.homeNameTxt = Utils.findRequiredViewAsType(source, R.id.home_name_txt, "field 'homeNameTxt'", TextView.class);
    target.homeVipCount = Utils.findRequiredViewAsType(source, R.id.home_vip_count, "field 'homeVipCount'", TextView.class);
    // The field name and the id differ here, and ids are mapped to fields explicitly, so renaming
    // either side means changing this line.
    target.homeMsgCount = Utils.findRequiredViewAsType(source, R.id.title_msg_count, "field 'homeMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_healthtest_btn, "field 'homeHealthtestBtn' and method 'onClick'");
    target.homeHealthtestBtn = Utils.castView(view, R.id.home_healthtest_btn, "field 'homeHealthtestBtn'", ImageButton.class);
    viewHomeHealthtestBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeHealthtestLayout = Utils.findRequiredViewAsType(source, R.id.home_healthtest_layout, "field 'homeHealthtestLayout'", LinearLayout.class);
    target.homedoctorLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_layout, "field 'homedoctorLayout'", LinearLayout.class);
    target.doctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_doctor_recyclerview, "field 'doctorRecyclerview'", RecyclerView.class);
    target.homeuniversityLayout = Utils.findRequiredViewAsType(source, R.id.home_university_layout, "field 'homeuniversityLayout'", LinearLayout.class);
    target.universityRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_university_recyclerview, "field 'universityRecyclerview'", RecyclerView.class);
    target.homeKnowhowLayout = Utils.findRequiredViewAsType(source, R.id.home_knowhow_layout, "field 'homeKnowhowLayout'", LinearLayout.class);
    target.knowhowRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_knowhow_recyclerview, "field 'knowhowRecyclerview'", RecyclerView.class);
    target.homeArticleLayout = Utils.findRequiredViewAsType(source, R.id.home_article_layout, "field 'homeArticleLayout'", LinearLayout.class);
    target.articleRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_article_recyclerview, "field 'articleRecyclerview'", RecyclerView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.homeTopLayout = Utils.findRequiredViewAsType(source, R.id.home_top_layout, "field 'homeTopLayout'", RelativeLayout.class);
    target.homeTopImg = Utils.findRequiredViewAsType(source, R.id.home_top_img, "field 'homeTopImg'", ImageView.class);
    // From here on the views get only a listener and no fragment field, so the description names
    // just the method and the view is kept in this object for unbind.
    view = Utils.findRequiredView(source, R.id.home_user_layout, "method 'onClick'");
    viewHomeUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_switch_layout, "method 'onClick'");
    viewHomeSwitchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_university_headerlayout, "method 'onClick'");
    viewHomeUniversityHeaderlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_article_headerlayout, "method 'onClick'");
    viewHomeArticleHeaderlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_disease_layout, "method 'onClick'");
    viewHomeDiseaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_outpatient_layout, "method 'onClick'");
    viewHomeOutpatientLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_department_layout, "method 'onClick'");
    viewHomeDepartmentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_doctormore_layout, "method 'onClick'");
    viewHomeDoctormoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_msg_layput, "method 'onClick'");
    viewTitleMsgLayput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_aisle_layout, "method 'onClick'");
    viewHomeAisleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field the constructor set and detaches every listener. A second call throws
   * IllegalStateException because the first call nulled target. Nulling target before the rest of
   * the work also leaves the binding marked as cleared if a later step fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment
    // instance lives on. Stale access then fails with a NullPointerException instead of touching
    // detached views.
    target.titleLayout = null;
    target.rightImgBtn = null;
    target.msgBtn = null;
    target.homeBanner = null;
    target.homeBody = null;
    target.swiperefresh = null;
    target.homeUsernoLogin = null;
    target.homeUserLogin = null;
    target.homeUserImg = null;
    target.homeNameTxt = null;
    target.homeVipCount = null;
    target.homeMsgCount = null;
    target.homeHealthtestBtn = null;
    target.homeHealthtestLayout = null;
    target.homedoctorLayout = null;
    target.doctorRecyclerview = null;
    target.homeuniversityLayout = null;
    target.universityRecyclerview = null;
    target.homeKnowhowLayout = null;
    target.knowhowRecyclerview = null;
    target.homeArticleLayout = null;
    target.articleRecyclerview = null;
    target.nestedscrollview = null;
    target.homeTopLayout = null;
    target.homeTopImg = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds the fragment through its captured target. The listener is cleared before the field is
    // nulled because the field is this object's only handle to that view.
    viewTitleRightImgBtn.setOnClickListener(null);
    viewTitleRightImgBtn = null;
    viewHomeHealthtestBtn.setOnClickListener(null);
    viewHomeHealthtestBtn = null;
    viewHomeUserLayout.setOnClickListener(null);
    viewHomeUserLayout = null;
    viewHomeSwitchLayout.setOnClickListener(null);
    viewHomeSwitchLayout = null;
    viewHomeUniversityHeaderlayout.setOnClickListener(null);
    viewHomeUniversityHeaderlayout = null;
    viewHomeArticleHeaderlayout.setOnClickListener(null);
    viewHomeArticleHeaderlayout = null;
    viewHomeDiseaseLayout.setOnClickListener(null);
    viewHomeDiseaseLayout = null;
    viewHomeOutpatientLayout.setOnClickListener(null);
    viewHomeOutpatientLayout = null;
    viewHomeDepartmentLayout.setOnClickListener(null);
    viewHomeDepartmentLayout = null;
    viewHomeDoctormoreLayout.setOnClickListener(null);
    viewHomeDoctormoreLayout = null;
    viewTitleMsgLayput.setOnClickListener(null);
    viewTitleMsgLayput = null;
    viewHomeAisleLayout.setOnClickListener(null);
    viewHomeAisleLayout = null;
  }
}
