/*
 * Holds paged query parameters without a patient id. The only constructor sets paging, type and
 * queryType, leaving month and patientid null and remindId 0 until they are assigned directly.
 */
package com.sellalin.user.bean;

public class HistoryReqV3 {
    public String month;
    public int pageIndex;
    public int pageSize;
    public String patientid;
    public int type;
    public int remindId;
    public int queryType;

    public HistoryReqV3(int pageIndex, int pageSize, int type, int queryType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        this.queryType = queryType;
    }

    /**
     * The output starts with the label HistoryReq and does not include type.
     */
    @Override
    public String toString() {
        return "HistoryReq{" +
                "month='" + month + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", patientid='" + patientid + '\'' +
                ", remindId=" + remindId +
                ", queryType=" + queryType +
                '}';
    }
}
