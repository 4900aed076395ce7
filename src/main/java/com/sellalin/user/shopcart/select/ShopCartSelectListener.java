/*
 * Callback for cart row taps and checkbox changes, where the row's type decides how a check change
 * is handled.
 */
package com.sellalin.user.shopcart.select;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

import java.util.List;

public interface ShopCartSelectListener {

    void onItemClick(BaseShopBean shopBean);

    /**
     * dispatch group-item check change
     */
    void dispatchCheckChange(List<BaseShopBean> data, int position, boolean checked, int itemType);
}
