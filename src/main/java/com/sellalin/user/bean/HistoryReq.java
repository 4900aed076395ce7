/*
 * Holds paged history query parameters. Each of the four constructors fills a different subset of
 * fields and leaves the rest at Java defaults: 0 for ints and null for Strings.
 */
package com.sellalin.user.bean;

public class HistoryReq {
    public int remindId;

    public String month;
    public int pageIndex;
    public int pageSize;
    public String patientid;
    public int queryType;

    public HistoryReq(String month, int pageIndex, int pageSize, String patientid) {
        this.month = month;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.patientid = patientid;
    }

    public HistoryReq(int pageIndex, int pageSize, String patientid) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.patientid = patientid;
    }

    /**
     * Only remindId is set here; the paging fields stay 0 and patientid stays null.
     */
    public HistoryReq(int remindId) {
        this.remindId = remindId;
    }

    public HistoryReq(int pageIndex, int pageSize, String patientid, int queryType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.patientid = patientid;
        this.queryType = queryType;
    }

    /**
     * No constructor assigns type, so it stays 0 unless set directly, and toString does not print
     * it.
     */
    public int type;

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
