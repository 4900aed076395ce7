/*
 * Request body for a paged appointment-record query, holding page index, page size and a status
 * filter.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

public class AppointRecordReq {

    public int pageIndex;

    public int pageSize;

    public int status;

    public AppointRecordReq(int pageIndex, int pageSize,int status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.status = status;
    }
}
