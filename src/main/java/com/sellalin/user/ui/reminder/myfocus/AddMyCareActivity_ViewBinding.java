/*
 * Binds AddMyCareActivity's views and click handlers. The constructor looks up each required view
 * under the given root, stores it in the activity's field and wires the next and back views to
 * btNext and btBack; unbind reverses all of this. The one-argument constructor uses the window's
 * decor view as root, so the activity's content view must already be set.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class AddMyCareActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private AddMyCareActivity target;

	/**
	 * The clicked views are kept here only so that unbind can remove their listeners.
	 */
	private View nextView;
	private View backView;

	@UiThread
	public AddMyCareActivity_ViewBinding(AddMyCareActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddMyCareActivity_ViewBinding(final AddMyCareActivity target, View view) {
		this.target = target;

		target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvPatientName = Utils.findRequiredViewAsType(view, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
		target.tvNext = Utils.findRequiredViewAsType(view, R.id.tv_next, "field 'tvNext'", TextView.class);
		// ll_next is both the rlNext field and the btNext click target, so it is found once and
		// then cast. The description string names both in the exception thrown if the layout lacks
		// this id.
		View nextButton = Utils.findRequiredView(view, R.id.ll_next, "field 'rlNext' and method 'btNext'");

		target.rlNext = Utils.castView(nextButton, R.id.ll_next, "field 'rlNext'", RelativeLayout.class);
		nextView = nextButton;
		// The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
		// btNext twice.
		nextButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.btNext();
			}
		});

		target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvUpdateTip = Utils.findRequiredViewAsType(view, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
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
		AddMyCareActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivHead = null;
		target.tvPatientName = null;
		target.tvNext = null;
		target.rlNext = null;
		target.tvName = null;
		target.tvUpdateTip = null;

		// Removing the listeners drops their references to the activity, and nulling the fields
		// above lets the activity stop holding the views.
		nextView.setOnClickListener(null);
		nextView = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
