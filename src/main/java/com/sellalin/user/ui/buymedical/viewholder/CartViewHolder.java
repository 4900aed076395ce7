/*
 * Base RecyclerView holder for cart rows: it optionally looks up a checkbox by id and keeps the
 * bound item so subclasses can act on it.
 */
package com.sellalin.user.ui.buymedical.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

public class CartViewHolder extends RecyclerView.ViewHolder {

	public CartViewHolder(View itemView) {
		// An id of -1 means the row has no checkbox, so mCheckBox stays null.
		this(itemView, -1);
	}

	protected BaseShopBean mICartItem;
	public CheckBox mCheckBox;


	public CartViewHolder(View itemView, int boxId) {
		super(itemView);
		if (boxId != -1) {
			mCheckBox = (CheckBox) itemView.findViewById(boxId);
		}
	}

	public void bindData(BaseShopBean item) {
		this.mICartItem = item;
	}
}
