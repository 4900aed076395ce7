/*
 * Answers an event with accept, eventId and owId. The three-argument constructor leaves refuseImg
 * and refuseTxt null, while the five-argument one fills both. refuseImg is a single String, not a
 * list.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class TicketEventConfirmReq {
    public String accept;
    public String eventId;
    public String owId;
    public String refuseImg;

    public TicketEventConfirmReq(String accept, String eventId, String owId) {
        this.accept = accept;
        this.eventId = eventId;
        this.owId = owId;
    }

    public TicketEventConfirmReq(String accept, String eventId, String owId, String refuseImg, String refuseTxt) {
        this.accept = accept;
        this.eventId = eventId;
        this.owId = owId;
        this.refuseImg = refuseImg;
        this.refuseTxt = refuseTxt;
    }

    /**
     * refuseTxt is declared after the constructors but is set only by the five-argument one.
     */
    public String refuseTxt;


}
