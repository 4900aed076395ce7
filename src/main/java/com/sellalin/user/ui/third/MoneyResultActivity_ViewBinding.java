/*
 * Binds MoneyResultActivity's fields to views in an inflated layout and routes clicks back to it.
 * The constructor looks up each required view by id, casts it to the field's widget type and
 * assigns it, and gives three views debouncing listeners that all call the activity's single
 * onclick method. unbind undoes this: it drops the target, nulls every bound field on the activity
 * and detaches the three listeners. Construct it on the UI thread after the layout exists; unbind
 * works once, and a second call throws.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class MoneyResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; cleared in unbind, and a null value marks the binding as already
     * released.
     */
    private MoneyResultActivity target;

    /**
     * The three click views are kept only so unbind can remove their listeners.
     */
    private View viewReturnBtn;
    private View viewRightImgBtn;
    private View viewMoneyresultBtn;

    @UiThread
    public MoneyResultActivity_ViewBinding(final MoneyResultActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method bound to this id and is passed to
        // ButterKnife's lookup for any failure report on this view.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        viewReturnBtn = view;
        // Each listener hands the clicked view to onclick, which must tell the three sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        // Views without a click binding are looked up and cast in one call.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
        target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
        viewRightImgBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        target.moneyresultUsedImg = Utils.findRequiredViewAsType(source, R.id.moneyresult_used_img, "field 'moneyresultUsedImg'", ImageView.class);
        target.moneyresultUsedTxt = Utils.findRequiredViewAsType(source, R.id.moneyresult_used_txt, "field 'moneyresultUsedTxt'", TextView.class);
        target.moneyresultUsedCotent = Utils.findRequiredViewAsType(source, R.id.moneyresult_used_cotent, "field 'moneyresultUsedCotent'", TextView.class);
        target.moneyresultUsedLayout = Utils.findRequiredViewAsType(source, R.id.moneyresult_used_layout, "field 'moneyresultUsedLayout'", RelativeLayout.class);
        target.moneyresultImg = Utils.findRequiredViewAsType(source, R.id.moneyresult_img, "field 'moneyresultImg'", ImageView.class);
        target.moneyresultTxt = Utils.findRequiredViewAsType(source, R.id.moneyresult_txt, "field 'moneyresultTxt'", TextView.class);
        target.moneyresultOkLayout = Utils.findRequiredViewAsType(source, R.id.moneyresult_ok_layout, "field 'moneyresultOkLayout'", LinearLayout.class);
        target.moneyresultItem1 = Utils.findRequiredViewAsType(source, R.id.moneyresult_item1, "field 'moneyresultItem1'", TextView.class);
        target.moneyresultItem2 = Utils.findRequiredViewAsType(source, R.id.moneyresult_item2, "field 'moneyresultItem2'", TextView.class);
        target.moneyresultItem3 = Utils.findRequiredViewAsType(source, R.id.moneyresult_item3, "field 'moneyresultItem3'", TextView.class);
        target.moneyresultItem4 = Utils.findRequiredViewAsType(source, R.id.moneyresult_item4, "field 'moneyresultItem4'", TextView.class);
        target.moneyresultItem4Layout = Utils.findRequiredViewAsType(source, R.id.moneyresult_item4_layout, "field 'moneyresultItem4Layout'", LinearLayout.class);
        target.moneyresultBody = Utils.findRequiredViewAsType(source, R.id.moneyresult_body, "field 'moneyresultBody'", LinearLayout.class);
        target.moneyUsedTipsLayout = Utils.findRequiredViewAsType(source, R.id.moneyused_tips_layout, "field 'moneyUsedTipsLayout'", LinearLayout.class);
        target.moneyokTipsLayout = Utils.findRequiredViewAsType(source, R.id.moneyOK_tips_layout, "field 'moneyokTipsLayout'", LinearLayout.class);
        target.moneyresultUsedTips = Utils.findRequiredViewAsType(source, R.id.moneyused_tips, "field 'moneyresultUsedTips'", TextView.class);
        target.moneyresultTopLayout = Utils.findRequiredViewAsType(source, R.id.moneyresult_top_layout, "field 'moneyresultTopLayout'", LinearLayout.class);
        // This button has no field on the activity; it is looked up only to attach the click
        // handler, and viewMoneyresultBtn is its sole reference.
        view = Utils.findRequiredView(source, R.id.moneyresult_btn, "method 'onclick'");
        viewMoneyresultBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyResultActivity target = this.target;
        // Guards against a double unbind, which would otherwise hit the already-nulled listener
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so unbind counts as used from here
        // on.
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.rightImgBtn = null;
        target.moneyresultUsedImg = null;
        target.moneyresultUsedTxt = null;
        target.moneyresultUsedCotent = null;
        target.moneyresultUsedLayout = null;
        target.moneyresultImg = null;
        target.moneyresultTxt = null;
        target.moneyresultOkLayout = null;
        target.moneyresultItem1 = null;
        target.moneyresultItem2 = null;
        target.moneyresultItem3 = null;
        target.moneyresultItem4 = null;
        target.moneyresultItem4Layout = null;
        target.moneyresultBody = null;
        target.moneyUsedTipsLayout = null;
        target.moneyokTipsLayout = null;
        target.moneyresultUsedTips = null;
        target.moneyresultTopLayout = null;

        // Listeners capture the activity through the final target parameter, so they are removed
        // to stop the views holding it after unbind.
        viewReturnBtn.setOnClickListener(null);
        viewReturnBtn = null;
        viewRightImgBtn.setOnClickListener(null);
        viewRightImgBtn = null;
        viewMoneyresultBtn.setOnClickListener(null);
        viewMoneyresultBtn = null;
    }
}
