/*
 * Connects a ChatDetailActivity to its inflated layout. The constructor looks up every required
 * view under the given root, casts it to the type of the matching activity field and writes it
 * there. It also attaches click listeners that forward to the activity's onClick. Views that take
 * clicks are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind runs at most once after construction and clears both the activity's fields and those
 * listeners.
 */
package com.sellalin.user.ui.third;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;
import com.sellalin.user.view.recordbtn.RecordButton;

public class ChatDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
	 */
	private ChatDetailActivity target;

	/**
	 * Kept only so unbind can remove the click listener attached here; the same holds for the
	 * other View fields below.
	 */
	private View rightImgBtnView;

	private View returnBtnView;

	private View chatSendBtnView;

	private View chatSwitchBtnView;

	private View chatAddBtnView;

	private View chatPhotoBtnView;

	private View chatCameraBtnView;

	@UiThread
	public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws an IllegalStateException carrying this description if the id is
		// absent from the layout, so a missing view fails at bind time rather than as a later
		// null.
		view = Utils.findRequiredView(source, R.id.title_return_btn, "field 'returnBtn' and method 'onClick'");
		// castView throws if the found view is not an ImageButton, again using the description in
		// the message.
		target.returnBtn = Utils.castView(view, R.id.title_return_btn, "field 'returnBtn'", ImageButton.class);
		returnBtnView = view;
		// DebouncingOnClickListener drops clicks that arrive before the re-enable step posted by
		// the previous click has run on the main thread, across all such listeners, so a quick
		// double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// Every click view in this class routes to the same onClick, which must tell the
				// buttons apart by the view it receives.
				target.onClick(v);
			}
		});
		target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.title_right_img_btn, "field 'rightImgBtn' and method 'onClick'");
		target.rightImgBtn = Utils.castView(view, R.id.title_right_img_btn, "field 'rightImgBtn'", ImageButton.class);
		rightImgBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// Views without a click handler are found and cast in one step by findRequiredViewAsType.
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.chat_switch_btn, "field 'chatSwitchBtn' and method 'onClick'");
		target.chatSwitchBtn = Utils.castView(view, R.id.chat_switch_btn, "field 'chatSwitchBtn'", ImageView.class);
		chatSwitchBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.chatEdit = Utils.findRequiredViewAsType(source, R.id.chat_edit, "field 'chatEdit'", EditText.class);
		view = Utils.findRequiredView(source, R.id.chat_add_btn, "field 'chatAddBtn' and method 'onClick'");
		target.chatAddBtn = Utils.castView(view, R.id.chat_add_btn, "field 'chatAddBtn'", ImageView.class);
		chatAddBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.chat_send_btn, "field 'chatSendBtn' and method 'onClick'");
		target.chatSendBtn = Utils.castView(view, R.id.chat_send_btn, "field 'chatSendBtn'", TextView.class);
		chatSendBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.chatAddLayout = Utils.findRequiredViewAsType(source, R.id.chat_add_layout, "field 'chatAddLayout'", LinearLayout.class);
		// The lookup throws if the view at this id is not a RecordButton.
		target.chatRecordBtn = Utils.findRequiredViewAsType(source, R.id.chat_record_btn, "field 'chatRecordBtn'", RecordButton.class);
		target.chatBtnLayout = Utils.findRequiredViewAsType(source, R.id.chat_btn_layout, "field 'chatBtnLayout'", LinearLayout.class);
		target.doctorLayout = Utils.findRequiredViewAsType(source, R.id.doctor_layout, "field 'doctorLayout'", LinearLayout.class);
		target.chatDoctorImg = Utils.findRequiredViewAsType(source, R.id.chat_doctor_img, "field 'chatDoctorImg'", ImageView.class);
		target.chatNameTxt = Utils.findRequiredViewAsType(source, R.id.chat_name_txt, "field 'chatNameTxt'", TextView.class);
		target.chatDepartmentTxt = Utils.findRequiredViewAsType(source, R.id.chat_department_txt, "field 'chatDepartmentTxt'", TextView.class);
		target.chatTitleTxt = Utils.findRequiredViewAsType(source, R.id.chat_title_txt, "field 'chatTitleTxt'", TextView.class);
		target.chatHospitalTxt = Utils.findRequiredViewAsType(source, R.id.chat_hospital_txt, "field 'chatHospitalTxt'", TextView.class);
		target.chatGoodatTxt = Utils.findRequiredViewAsType(source, R.id.chat_goodat_txt, "field 'chatGoodatTxt'", TextView.class);
		target.chatStatusTxt = Utils.findRequiredViewAsType(source, R.id.chat_status_txt, "field 'chatStatusTxt'", TextView.class);
		// The photo and camera buttons only get a listener; the activity has no field for them, so
		// only this object keeps a reference.
		view = Utils.findRequiredView(source, R.id.chat_photo_btn, "method 'onClick'");
		chatPhotoBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.chat_camera_btn, "method 'onClick'");
		chatCameraBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ChatDetailActivity target = this.target;
		// A second call fails here because the first one nulled the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the other fields, so any later call hits the check above.
		this.target = null;

		// Nulling the activity's view fields lets the views be collected while the activity object
		// lives on; any use of them after unbind sees null.
		target.returnBtn = null;
		target.titleTxt = null;
		target.rightImgBtn = null;
		target.recyclerview = null;
		target.chatSwitchBtn = null;
		target.chatEdit = null;
		target.chatAddBtn = null;
		target.chatSendBtn = null;
		target.chatAddLayout = null;
		target.chatRecordBtn = null;
		target.chatBtnLayout = null;
		target.doctorLayout = null;
		target.chatDoctorImg = null;
		target.chatNameTxt = null;
		target.chatDepartmentTxt = null;
		target.chatTitleTxt = null;
		target.chatHospitalTxt = null;
		target.chatGoodatTxt = null;
		target.chatStatusTxt = null;

		// Removing each listener drops the anonymous listener, which holds the activity as its
		// target, so the views no longer reference the activity.
		returnBtnView.setOnClickListener(null);
		returnBtnView = null;
		rightImgBtnView.setOnClickListener(null);
		rightImgBtnView = null;
		chatSwitchBtnView.setOnClickListener(null);
		chatSwitchBtnView = null;
		chatAddBtnView.setOnClickListener(null);
		chatAddBtnView = null;
		chatSendBtnView.setOnClickListener(null);
		chatSendBtnView = null;
		chatPhotoBtnView.setOnClickListener(null);
		chatPhotoBtnView = null;
		chatCameraBtnView.setOnClickListener(null);
		chatCameraBtnView = null;
	}
}
