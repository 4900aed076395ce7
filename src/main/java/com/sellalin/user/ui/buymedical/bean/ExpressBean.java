/*
 * Serializable group of goods under one store, with its shipping fee. The constructor sets only
 * city; the other fields are assigned directly.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.List;

public class ExpressBean implements Serializable {
    public double expressFree;//运费
    public String storeName;
    public int storeId;
    public List<GoodsInfoBean> goodsInfo;

    @Override
    public String toString() {
        return "ExpressBean{" +
                "city='" + city + '\'' +
                ", expressFree=" + expressFree +
                ", storeName='" + storeName + '\'' +
                ", storeId=" + storeId +
                ", goodsInfo=" + goodsInfo +
                '}';
    }

    public String city;

    /**
     * There is no no-argument constructor, so every instance is created with a city value, which
     * may be null.
     */
    public ExpressBean(String city) {
        this.city = city;
    }


}
