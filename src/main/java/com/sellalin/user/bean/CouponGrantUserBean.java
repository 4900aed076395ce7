/*
 * Reports whether coupons were granted, reading false if unset, together with the list of coupons
 * involved.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class CouponGrantUserBean implements Serializable {

    public boolean grantStatus;
    public List<CouponListInfo> couponList;

    @Override
    public String toString() {
        return "CouponGrantUserBean{" +
                "grantStatus=" + grantStatus +
                ", couponList=" + couponList +
                '}';
    }
}
