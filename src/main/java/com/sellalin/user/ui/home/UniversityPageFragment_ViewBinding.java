/*
 * Binds UniversityPageFragment's refresh layout, progress bar and list by view id, with no click
 * handling; unbind clears those three fields and throws if called twice. The fragment's
 * onDestroyView calls it through the Unbinder it keeps, after which the fields are null, which is
 * why the fragment's network callbacks check them for null.
 */
package com.sellalin.user.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class UniversityPageFragment_ViewBinding implements Unbinder {
    private UniversityPageFragment target;
    @UiThread
    public UniversityPageFragment_ViewBinding(UniversityPageFragment target, View view) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UniversityPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.progressBar = null;
        target.recyclerview = null;
    }
}
