/*
 * Requests one page of doctor applications for a patient, filtered by an int status, with paging
 * set by pageindex and pagesize.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorApplyReq implements Serializable {

    public int pageindex;
    public int pagesize;
    public String patientid;
    public int status;

    public DoctorApplyReq(int pageindex, int pagesize, String patientid, int status) {
        this.pageindex = pageindex;
        this.pagesize = pagesize;
        this.patientid = patientid;
        this.status = status;
    }
}
