/*
 * Cart row holder for one medicine. The add and reduce buttons change the bound MedicalBean's
 * quantity, store it in Const.GWC_JS and post the item on the default EventBus. Adding respects a
 * monthly purchase limit, and reducing stops at one. Subclasses supply onNeedCalculate.
 */
package com.sellalin.user.ui.buymedical.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.common.Const;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
	public ImageView ivGoods;
	public TextView tvMaxNum,tv_medicine_name, tv_add, tv_reduce, tvGuiGe, textViewPrice, textViewReduce, textViewNum, textViewAdd, tv_drug_value, tv_china_price;
	public CheckBox checkbox;
	public LinearLayout llChinaDrug,ll_western_drug;
	public TagFlowLayout tgFl;

	/**
	 * 触发重新计算的方法
	 */
	public abstract void onNeedCalculate();

	/**
	 * The item layout must contain every id below; tv_add and tv_reduce reuse the same views as
	 * textViewAdd and textViewReduce.
	 */
	public ChildViewHolder(View itemView, int boxId) {
		super(itemView, boxId);
		tv_medicine_name = (TextView) itemView.findViewById(R.id.tv_medicine_name);
		textViewPrice = (TextView) itemView.findViewById(R.id.tv_price);
		textViewReduce = (TextView) itemView.findViewById(R.id.tv_reduce);
		textViewNum = (TextView) itemView.findViewById(R.id.tv_num);
		tvMaxNum = (TextView) itemView.findViewById(R.id.tv_max_num);
		textViewAdd = (TextView) itemView.findViewById(R.id.tv_add);
		tvGuiGe = (TextView) itemView.findViewById(R.id.tv_guige);
		ivGoods = (ImageView) itemView.findViewById(R.id.draw_goods);
		tv_add = (TextView) itemView.findViewById(R.id.tv_add);
		tv_reduce = (TextView) itemView.findViewById(R.id.tv_reduce);
		llChinaDrug = (LinearLayout) itemView.findViewById(R.id.ll_china_drug);
		tv_drug_value = (TextView) itemView.findViewById(R.id.tv_drug_value);
		tgFl = (TagFlowLayout) itemView.findViewById(R.id.fl_jj);
		tv_china_price = (TextView) itemView.findViewById(R.id.tv_china_price);
		ll_western_drug = (LinearLayout) itemView.findViewById(R.id.ll_western_drug);
		checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
		itemView.setOnClickListener(this);
		textViewReduce.setOnClickListener(this);
		textViewAdd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_add:
				// Reads the shown count and rounds a decimal text such as 2.5 up to 3; non-numeric
				// text makes parseDouble throw.
				int saveNum = (int) Math.ceil(Double.parseDouble(textViewNum.getText().toString()));
				saveNum++;
				// Status 1 marks an increase and 0 a decrease; the bound item must be a
				// MedicalBean or these casts fail.
				mICartItem.setStatus(1);
				// A limit of zero or less means no cap. With a limit of 10 and 8 already bought, a
				// new count of 3 is more than the 2 left, so a toast shows 2 and the quantity is
				// kept.
				if (((MedicalBean) mICartItem).purchaseLimit > 0) {
					int purchaseLimit = ((MedicalBean) mICartItem).purchaseLimit;
					int purchaseQuantity = ((MedicalBean) mICartItem).purchaseQuantity;
					String bean = ((MedicalBean) mICartItem).drugName;
					if ((purchaseLimit - purchaseQuantity) < saveNum) {
						ToastUtil.show(bean + "\n" + "您当月剩余购买件数：" + (purchaseLimit - purchaseQuantity));
						return;
					}
				}
				((MedicalBean) mICartItem).quantity = saveNum;
				// Subscribers receive this same item instance; the count text is not updated here.
				Const.GWC_JS = saveNum;
				EventBus.getDefault().post(mICartItem);
				break;
			case R.id.tv_reduce:
				int removeNum = (int) Math.ceil(Double.parseDouble(textViewNum.getText().toString()));
				// At a count of 1 only the toast appears; a count of 3 becomes 2.
				if (removeNum > 1) {
					removeNum--;
					mICartItem.setStatus(0);
					((MedicalBean) mICartItem).quantity = removeNum;
					Const.GWC_JS = removeNum;
					EventBus.getDefault().post(mICartItem);
				} else {
					ToastUtil.show("最少购买一件!");
				}
				break;
		}
	}
}
