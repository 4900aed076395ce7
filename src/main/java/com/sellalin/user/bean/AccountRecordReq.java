/*
 * Carries the query parameters for a paged account-record lookup: a time window given by
 * startTime, endTime or mouth, a page position and size, two type filters and a sort key, all set
 * at once by the only constructor.
 */
package com.sellalin.user.bean;

public class AccountRecordReq {

    public String endTime;
    public String mouth;
    public int pageIndex;
    public int pageSize;
    public String queryOrderType;
    public String queryTimeType;
    public String sort;
    public String startTime;

    /**
     * The only constructor, so no instance exists without every field supplied. Parameters come in
     * alphabetical field order, endTime first and startTime last, and several neighbours are
     * Strings, so swapping two of them compiles without warning.
     */
    public AccountRecordReq(String endTime, String mouth, int pageIndex, int pageSize, String queryOrderType, String queryTimeType, String sort, String startTime) {
        this.endTime = endTime;
        this.mouth = mouth;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.queryOrderType = queryOrderType;
        this.queryTimeType = queryTimeType;
        this.sort = sort;
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes.
        return "AccountRecordReq{" +
                "endTime='" + endTime + '\'' +
                ", mouth='" + mouth + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", queryOrderType='" + queryOrderType + '\'' +
                ", queryTimeType='" + queryTimeType + '\'' +
                ", sort='" + sort + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
