/*
 * Holds one drug offer from a store: the drug and listing ids, the name, the spec text, a
 * BigDecimal price, a picture, the store's id and name, and the incity and ispres flags.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AllShopSearchList implements Serializable {

    public int id;
    public int drugid;
    public String drugname;
    public String standarddesc;
    public BigDecimal price;
    public String picture;
    public int storeid;
    public String storename;
    public int incity;
    public boolean ispres;

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, starting with price and
        // storename, and the int drugid is printed inside quotes, e.g. drugid='42'.
        return "AllShopSearchList{" +
                "price=" + price +
                ", storename='" + storename + '\'' +
                ", incity=" + incity +
                ", drugid='" + drugid + '\'' +
                ", drugname='" + drugname + '\'' +
                ", standarddesc='" + standarddesc + '\'' +
                ", id=" + id +
                ", picture='" + picture + '\'' +
                '}';
    }
}
