/*
 * Holds a logistics string, a delivery number and a creation date together with the list of
 * GoodsList items, in a serializable form.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsDetailBean implements Serializable {

    public String logistics;
    public String expressDeliveryNumber;
    public String createDate;
    /**
     * Java serialization of this bean needs GoodsList to be serializable; a null list prints as
     * goods=null.
     */
    public List<GoodsList> goods;

    @Override
    public String toString() {
        return "LogisticsDetailBean{" +
                "logistics='" + logistics + '\'' +
                ", expressDeliveryNumber='" + expressDeliveryNumber + '\'' +
                ", createDate='" + createDate + '\'' +
                ", goods=" + goods +
                '}';
    }
}
