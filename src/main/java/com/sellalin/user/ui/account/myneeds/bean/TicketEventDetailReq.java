/*
 * Carries feeUserId, owId and userId as public Strings, set together by the constructor and not
 * validated.
 */
package com.sellalin.user.ui.account.myneeds.bean;

public class TicketEventDetailReq {
    public String feeUserId;
    public String owId;
    public String userId;

    public TicketEventDetailReq(String feeUserId, String owId, String userId) {
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.userId = userId;
    }
}
