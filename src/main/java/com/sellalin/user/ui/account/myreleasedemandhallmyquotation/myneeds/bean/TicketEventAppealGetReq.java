/*
 * Holds an owId with a page number and page size. All three are private and set only by the
 * constructor, and no range is checked here.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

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
