/*
 * Serializable record of one cart entry: the business it belongs to, the goods and sub-goods ids
 * and a quantity, each set through its own setter.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;

/**
 * One medicine put into the cart (buyercart/goods/save, inside ShopInfoBean.carInfos).
 */
public class CarsInfoBean implements Serializable {
    public int businessId;
    public String businessName;
    public int goodsId;
    /**
     * A double, so the type allows fractional quantities.
     */
    public double quantity;
    public int subGoodsId;

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSubGoodsId(int subGoodsId) {
        this.subGoodsId = subGoodsId;
    }
}
