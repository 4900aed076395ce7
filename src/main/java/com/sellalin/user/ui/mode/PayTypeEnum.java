/*
 * Lists payment types with numeric codes 1 to 6 and display messages, and resolves a code back to
 * its constant.
 */
package com.sellalin.user.ui.mode;

/**
 * 支付类型
 */

public enum PayTypeEnum {
    Wx(1, "微信"),
    Ali(2, "支付宝"),
    UnionPay(3, "银联"),
    ZERO(4, "零元支付"),
    RechargeableCard(5, "充值卡"),
    Wallet(6, "钱包支付");

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    PayTypeEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    private Integer code;
    private String message;

    // 普通方法
    public static PayTypeEnum getByValue(int value) {
        for (final PayTypeEnum e : PayTypeEnum.values()) {
            // getCode returns an Integer that is unboxed for this comparison; a code with no
            // match, such as 0 or 7, yields RechargeableCard instead of null.
            if(e.getCode()==value){
                return e;
            }
        }
        return RechargeableCard;
    }
}
