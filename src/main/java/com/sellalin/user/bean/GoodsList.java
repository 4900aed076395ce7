/*
 * Describes one goods line within a GoodsListBean group: ids, type, quantity, picture, name,
 * store, price and advice id. It also has a flag and a string list for Chinese medicine, and a
 * remark.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsList implements Serializable {
    public int id;
    public String goodsId;
    public String goodsType;
    public int quantity;
    public String goodsPicture;
    public String goodsName;
    public int storeId;
    /**
     * Kept as a string, yet toString prints it unquoted, unlike the other string fields.
     */
    public String price;
    public String adviceId;    //医嘱id
    public String  storeName;
    public boolean chineseMedica;
    public List<String>  chineseInfo;
    public String  remark;

    @Override
    public String toString() {
        return "GoodsList{" +
                "id=" + id +
                ", goodsId='" + goodsId + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", quantity=" + quantity +
                ", goodsPicture='" + goodsPicture + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", storeId=" + storeId +
                ", price=" + price +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}
