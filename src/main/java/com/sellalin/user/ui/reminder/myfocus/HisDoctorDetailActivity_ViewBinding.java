/*
 * Binds HisDoctorDetailActivity's five view fields from a root view and wires the back view to
 * btBack; unbind clears them again. The one-argument constructor uses the window's decor view as
 * root. Each lookup throws an exception naming the field if the layout lacks that id.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class HisDoctorDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second call is rejected.
	 */
	private HisDoctorDetailActivity target;

	/**
	 * Kept only so that unbind can detach the back listener.
	 */
	private View backView;

	@UiThread
	public HisDoctorDetailActivity_ViewBinding(HisDoctorDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HisDoctorDetailActivity_ViewBinding(final HisDoctorDetailActivity target, View view) {
		this.target = target;

		target.ivDoctorHead = Utils.findRequiredViewAsType(view, R.id.iv_doctor_head, "field 'ivDoctorHead'", ImageView.class);
		target.tvDoctorName = Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
		target.tvSc = Utils.findRequiredViewAsType(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
		target.tvJj = Utils.findRequiredViewAsType(view, R.id.tv_jj, "field 'tvJj'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(view, R.id.imgbt_back, "method 'btBack'");

		backView = view;
		// The debouncing listener ignores a rapid second tap, so btBack is not called twice in a
		// row.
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
		HisDoctorDetailActivity target = this.target;
		// Calling unbind twice throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivDoctorHead = null;
		target.tvDoctorName = null;
		target.tvSc = null;
		target.tvJj = null;
		target.tvTitle = null;

		// Detaching the listener stops the view from referencing the activity through the
		// anonymous listener.
		backView.setOnClickListener(null);
		backView = null;
	}
}
