/*
 * Holds accept, eventId and owId from the constructor; refuseImg and refuseTxt stay null unless a
 * caller assigns them.
 */
package com.sellalin.user.ui.account.myneeds.bean;

public class TicketEventConfirmReq {
    public String accept;
    public String eventId;
    public String owId;

    public String refuseImg;
    public String refuseTxt;

    public TicketEventConfirmReq(String accept, String eventId, String owId) {
        this.accept = accept;
        this.eventId = eventId;
        this.owId = owId;
    }
}
