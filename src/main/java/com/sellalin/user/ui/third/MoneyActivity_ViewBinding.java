/*
 * Connects MoneyActivity's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each id in source, fails if a required view is absent, and stores the view
 * in the activity's field. It wires the return button and the five item layouts to
 * MoneyActivity.onclick through debouncing listeners. Clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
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

public class MoneyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MoneyActivity target;

    @UiThread public MoneyActivity_ViewBinding(MoneyActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
        target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
        returnView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so onclick receives just one of
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        // The remaining fields have no click handler; they are only looked up and cast to their
        // declared types.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.moneyCountTxt = Utils.findRequiredViewAsType(source, R.id.money_count_txt, "field 'moneyCountTxt'", TextView.class);
        target.moneyTopImg = Utils.findRequiredViewAsType(source, R.id.money_top_img, "field 'moneyTopImg'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'",
                NestedScrollView.class);
        target.moneyBody = Utils.findRequiredViewAsType(source, R.id.money_body, "field 'moneyBody'", LinearLayout.class);
        // The item layouts bind only the method, not a field, so the view is held here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.money_item1_layout, "method 'onclick'");
        item1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_item2_layout, "method 'onclick'");
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_item3_layout, "method 'onclick'");
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_item4_layout, "method 'onclick'");
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_item5_layout, "method 'onclick'");
        item5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @CallSuper @Override public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind fail with
        // IllegalStateException instead of clearing anything twice.
        MoneyActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnBtn = null;
        target.titleTxt = null;
        target.moneyCountTxt = null;
        target.moneyTopImg = null;
        target.titleLayout = null;
        target.nestedscrollview = null;
        target.moneyBody = null;

        // Removing the listeners means the views no longer hold listeners that reference the
        // activity.
        returnView.setOnClickListener(null);
        returnView = null;
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        item5View.setOnClickListener(null);
        item5View = null;
    }

    /**
     * Set in the constructor and nulled in unbind. unbind calls setOnClickListener on each of them
     * without a null check, so they must be set before it runs.
     */
    private View returnView;
    private View item1View;
    private View item2View;
    private View item3View;
    private View item4View;
    private View item5View;
}
