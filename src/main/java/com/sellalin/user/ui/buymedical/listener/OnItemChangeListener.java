/*
 * Separate callbacks for a checkbox change on a plain, group or child cart row, each given the
 * full item list and the changed row's position.
 */
package com.sellalin.user.ui.buymedical.listener;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

import java.util.List;

public interface OnItemChangeListener {
	/**
	 * 单独状态改变
	 *
	 */
	void normalCheckChange(List<BaseShopBean> mICartItems, int position, boolean isChecked);

	/**
	 * 组状态改变
	 *
	 */
	void groupCheckChange(List<BaseShopBean> mICartItems,int position,boolean isChecked);

	/**
	 * 子条目状态改变的
	 *
	 */
	void childCheckChange(List<BaseShopBean> mICartItems,int position,boolean isChecked);
}
