/*
 * Carries an appeal: event id, appeal text, owId, userId and a list of picture strings. All fields
 * are private and fixed by the single constructor, with no getters. picArr stores the caller's
 * list reference, so later changes to that list are seen here.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

import java.util.List;

public class TicketEventAppealAddReq {
    private String eventId;
    private String appealContent;
    private String owId;
    private String userId;
    private List<String> picArr;

    public TicketEventAppealAddReq(String eventId, String appealContent, String owId, String userId, List<String> picArr) {
        this.eventId = eventId;
        this.appealContent = appealContent;
        this.owId = owId;
        this.userId = userId;
        this.picArr = picArr;
    }
}
