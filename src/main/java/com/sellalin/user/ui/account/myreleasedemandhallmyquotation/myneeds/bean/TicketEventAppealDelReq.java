/*
 * Names one appeal by appealId, together with its owId. Both are set by the constructor and can be
 * read or replaced through plain accessors.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class TicketEventAppealDelReq {
    private String owId;
    private String appealId;

    public TicketEventAppealDelReq(String owId, String appealId) {
        this.owId = owId;
        this.appealId = appealId;
    }

    public String getAppealId() {
        return appealId;
    }

    public String getOwId() {
        return owId;
    }

    public void setAppealId(String appealId) {
        this.appealId = appealId;
    }

    public void setOwId(String owId) {
        this.owId = owId;
    }
}
