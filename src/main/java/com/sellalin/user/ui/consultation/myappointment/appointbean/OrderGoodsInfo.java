/*
 * Serializable order record with prices, times, order number, type, doctor name and service
 * duration, all kept as strings.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import java.io.Serializable;

public class OrderGoodsInfo implements Serializable {

    public String buyPrice;
    public String buyTime;
    public String orderNo;
    public String type;
    public String doctorName;
    public String price;
    public String serviceDuration;
    public String createTime;

    /**
     * Only the first five fields are printed; price, serviceDuration and createTime do not appear
     * in the output.
     */
    @Override
    public String toString() {
        return "OrderGoodsInfo{" +
                "buyPrice='" + buyPrice + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", type='" + type + '\'' +
                ", doctorName='" + doctorName + '\'' +
                '}';
    }
}
