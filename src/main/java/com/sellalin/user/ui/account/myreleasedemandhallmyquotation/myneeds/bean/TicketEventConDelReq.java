/*
 * Pairs an eventId with an owId. Both are public and set together by the constructor.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class TicketEventConDelReq {
    public String eventId;
    public String owId;

    public TicketEventConDelReq(String eventId,String owId){
        this.eventId=eventId;
        this.owId=owId;
    }
}
