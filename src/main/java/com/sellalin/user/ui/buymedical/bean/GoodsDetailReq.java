/*
 * Serializable line item naming a store, a goods id and type, a sub-goods id and a quantity.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;

public class GoodsDetailReq implements Serializable {
    public int businessId;// 门店 id
    public int goodsId; //商品id
    public int goodsType;
    /**
     * The quantity is a double, so fractional amounts can be stored.
     */
    public double quantity; //商品数量
    public int subGoodsId;

    @Override
    public String toString() {
        return "GoodsReq{" +
                "businessId=" + businessId +
                ", goodsId=" + goodsId +
                ", goodsType=" + goodsType +
                ", quantity=" + quantity +
                ", subGoodsId=" + subGoodsId +
                '}';
    }
}
