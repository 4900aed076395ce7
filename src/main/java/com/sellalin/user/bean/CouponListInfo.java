/*
 * Holds one coupon: amounts and limits as text, names, a status, a usage rule, a validity period,
 * an int count and two UI flags.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class CouponListInfo implements Serializable {

    public String amount;
    public String couponName;
    public int id;
    public String limitAmount;
    public String name;
    public String status;
    public String useRule;
    public String validPeriod;
    /**
     * isChecked is public, while isSelect is private behind isSelect() and setSelect(); the two
     * flags are independent, so setting one leaves the other unchanged.
     */
    public boolean isChecked;
    /*** 是否是光标所在的item */
    private boolean isSelect;

    public int remainderHeaven;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // id is an int but is printed in quotes, e.g. id='3'; the two flags and remainderHeaven
        // are not printed.
        return "CouponListInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", amount=" + amount +
                ", limitAmount='" + limitAmount + '\'' +
                ", validPeriod='" + validPeriod + '\'' +
                ", status='" + status + '\'' +
                ", useRule='" + useRule + '\'' +
                '}';
    }
}
