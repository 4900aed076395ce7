/*
 * Groups feeUserId, owId and userId. The constructor sets them in that order, and all three stay
 * public.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class TicketEventDetailReq {
     public String feeUserId;
     public String owId;
     public String userId;

     public TicketEventDetailReq(String feeUserId,String owId,String userId){
          this.feeUserId=feeUserId;
          this.owId=owId;
          this.userId=userId;
     }
}
