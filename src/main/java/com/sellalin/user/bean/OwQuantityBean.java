/*
 * Holds three count strings, handle_ing, offer and refund, in private fields reached only through
 * the getters and setters. Unlike most beans here, it is not Serializable, and an unset value
 * reads as null.
 */
package com.sellalin.user.bean;

public class OwQuantityBean {

    /**
     * handle_ing：进行中
     * offer：已完成
     * refund：已退款
     */

    private String handle_ing;
    private String offer;
    private String refund;

    public String getHandle_ing() {
        return handle_ing;
    }

    public void setHandle_ing(String handle_ing) {
        this.handle_ing = handle_ing;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
