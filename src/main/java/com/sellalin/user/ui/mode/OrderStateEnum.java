/*
 * Maps numeric order-state codes to their display messages, and getByValue turns a stored code
 * back into a constant.
 */
package com.sellalin.user.ui.mode;

public enum  OrderStateEnum {
    UnPaid(1, "未支付"),
    Paid(2, "待接诊"),
    WaitReply(6, "待回复"),
    OrderSuccess(4, "交易完成"),
    OrderFail(5, "交易关闭");

    private int code;

    private String message;

    OrderStateEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return code;
    }

    /**
     * Codes skip 3 and WaitReply is 6; an unmatched value such as 3 or 0 returns Paid, never null.
     */
    public static OrderStateEnum getByValue(int value) {
        for (final OrderStateEnum e : OrderStateEnum.values()) {
            if (e.getState() == value) {
                return e;
            }
        }
        return Paid;
    }
}
