/*
 * Callback contract for cart check-state changes over the shared item list, plus a hook to
 * recalculate for one item.
 */
package com.sellalin.user.ui.buymedical.listener;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

import java.util.List;

public interface OnCheckChangeListener {
	void onCheckedChanged(List<BaseShopBean> mICartItems, int position, boolean isChecked, int status);

	void onCalculateChanged(BaseShopBean ICartItem);
}
