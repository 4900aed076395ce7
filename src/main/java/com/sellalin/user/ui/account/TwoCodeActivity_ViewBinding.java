/*
 * Binds TwoCodeActivity's five view fields and routes the back button to btBack through a
 * debouncing listener. unbind nulls those fields and detaches the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.sellalin.user.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class TwoCodeActivity_ViewBinding implements Unbinder {
    private TwoCodeActivity target;

    private View backView;
    @UiThread
    public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoCodeActivity_ViewBinding(final TwoCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.ivCodePic = Utils.findRequiredViewAsType(source, R.id.iv_code_pic, "field 'ivCodePic'", ImageView.class);
        // Only the back view is kept in a field, since it is the only view whose listener unbind
        // must detach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoCodeActivity target = this.target;
        // A second unbind fails here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAge = null;
        target.ivCodePic = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
