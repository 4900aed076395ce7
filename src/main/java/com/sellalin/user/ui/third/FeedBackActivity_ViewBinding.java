/*
 * Binds a FeedBackActivity to its layout. The constructor finds and casts the title views and the
 * feedback edit text into the activity's fields. Clicks on the return, right title and submit
 * buttons go to the activity's onclick through debouncing listeners. The three click views are
 * kept here so unbind, which may run only once, can detach their listeners after clearing the
 * activity's fields.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class FeedBackActivity_ViewBinding implements Unbinder
{
	private FeedBackActivity target;

	private View rightImgBtnView;

	private View returnBtnView;

	private View feedbackBtnView;

	@UiThread
	public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
		target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
		returnBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onclick(v);
			}
		});
		target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onclick'");
		target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
		rightImgBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onclick(v);
			}
		});
		target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
		// The submit button gets only a click listener and no activity field; a missing view
		// throws at bind time.
		view = Utils.findRequiredView(source, R.id.feedkback_btn, "method 'onclick'");
		feedbackBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onclick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		FeedBackActivity target = this.target;
		// A second unbind throws here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.returnBtn = null;
		target.titleTxt = null;
		target.rightImgBtn = null;
		target.feedbackEdit = null;

		returnBtnView.setOnClickListener(null);
		returnBtnView = null;
		rightImgBtnView.setOnClickListener(null);
		rightImgBtnView = null;
		// Removing the listener frees the anonymous listener holding the activity; the field is
		// then nulled as well.
		feedbackBtnView.setOnClickListener(null);
		feedbackBtnView = null;
	}
}
