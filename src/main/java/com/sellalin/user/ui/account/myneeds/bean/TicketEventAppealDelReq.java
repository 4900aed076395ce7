/*
 * Holds two Strings, owId and appealId, given to the constructor, with getters and setters that
 * read and replace them without checks.
 */
package com.sellalin.user.ui.account.myneeds.bean;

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
