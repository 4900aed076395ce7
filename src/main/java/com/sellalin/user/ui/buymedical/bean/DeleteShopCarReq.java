/*
 * Holds a list of cart line ids plus a single line id and a quantity. The one constructor sets all
 * three, and the fields stay public.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.util.List;

public class DeleteShopCarReq {
    public DeleteShopCarReq(List<Integer> buyercartListIds, int buyercartListId, int quantity) {
        this.buyercartListIds = buyercartListIds;
        this.buyercartListId = buyercartListId;
        this.quantity = quantity;
    }

    public List<Integer> buyercartListIds;//删除的购物车id集合
    public int quantity;
    public int buyercartListId;
}
