/*
 * Binds UniversityActivity's title bar, ViewPager and TabSegment, and routes taps on the return
 * and right title buttons to the activity's onclick. Only those two views are clickable, so only
 * they keep listener references for unbind. The pager and tab strip are plain field bindings.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

public class UniversityActivity_ViewBinding implements Unbinder {
    private UniversityActivity target;

    private View returnBtnView;
    private View rightImgBtnView;

    @UiThread
    public UniversityActivity_ViewBinding(final UniversityActivity target, View view) {
        this.target = target;

        // The view is found once and then cast, so the same view serves as the field and as the
        // click source; a missing id or a wrong widget type throws with the quoted description.
        View view2 = Utils.findRequiredView(view, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view2, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        returnBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view3, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        rightImgBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
        // The tab strip's layout id is titlePage, although the field is named tabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.titlePage, "field 'tabLayout'", TabSegment.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UniversityActivity target = this.target;
        // Unbinding twice throws. After the first call the target is dropped and its view fields
        // and listeners are cleared, so the activity holds no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.pager = null;
        target.tabLayout = null;

        returnBtnView.setOnClickListener(null);
        returnBtnView = null;
        rightImgBtnView.setOnClickListener(null);
        rightImgBtnView = null;
    }
}
