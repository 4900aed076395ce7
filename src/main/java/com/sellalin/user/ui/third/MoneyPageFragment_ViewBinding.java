/*
 * Looks up the fragment's refresh layout, progress bar and list in the inflated view and stores
 * them in its fields. unbind, called from onDestroyView, clears them and throws if called a second
 * time.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class MoneyPageFragment_ViewBinding implements Unbinder {
    private MoneyPageFragment target;

    @UiThread public MoneyPageFragment_ViewBinding(MoneyPageFragment target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @CallSuper @Override public void unbind() {
        MoneyPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeat unbind fail instead of
        // running twice.
        this.target = null;

        target.swipeRefresh = null;
        target.progressBar = null;
        target.recyclerview = null;
    }
}
