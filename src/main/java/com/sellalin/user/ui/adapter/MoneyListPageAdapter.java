/*
 * Lists money transaction records. Each row shows a signed amount colored by "moneyflag", a
 * description from "transactiontypename" with a refund prefix when "refundflag" is 1, and the
 * formatted "createtime". It also shows an icon chosen from the TransacRecordEnum value of
 * "transactiontype". setRecords replaces the rows and appendRecords adds more to the end.
 */
package com.sellalin.user.ui.adapter;

import android.content.Context;

import com.sellalin.user.R;
import com.sellalin.user.ui.mode.TransacRecordEnum;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoneyListPageAdapter extends
		BaseQuickAdapter<JSONObject, BaseViewHolder> {
	private Context context;


	public MoneyListPageAdapter(Context mcontext) {
		super(R.layout.activity_moneypage_item);
		this.context = mcontext;
	}

	@Override
	protected void convert(BaseViewHolder helper, JSONObject item) {

		// Only position 0 passes true for the line flag; every later row passes false.
		if (helper.getLayoutPosition() == 0)
			helper.setGone(R.id.line, true);
		else
			helper.setGone(R.id.line, false);

		// A "moneyflag" of 1 gives a "+" sign and color_0fb8, and any other value gives "-" and
		// color_ff7c. With transactionmoney 12.5 and flag 1, the text is "+" followed by
		// formatTwoDecimals of 12.5.
		if (ModelUtil.getInt(item, "moneyflag") == 1) {
			helper.setTextColor(R.id.moneylist_count, CommonUtil.getColor(context, R.color.color_0fb8));
			helper.setText(R.id.moneylist_count, String.format("+%s", DoubleUtil.formatTwoDecimals(Double.valueOf(ModelUtil.getDouble(item, "transactionmoney")))));
		} else {
			helper.setTextColor(R.id.moneylist_count, CommonUtil.getColor(context, R.color.color_ff7c));
			helper.setText(R.id.moneylist_count, String.format("-%s", DoubleUtil.formatTwoDecimals(Double.valueOf(ModelUtil.getDouble(item, "transactionmoney")))));
		}

		// A "refundflag" of 1 puts a fixed refund label and a hyphen before the type name, e.g.
		// "退款-" then the name.
		if (ModelUtil.getInt(item, "refundflag") == 1){
			helper.setText(R.id.moneylist_content, String.format("退款-%s", ModelUtil
					.getString(item, "transactiontypename")));
		}else {
			helper.setText(R.id.moneylist_content, ModelUtil
					.getString(item, "transactiontypename"));
		}

		// Unlike the points list, a single space separates the date and the time here.
		helper.setText(R.id.moneylist_time, DateUtil.formatTime(ModelUtil.getLong(item, "createtime"), "yyyy-MM-dd HH:mm"));


		// The enum from getByValue picks one of nine drawables, one per listed case; Wechat uses
		// moneylist_item2 and VIP uses moneylist_item9.
		switch (TransacRecordEnum.getByValue(ModelUtil.getInt(item, "transactiontype"))) {
			case Rechargeable:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item1);
				break;
			case Wechat:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item2);
				break;
			case Ali:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item3);
				break;
			case Department:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item4);
				break;
			case Phone:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item5);
				break;
			case Outpatient:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item6);
				break;
			case Graphic:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item7);
				break;
			case Video:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item8);
				break;
			case VIP:
				helper.setImageResource(R.id.moneylist_img, R.drawable.moneylist_item9);
				break;
		}

	}

	/**
	 * Replaces every row with the converted array.
	 */
	public void setRecords(JSONArray records) {
		setNewData(ModelUtil.toList(records));
	}

	/**
	 * Appends after the current rows, leaving earlier ones in place.
	 */
	public void appendRecords(JSONArray records) {
		addData(ModelUtil.toList(records));
	}

}
