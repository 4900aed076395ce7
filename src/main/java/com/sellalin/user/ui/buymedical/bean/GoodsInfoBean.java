/*
 * Serializable goods line with a name, picture, specification, unit price, quantity and total. It
 * also holds Chinese-medicine details as a flag and a string list, plus a remark.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoBean implements Serializable {
    public String adviceId;
    public boolean chineseMedica;
    public List<String> chineseInfo;//中药购物信息
    public double total;

    /**
     * Only six fields are printed; adviceId, chineseMedica, chineseInfo and remark are left out.
     */
    @Override
    public String toString() {
        return "GoodsInfoBean{" +
                "total=" + total +
                ", quantity=" + quantity +
                ", price=" + price +
                ", specification='" + specification + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }

    public double quantity;
    public double price;
    public String specification;
    public String goodsName;
    public String picture;

    public String remark;//备注信息
}
