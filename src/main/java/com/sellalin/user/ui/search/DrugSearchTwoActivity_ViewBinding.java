/*
 * Connects DrugSearchTwoActivity's view fields and click handlers to the views under a given root
 * view, and unbind undoes this. Four clickable views are kept so their listeners can be removed
 * later. Bound fields are set on the activity and cleared in unbind.
 */
package com.sellalin.user.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

/**
 * The target reference is non-null only between construction and unbind.
 */
public class DrugSearchTwoActivity_ViewBinding implements Unbinder {
    private DrugSearchTwoActivity target;

    private View shopCarView;

    private View addDrugView;

    private View backView;

    private View searchView;

    /**
     * Uses the window's decor view as the root in which views are looked up.
     */
    @UiThread
    public DrugSearchTwoActivity_ViewBinding(DrugSearchTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugSearchTwoActivity_ViewBinding(final DrugSearchTwoActivity target, View source) {
        this.target = target;

        View view;
        // fl_shopcar is both a field and a click target. Its DebouncingOnClickListener calls
        // toShopCar and ignores rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.fl_shopcar, "field 'fl_shopcar' and method 'toShopCar'");
        target.fl_shopcar = view;
        shopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShopCar();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcDrugSearch = Utils.findRequiredViewAsType(source, R.id.rv_drug_search, "field 'rcDrugSearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'btAddDrug'");
        target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
        addDrugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAddDrug();
            }
        });
        target.llTz = Utils.findRequiredViewAsType(source, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
        target.rcDrugType = Utils.findRequiredViewAsType(source, R.id.rv_drug_type, "field 'rcDrugType'", RecyclerView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // ed_search and bt_back are only click targets. They fill no field and are kept only so
        // their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.ed_search, "method 'btSearchDrug'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btSearchDrug();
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

    /**
     * target is cleared first, so a second call throws IllegalStateException. The fields are then
     * nulled and each stored view's click listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        DrugSearchTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_shopcar = null;
        target.tvTitle = null;
        target.rcDrugSearch = null;
        target.tvAddDrug = null;
        target.llTz = null;
        target.rcDrugType = null;
        target.num = null;

        shopCarView.setOnClickListener(null);
        shopCarView = null;
        addDrugView.setOnClickListener(null);
        addDrugView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
