/*
 * Order-detail response wrapper; its only field, goods, holds the ordered item's OrderGoodsInfo.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import java.io.Serializable;

/**
 *  描述：订单详情
 */
public class OrderDetailBean implements Serializable{

    public OrderGoodsInfo goods;

    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "goods=" + goods +
                '}';
    }
}
