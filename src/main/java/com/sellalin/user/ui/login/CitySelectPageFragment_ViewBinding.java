/*
 * Binds CitySelectPageFragment's RecyclerView and ProgressBar by id from the inflated view into
 * its package-private fields, and on unbind nulls them and drops the target. The fragment's
 * response callbacks check for those nulls. A second unbind on the same binding throws
 * IllegalStateException.
 */
package com.sellalin.user.ui.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class CitySelectPageFragment_ViewBinding implements Unbinder {
    private CitySelectPageFragment target;

    @UiThread
    public CitySelectPageFragment_ViewBinding(CitySelectPageFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CitySelectPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.progressBar = null;
    }
}
