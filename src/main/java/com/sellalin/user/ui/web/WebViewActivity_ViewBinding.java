/*
 * Binds the views and clicks of WebViewActivity. The constructor looks up each required view in
 * the given root and assigns it to the activity's fields. It attaches debounced listeners that
 * call delete for the right-hand button and onViewClicked for the back icon. The two clicked views
 * are kept so unbind can remove their listeners; unbind then nulls every bound field and the
 * target, and a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    private View rightTextView;
    private View backView;
    /**
     * Uses the window's decor view as the root, so the lookups fail if the content layout has not
     * been set yet.
     */
    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) { this(target, target.getWindow().getDecorView()); }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        // rl_right_text is looked up once as a plain View for the click listener and then cast to
        // RelativeLayout for the field. A missing or wrongly typed view makes Utils throw with the
        // quoted description.
        View rightTextView = Utils.findRequiredView(view, R.id.rl_right_text, "field 'rlRightText' and method 'delete'");
        target.rlRightText = Utils.castView(rightTextView, R.id.rl_right_text, "field 'rlRightText'", RelativeLayout.class);
        this.rightTextView = rightTextView;
        // Debounced so that a quick double tap does not run delete twice.
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.delete(); }
        });
        target.ivWdYw = Utils.findRequiredViewAsType(view, R.id.iv_wd_yw, "field 'ivWdYw'", ImageView.class);
        target.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.webView = null;
            target.tvTitle = null;
            target.mProgressBar = null;
            target.rlRightText = null;
            target.ivWdYw = null;
            target.tvDelete = null;
            this.rightTextView.setOnClickListener(null);
            this.rightTextView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
