/*
 * Holds one search result row in public fields: an int id and drugid, text fields, and a
 * BigDecimal price, so the price involves no binary floating-point rounding.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 搜索商家list
 */
public class ShopSearchList implements Serializable {

    public int id;
    public int drugid;
    public String drugname;
    public String standarddesc;
    public String picture;
    public String storename;
    public BigDecimal price;
    public int incity;

    /**
     * Prints storename under the label name.
     */
    @Override
    public String toString() {
        return "ShopSearchList{" +
                "id=" + id +
                ", drugid=" + drugid +
                ", drugname='" + drugname + '\'' +
                ", standarddesc='" + standarddesc + '\'' +
                ", picture='" + picture + '\'' +
                ", name='" + storename + '\'' +
                ", price=" + price +
                ", incity=" + incity +
                '}';
    }
}
