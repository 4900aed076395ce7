/*
 * Pairs eventId and owId as public Strings set by the constructor.
 */
package com.sellalin.user.ui.account.myneeds.bean;

public class TicketEventConDelReq {

    public String eventId;
    public String owId;

    public TicketEventConDelReq(String eventId, String owId) {
        this.eventId = eventId;
        this.owId = owId;
    }
}
