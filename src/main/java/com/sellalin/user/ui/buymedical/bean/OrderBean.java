/*
 * Serializable order summary with money totals, an order serial number, the delivery address, the
 * shipments per store, a coupon list and a coupon id.
 */
package com.sellalin.user.ui.buymedical.bean;

import com.sellalin.user.bean.CouponListInfo;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    public double marketmoney;//优惠
    public double freeMoney;//优惠费用
    public double total;//总计金额
    public String orderNo;//本次下单流水号
    public AddressBean address;
    public List<ExpressBean> expressList;//快递列表
    /**
     * These two amounts are strings, while the other money fields are doubles, so they need
     * parsing before any arithmetic.
     */
    public String discountAmount;
    public String goodsAmount;
    public List<CouponListInfo> couponList;
    public int couponId;

    /**
     * The nested address, shipments and coupons are printed through their own toString methods.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "marketmoney=" + marketmoney +
                ", freeMoney=" + freeMoney +
                ", total=" + total +
                ", orderNo='" + orderNo + '\'' +
                ", address=" + address +
                ", expressList=" + expressList +
                ", discountAmount='" + discountAmount + '\'' +
                ", goodsAmount='" + goodsAmount + '\'' +
                ", couponList=" + couponList +
                ", couponId=" + couponId +
                '}';
    }
}
