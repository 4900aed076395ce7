/*
 * Looks up the views of a fragment's inflated layout, stores them in the fragment's fields, and
 * sends clicks on seventeen of those views to the fragment's single onClick method. The
 * constructor does all binding in one pass over the source view, and unbind reverses it. The View
 * fields kept here exist only so that unbind can detach the click listeners later, including on
 * views the fragment holds no field for. The constructor must run before unbind, and unbind may
 * run only once per instance.
 */
package com.sellalin.user.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.customview.shadowlayout.ShadowLinearLayout;
import com.sellalin.user.view.radiusimageview.RadiusImageView;

/**
 * Butter Knife binding for HomeBetaFragment; the Unbinder interface lets the fragment release
 * these references through unbind when its view is torn down.
 */
public class HomeBetaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private HomeBetaFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can clear that
   * listener; views bound without a listener have no entry here.
   */
  private View viewHomebetaImg1;

  private View viewHomebetaImg2;

  private View viewHomebetaImg3;

  private View viewHomebetaImg7;

  private View viewHomebetaImg8;

  private View viewHomebetaImg9;

  private View viewHomebetaImg10;

  private View viewHomebetaImg11;

  private View viewHomebetaImg12;

  private View viewHomebetaImg13;

  private View viewHomebetaImg14;

  private View viewHomebetaImg15;

  private View viewHomebetaImg16;

  /**
   * This view and the three after it have no field on the fragment, so these references are the
   * only way unbind can reach them.
   */
  private View viewHomeRightBtn;

  private View viewHomebetaImg5;

  private View viewHomebetaImg6;

  private View viewHomebetaUniversityBtn;

  /**
   * Must be called on the main thread, since it reads the view tree and sets listeners; source is
   * the root whose descendants carry the ids looked up below.
   */
  @UiThread
  public HomeBetaFragment_ViewBinding(final HomeBetaFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that its lookup, cast, saved reference and listener all
    // apply to the same object.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change fails here and not later with a null field; the quoted text only names
    // the field in that error message.
    target.titleLogo = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleLogo'", ImageView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.homeBody = Utils.findRequiredViewAsType(source, R.id.home_body, "field 'homeBody'", LinearLayout.class);
    target.shadowlayuot1 = Utils.findRequiredViewAsType(source, R.id.shadowlayuot1, "field 'shadowlayuot1'", ShadowLinearLayout.class);
    target.shadowlayuot2 = Utils.findRequiredViewAsType(source, R.id.shadowlayuot2, "field 'shadowlayuot2'", ShadowLinearLayout.class);
    // When a view is both a field and a click target, it is looked up once as a plain View and
    // then cast, so the listener and the field share one instance.
    view = Utils.findRequiredView(source, R.id.homebeta_img1, "field 'homebetaImg1' and method 'onClick'");
    target.homebetaImg1 = Utils.castView(view, R.id.homebeta_img1, "field 'homebetaImg1'", ImageView.class);
    // Saved before the listener is set, so unbind can later clear exactly the listener added here.
    viewHomebetaImg1 = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // being handled; every view here passes itself as v, so onClick must tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img2, "field 'homebetaImg2' and method 'onClick'");
    target.homebetaImg2 = Utils.castView(view, R.id.homebeta_img2, "field 'homebetaImg2'", ImageView.class);
    viewHomebetaImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img3, "field 'homebetaImg3' and method 'onClick'");
    target.homebetaImg3 = Utils.castView(view, R.id.homebeta_img3, "field 'homebetaImg3'", ImageView.class);
    viewHomebetaImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are stored on the fragment but get no listener, so unbind only nulls their
    // fields.
    target.homebetaImg4 = Utils.findRequiredViewAsType(source, R.id.homebeta_img4, "field 'homebetaImg4'", ImageView.class);
    target.homebetaImg5Layout = Utils.findRequiredViewAsType(source, R.id.homebeta_img5_layout, "field 'homebetaImg5Layout'", LinearLayout.class);
    // From img7 through img16 the views are cast to RadiusImageView; if the layout declares a
    // different class at one of these ids, castView throws.
    view = Utils.findRequiredView(source, R.id.homebeta_img7, "field 'homebetaImg7' and method 'onClick'");
    target.homebetaImg7 = Utils.castView(view, R.id.homebeta_img7, "field 'homebetaImg7'", RadiusImageView.class);
    viewHomebetaImg7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img8, "field 'homebetaImg8' and method 'onClick'");
    target.homebetaImg8 = Utils.castView(view, R.id.homebeta_img8, "field 'homebetaImg8'", RadiusImageView.class);
    viewHomebetaImg8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img9, "field 'homebetaImg9' and method 'onClick'");
    target.homebetaImg9 = Utils.castView(view, R.id.homebeta_img9, "field 'homebetaImg9'", RadiusImageView.class);
    viewHomebetaImg9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img10, "field 'homebetaImg10' and method 'onClick'");
    target.homebetaImg10 = Utils.castView(view, R.id.homebeta_img10, "field 'homebetaImg10'", RadiusImageView.class);
    viewHomebetaImg10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img11, "field 'homebetaImg11' and method 'onClick'");
    target.homebetaImg11 = Utils.castView(view, R.id.homebeta_img11, "field 'homebetaImg11'", RadiusImageView.class);
    viewHomebetaImg11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img12, "field 'homebetaImg12' and method 'onClick'");
    target.homebetaImg12 = Utils.castView(view, R.id.homebeta_img12, "field 'homebetaImg12'", RadiusImageView.class);
    viewHomebetaImg12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img13, "field 'homebetaImg13' and method 'onClick'");
    target.homebetaImg13 = Utils.castView(view, R.id.homebeta_img13, "field 'homebetaImg13'", RadiusImageView.class);
    viewHomebetaImg13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img14, "field 'homebetaImg14' and method 'onClick'");
    target.homebetaImg14 = Utils.castView(view, R.id.homebeta_img14, "field 'homebetaImg14'", RadiusImageView.class);
    viewHomebetaImg14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img15, "field 'homebetaImg15' and method 'onClick'");
    target.homebetaImg15 = Utils.castView(view, R.id.homebeta_img15, "field 'homebetaImg15'", RadiusImageView.class);
    viewHomebetaImg15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img16, "field 'homebetaImg16' and method 'onClick'");
    target.homebetaImg16 = Utils.castView(view, R.id.homebeta_img16, "field 'homebetaImg16'", RadiusImageView.class);
    viewHomebetaImg16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Numbers 17 and 18 are not looked up at all, and 19 is bound only as a field.
    target.homebetaImg19 = Utils.findRequiredViewAsType(source, R.id.homebeta_img19, "field 'homebetaImg19'", ImageView.class);
    target.homebetaArticleRecyclerview = Utils.findRequiredViewAsType(source, R.id.homebeta_article_recyclerview, "field 'homebetaArticleRecyclerview'", RecyclerView.class);
    target.homebetaUniversityRecyclerview = Utils.findRequiredViewAsType(source, R.id.homebeta_university_recyclerview, "field 'homebetaUniversityRecyclerview'", RecyclerView.class);
    // Listener-only bindings: the description names only the method, because the fragment keeps no
    // field for these views.
    view = Utils.findRequiredView(source, R.id.home_right_btn, "method 'onClick'");
    viewHomeRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img5, "method 'onClick'");
    viewHomebetaImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_img6, "method 'onClick'");
    viewHomebetaImg6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebeta_university_btn, "method 'onClick'");
    viewHomebetaUniversityBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Marked CallSuper, so an override must call this method or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeBetaFragment target = this.target;
    // A second call fails here, because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder drops its reference to the fragment even if a later
    // step throws.
    this.target = null;

    // Sets to null every field that the constructor assigned on the fragment, which stops it from
    // holding views after they are destroyed.
    target.titleLogo = null;
    target.swiperefresh = null;
    target.homeBody = null;
    target.shadowlayuot1 = null;
    target.shadowlayuot2 = null;
    target.homebetaImg1 = null;
    target.homebetaImg2 = null;
    target.homebetaImg3 = null;
    target.homebetaImg4 = null;
    target.homebetaImg5Layout = null;
    target.homebetaImg7 = null;
    target.homebetaImg8 = null;
    target.homebetaImg9 = null;
    target.homebetaImg10 = null;
    target.homebetaImg11 = null;
    target.homebetaImg12 = null;
    target.homebetaImg13 = null;
    target.homebetaImg14 = null;
    target.homebetaImg15 = null;
    target.homebetaImg16 = null;
    target.homebetaImg19 = null;
    target.homebetaArticleRecyclerview = null;
    target.homebetaUniversityRecyclerview = null;

    // Each anonymous listener captures the fragment as target; removing them keeps the views from
    // referencing the fragment, and nulling the fields here drops the binder's hold on the views.
    viewHomebetaImg1.setOnClickListener(null);
    viewHomebetaImg1 = null;
    viewHomebetaImg2.setOnClickListener(null);
    viewHomebetaImg2 = null;
    viewHomebetaImg3.setOnClickListener(null);
    viewHomebetaImg3 = null;
    viewHomebetaImg7.setOnClickListener(null);
    viewHomebetaImg7 = null;
    viewHomebetaImg8.setOnClickListener(null);
    viewHomebetaImg8 = null;
    viewHomebetaImg9.setOnClickListener(null);
    viewHomebetaImg9 = null;
    viewHomebetaImg10.setOnClickListener(null);
    viewHomebetaImg10 = null;
    viewHomebetaImg11.setOnClickListener(null);
    viewHomebetaImg11 = null;
    viewHomebetaImg12.setOnClickListener(null);
    viewHomebetaImg12 = null;
    viewHomebetaImg13.setOnClickListener(null);
    viewHomebetaImg13 = null;
    viewHomebetaImg14.setOnClickListener(null);
    viewHomebetaImg14 = null;
    viewHomebetaImg15.setOnClickListener(null);
    viewHomebetaImg15 = null;
    viewHomebetaImg16.setOnClickListener(null);
    viewHomebetaImg16 = null;
    // These four views were bound only for clicks, so clearing their listeners is the whole of
    // their unbinding.
    viewHomeRightBtn.setOnClickListener(null);
    viewHomeRightBtn = null;
    viewHomebetaImg5.setOnClickListener(null);
    viewHomebetaImg5 = null;
    viewHomebetaImg6.setOnClickListener(null);
    viewHomebetaImg6 = null;
    viewHomebetaUniversityBtn.setOnClickListener(null);
    viewHomebetaUniversityBtn = null;
  }
}
