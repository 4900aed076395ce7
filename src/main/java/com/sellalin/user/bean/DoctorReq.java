/*
 * Builds request parameters for several doctor- and patient-related calls, with one constructor
 * per call shape. Each constructor fills only its own fields and leaves the rest at 0 or null. Two
 * paging pairs exist side by side, pageindex/pagesize and pageIndex/pageSize, and the constructor
 * chosen decides which pair gets set.
 */
package com.sellalin.user.bean;

import java.util.List;

public class DoctorReq {
    public String docname;
    public int pageindex;
    public int pagesize;
    public String patientid;
    public String month;
    public List<String> ids;
    public int status;
    public List<Long> remindIds;
    public int pageSize;
    public int pageIndex;
    public String remindLater;

    /**
     * Sets the camel-case paging pair, so pageindex and pagesize stay 0.
     */
    public DoctorReq(String patientid, String month, int pageSize, int pageIndex) {
        this.patientid = patientid;
        this.month = month;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    /**
     * Java tells these overloads apart by arity and by the second argument's type. A call like
     * (ids, 1) lands here, and (ids, "x") goes to the next constructor.
     */
    public DoctorReq(List<String> ids, int remindStatus) {
        this.ids = ids;
        this.status = remindStatus;
    }
    public DoctorReq(List<String> ids,String remindLater) {
        this.ids = ids;
        this.remindLater = remindLater;
    }

    public DoctorReq(String docname, int pageindex, int pagesize, String patientid) {
        this.docname = docname;
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.patientid = patientid;
    }
    public DoctorReq(int status, int pageSize, int pageIndex) {
        this.status = status;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    /**
     * Stores the Long ids in remindIds, not in ids, which stays null.
     */
    public DoctorReq(List<Long> ids) {
        this.remindIds = ids;
    }

    /**
     * Sets only the lower-case paging pair, so pageIndex and pageSize stay 0.
     */
    public DoctorReq(int pageindex, int pagesize, String patientid) {
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.patientid = patientid;
    }

    @Override
    public String toString() {
        return "DoctorReq{" +
                "docname='" + docname + '\'' +
                ", pageindex=" + pageindex +
                ", pagesize=" + pagesize +
                ", patientid='" + patientid + '\'' +
                ", month='" + month + '\'' +
                ", ids=" + ids +
                ", status=" + status +
                ", pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", remindLater='" + remindLater + '\'' +
                ", remindIds='" + remindIds + '\'' +
                '}';
    }
}
