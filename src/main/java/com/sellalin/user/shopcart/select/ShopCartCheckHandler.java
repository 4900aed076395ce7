package com.sellalin.user.shopcart.select;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

import java.util.List;

/**
 * Positions index the same flat list, where implementations treat type 1 rows as headers and type
 * 2 rows as items.
 */
public interface ShopCartCheckHandler {

    /**
     * dispatch select group item
     */
    void selectGroupItem(List<BaseShopBean> data, int position, boolean checked);

    /**
     * dispatch child item check change
     */
    void updateGroupState(List<BaseShopBean> data, int position,boolean checked);

    /**
     * dispatch select single shop item
     */
    void selectSingleItem(List<BaseShopBean> data, int position,boolean checked);
}
