/*
 * Carries owId together with page and pageSize as ints, set once by the constructor, with no
 * getters.
 */
package com.sellalin.user.ui.account.myneeds.bean;

public class TicketEventAppealGetReq {

    private String owId;
    private int page;
    private int pageSize;

    public TicketEventAppealGetReq(String owId, int page, int pageSize) {
        this.owId = owId;
        this.page = page;
        this.pageSize = pageSize;
    }
}
