/*
 * Binds a DepartmentDetailActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's field. Clicks on the return and right title buttons go
 * to the activity's onclick through debouncing listeners. Those two views are also kept here so
 * unbind can detach their listeners; unbind clears the activity's fields and may be called only
 * once.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class DepartmentDetailActivity_ViewBinding implements Unbinder
{
	private DepartmentDetailActivity target;

	private View rightImgBtnView;

	private View returnBtnView;

	@UiThread
	public DepartmentDetailActivity_ViewBinding(final DepartmentDetailActivity target, View source)
	{
		this.target = target;

		View view;
		// Throws at bind time with this description if the layout lacks the id; castView then
		// throws if the view is not an ImageButton.
		view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onclick'");
		target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
		returnBtnView = view;
		// The debouncing listener drops clicks that come before the previous click's posted
		// re-enable step runs, so a quick double tap on return reaches onclick once.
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
		// These views have no click handling and are found and cast in one step; each must exist
		// in the layout the activity sets, or binding throws.
		target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.order_number_txt, "field 'orderNumberTxt'", TextView.class);
		target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state_txt, "field 'orderState'", TextView.class);
		target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time_txt, "field 'orderTime'", TextView.class);
		target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone_txt, "field 'orderPhone'", TextView.class);
		target.orderPaytype = Utils.findRequiredViewAsType(source, R.id.order_paytype_txt, "field 'orderPaytype'", TextView.class);
		target.orderPaypirce = Utils.findRequiredViewAsType(source, R.id.order_paypirce_txt, "field 'orderPaypirce'", TextView.class);
		target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_txt, "field 'orderDetail'", TextView.class);
		target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
		target.orderDetailBody = Utils.findRequiredViewAsType(source, R.id.order_detail_body, "field 'orderDetailBody'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		DepartmentDetailActivity target = this.target;
		// target is null only after a previous unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.returnBtn = null;
		target.titleTxt = null;
		target.rightImgBtn = null;
		target.orderNumberTxt = null;
		target.orderState = null;
		target.orderTime = null;
		target.orderPhone = null;
		target.orderPaytype = null;
		target.orderPaypirce = null;
		target.orderDetail = null;
		target.orderDetailTime = null;
		target.orderDetailBody = null;

		// Removing the listeners releases the anonymous listeners that hold the activity.
		returnBtnView.setOnClickListener(null);
		returnBtnView = null;
		rightImgBtnView.setOnClickListener(null);
		rightImgBtnView = null;
	}
}
