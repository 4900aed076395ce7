/*
 * Holds five private values for one request, set only by the constructor and never read back by
 * any method here, so they are reachable only through reflection; picArr keeps the caller's list
 * itself.
 */
package com.sellalin.user.ui.account.myneeds.bean;

import java.util.List;

public class TicketEventAppealAddReq {
    private String eventId;
    private String appealContent;
    private String owId;
    private String userId;
    private List<String> picArr;

    public TicketEventAppealAddReq(String eventId, String appealContent, String owId,
                                   String userId, List<String> picArr) {
        this.eventId = eventId;
        this.appealContent = appealContent;
        this.owId = owId;
        this.userId = userId;
        this.picArr = picArr;
    }
}
