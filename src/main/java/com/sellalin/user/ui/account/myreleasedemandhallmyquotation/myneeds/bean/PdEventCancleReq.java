/*
 * Carries only an id, set once by the constructor; the field is private and has no accessors.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class PdEventCancleReq {
    private String id;

    public PdEventCancleReq(String id) {
        this.id = id;
    }

}
