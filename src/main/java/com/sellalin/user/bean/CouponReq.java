/*
 * Requests one page of coupons filtered by a status code held as a String, e.g. page 1 of size 10
 * with status 0.
 */
package com.sellalin.user.bean;

public class CouponReq {
    /**
     * pageIndex : 1
     * pageSize : 10
     * status : 0
     */
    public int pageIndex;
    public int pageSize;
    public String status;

    public CouponReq(int pageIndex, int pageSize, String status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.status = status;
    }
}
