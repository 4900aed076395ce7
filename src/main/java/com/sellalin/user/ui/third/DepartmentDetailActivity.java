/*
 * Shows one order fetched from the server. onCreate reads the order id from the launching intent,
 * where a data URI's query parameter takes precedence. It then hides the detail body, shows a
 * progress dialog and posts the id to the order-by-id endpoint. The success callback stores the
 * response's "data" object, and fillOrderDetail writes its values into the bound text views and
 * reveals the body. ButterKnife.bind must run before initView and the request, since both touch
 * bound views.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.mode.OrderStateEnum;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONObject;

public class DepartmentDetailActivity extends BaseActivity
{
	@BindView(R.id.title_return_btn)
	ImageButton returnBtn;
	@BindView(R.id.title_txt)
	TextView titleTxt;
	@BindView(R.id.title_right_img_btn)
	ImageButton rightImgBtn;
	@BindView(R.id.order_number_txt)
	TextView orderNumberTxt;
	@BindView(R.id.order_state_txt)
	TextView orderState;
	@BindView(R.id.order_time_txt)
	TextView orderTime;
	@BindView(R.id.order_phone_txt)
	TextView orderPhone;
	@BindView(R.id.order_paytype_txt)
	TextView orderPaytype;
	@BindView(R.id.order_paypirce_txt)
	TextView orderPaypirce;

	@BindView(R.id.order_detail_txt)
	TextView orderDetail;
	@BindView(R.id.order_detail_time)
	TextView orderDetailTime;

	@BindView(R.id.order_detail_body)
	LinearLayout orderDetailBody;

	/**
	 * Sent as "orderid" in the request; it is null when neither the extra nor the URI parameter is
	 * present.
	 */
	private String orderId;
	/**
	 * Starts as an empty object and is replaced by whatever ModelUtil.getObject returns for
	 * "data".
	 */
	private JSONObject order = new JSONObject();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetail_layout);

		systemBarUtil.applyDefault(this);
		ButterKnife.bind(this);
		orderId = getIntent().getStringExtra("orderid");

		// When the activity is opened from a URI, its "typename" query parameter replaces the
		// intent extra as the order id.
		Uri uri = getIntent().getData();
		if (uri != null)
		{
			orderId = uri.getQueryParameter("typename");
		}

		initView();

		// Shown before the request starts; the request's onError callback dismisses it.
		progressUtil.show(null, "\u52a0\u8f7d\u4e2d...", false);
		requestOrderDetail();
	}

	@OnClick({R.id.title_return_btn, R.id.title_right_img_btn})
	public void onclick(View v)
	{
		switch (v.getId())
		{
			case R.id.title_return_btn:
				// The caller receives result code 2001; finishing goes through BaseApp rather than
				// calling finish() directly.
				setResult(2001);
				((BaseApp) getApplication()).finishActivity(this);
				break;
			case R.id.title_right_img_btn:
				callService();
				break;
		}
	}

	private void initView()
	{
		titleTxt.setText("\u7535\u8bdd\u8be6\u60c5");
		// The body stays hidden until fillOrderDetail has data, so a failed request leaves it
		// hidden.
		orderDetailBody.setVisibility(View.GONE);
		returnBtn.setVisibility(View.VISIBLE);
		rightImgBtn.setVisibility(View.VISIBLE);
	}

	private void requestOrderDetail()
	{
		HttpParamModel httpmodel = HttpParamModel.create();
		httpmodel.put("orderid", orderId);

		httpUtil.postRequest(this, getClass().getSimpleName(), Config.URL.getPhoneOrderByIdUrl, httpmodel, new HttpResponseHandler()
		{
			@Override
			public void onError(int errorCode)
			{
				progressUtil.dismiss();
			}

			@Override
			public void onObjectResult(JSONObject resultModel)
			{
				// fillOrderDetail's null check covers the case where the "data" lookup yields
				// null.
				order = ModelUtil.getObject(resultModel, "data");
				fillOrderDetail();
			}
		});
	}

	private void fillOrderDetail()
	{
		if (order == null) return;

		orderDetailBody.setVisibility(View.VISIBLE);
		orderNumberTxt.setText(ModelUtil.getString(order, "orderno"));
		orderState.setText(ModelUtil.getString(order, "statename"));

		// Only the four listed states change the text color; other enum values keep the color from
		// the layout.
		switch (OrderStateEnum.getByValue(ModelUtil.getInt(order, "status")))
		{
			case WaitReply:
				orderState.setTextColor(CommonUtil.getColorCompat(this, R.color.color_ff));
				break;
			case OrderSuccess:
				orderState.setTextColor(CommonUtil.getColorCompat(this, R.color.color_0f));
				break;
			case OrderFail:
				orderState.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));
				break;
			case Paid:
				orderState.setTextColor(CommonUtil.getColorCompat(this, R.color.color_ff39));
				break;
		}
		// The same formatter and pattern are used for the detail time below, so both show the
		// creation time.
		orderTime.setText(DateUtil.formatTime(ModelUtil.getLong(order, "createtime"), "yyyy-MM-dd  HH:mm"));
		String phone = ModelUtil.getString(order, "userphone");
		// Numbers longer than seven characters keep the first three and last four characters with
		// four stars between: "12345678901" becomes "123****8901" and "12345678" becomes
		// "123****5678". Seven or fewer characters are shown unchanged.
		if (phone.length() > 7) phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
		orderPhone.setText(phone);

		// paytype 1 and 2 each get their own label; every other value falls to the last label.
		if (ModelUtil.getInt(order, "paytype") == 1)
		{
			orderPaytype.setText("\u5fae\u4fe1");
		}
		else if (ModelUtil.getInt(order, "paytype") == 2)
		{
			orderPaytype.setText("\u652f\u4ed8\u5b9d");
		}
		else
		{
			orderPaytype.setText("\u94b1\u5305");
		}


		// actualmoney is rounded to two decimals by DoubleUtil and inserted into the pattern
		// through %s.
		orderPaypirce.setText(String.format("\u00a5%s", DoubleUtil.formatTwoDecimals(ModelUtil.getDouble(order, "actualmoney"))));

		// Only status 4 shows the diagnosis text and a time; every other status shows a fixed text
		// and clears the time.
		if (ModelUtil.getInt(order, "status") == 4)
		{
			orderDetail.setText(ModelUtil.getString(order, "diagnosis"));
			orderDetailTime.setText(DateUtil.formatTime(ModelUtil.getLong(order, "createtime"), "yyyy-MM-dd  HH:mm"));
		}
		else
		{
			orderDetail.setText("\u533b\u751f\u6682\u65e0\u8bca\u65ad\u7ed3\u679c");
			orderDetailTime.setText("");
		}
	}

	private void callService()
	{
		// The dial intent starts only from the confirm callback; the cancel side passes null.
		alertDialogUtil.showDialog("", "\u662f\u5426\u786e\u8ba4\u62e8\u6253\u5ba2\u670d\n" + Config.servicePhone, "\u53d6\u6d88", null, "\u786e\u5b9a", new AlertDialogUtil.AlertDialogCallBack()
		{
			@Override
			public void call()
			{
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back replays the return button, so it sets the same result and finishes through
		// BaseApp.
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
