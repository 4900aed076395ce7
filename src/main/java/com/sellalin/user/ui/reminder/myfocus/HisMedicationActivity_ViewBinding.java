/*
 * Binds HisMedicationActivity's indicator, pager and title fields from a root view and connects
 * the back view to btBack; unbind nulls them and removes the listener. The one-argument
 * constructor uses the window's decor view, so the content view must be set first.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.TabPageIndicator;

public class HisMedicationActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which makes a second unbind detectable.
	 */
	private HisMedicationActivity target;

	private View backView;

	@UiThread
	public HisMedicationActivity_ViewBinding(HisMedicationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HisMedicationActivity_ViewBinding(final HisMedicationActivity target, View view) {
		this.target = target;

		target.tbIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'tbIndicator'", TabPageIndicator.class);
		target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
		target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(view, R.id.imgbt_back, "method 'btBack'");

		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.btBack();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		HisMedicationActivity target = this.target;
		// A second unbind throws rather than repeating the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tbIndicator = null;
		target.vp = null;
		target.tvTitle = null;

		// Removing the listener drops its reference to the activity.
		backView.setOnClickListener(null);
		backView = null;
	}
}
