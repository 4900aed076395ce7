/*
 * Collects free-text feedback and posts it to the feedback endpoint. initViews gives the edit text
 * an EditFilter. The submit button checks the trimmed text, shows a progress dialog and sends it
 * as "content"; a successful response sets result code 2001 and closes the screen. The return
 * button and the Back key also set 2001, finish and hide the keyboard, while the right title
 * button offers to dial the service number.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity
{
	@BindView(R.id.title_return_btn)
	ImageButton returnBtn;
	@BindView(R.id.title_txt)
	TextView titleTxt;
	@BindView(R.id.title_right_img_btn)
	ImageButton rightImgBtn;
	@BindView(R.id.feedback_edit)
	EditText feedbackEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_layout);

		systemBarUtil.applyDefault(this);
		ButterKnife.bind(this);

		initViews();
	}

	@OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.feedkback_btn})
	public void onclick(View v)
	{
		switch (v.getId())
		{
			case R.id.title_return_btn:
				setResult(2001);
				// finish() does not destroy the activity at once, so feedbackEdit is still
				// attached when the keyboard is hidden next.
				finish();

				CommonUtil.hideSoftInput(this, feedbackEdit);
				break;
			case R.id.title_right_img_btn:
				callService();
				break;
			case R.id.feedkback_btn:
				submitFeedback();
				break;
		}
	}

	private void submitFeedback()
	{
		String content = feedbackEdit.getText().toString().trim();
		// Whitespace-only input trims to empty, shows a message and sends nothing; no progress
		// dialog appears in that case.
		if (TextUtils.isEmpty(content))
		{
			alertDialogUtil.showMessage("\u8bf7\u8f93\u5165\u53cd\u9988\u610f\u89c1");
			return;
		}
		progressUtil.show(null, "\u52a0\u8f7d\u4e2d...", false);

		HttpParamModel httpmodel = HttpParamModel.create();
		// The text is read and trimmed again rather than reusing content; both give the same value
		// since nothing runs in between.
		httpmodel.put("content", feedbackEdit.getText().toString().trim());

		httpUtil.postRequest(this, getClass().getName(), Config.URL.addFeedbackUrl, httpmodel, new HttpResponseHandler()
		{
			@Override
			public void onError(int errorCode)
			{
				progressUtil.dismiss();
			}

			@Override
			public void onObjectResult(JSONObject resultModel)
			{
				// On success the screen closes with the same result code the return button uses.
				setResult(2001);
				finish();
			}
		});
	}

	private void initViews()
	{
		titleTxt.setText("\u610f\u89c1\u53cd\u9988");
		rightImgBtn.setVisibility(View.VISIBLE);
		returnBtn.setVisibility(View.VISIBLE);

		// setFilters replaces any filters already on the view, such as a maxLength from the
		// layout, with the single EditFilter.
		feedbackEdit.setFilters(new InputFilter[] { new EditFilter() });
	}

	private void callService()
	{
		// Dialing starts only from the confirm callback; the cancel button gets no callback.
		alertDialogUtil.showDialog("", "\u662f\u5426\u786e\u8ba4\u62e8\u6253\u5ba2\u670d\n" + Config.servicePhone, "\u53d6\u6d88", null, "\u786e\u5b9a", new AlertDialogUtil.AlertDialogCallBack()
		{
			@Override
			public void call()
			{
				startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back replays the return button, so it also sets the result and hides the
		// keyboard.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			returnBtn.performClick();
			return true;
		}
		// The focus and camera keys are consumed and do nothing.
		if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only forwards to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
