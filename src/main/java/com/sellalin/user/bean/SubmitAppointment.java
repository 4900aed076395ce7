/*
 * Bundles an appointment request as seven public String fields, all set by one constructor; the
 * schedule date and the start and end times stay text, so neither their format nor their order is
 * checked here.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * 提交预约信息
 */
public class SubmitAppointment implements Serializable {

    public String doctorId;
    public String endTime;
    public String payType;
    public String remark;
    public String scheduleDate;
    public String scheduleType;
    public String startTime;

    /**
     * Parameters are all Strings in name order, not time order, so endTime comes before startTime;
     * passing them swapped still compiles.
     */
    public SubmitAppointment(String doctorId, String endTime, String payType, String remark, String scheduleDate, String scheduleType, String startTime) {
        this.doctorId = doctorId;
        this.endTime = endTime;
        this.payType = payType;
        this.remark = remark;
        this.scheduleDate = scheduleDate;
        this.scheduleType = scheduleType;
        this.startTime = startTime;
    }

    /**
     * Prints remark under the label reason.
     */
    @Override
    public String toString() {
        return "SubmitAppointment{" +
                "doctorId='" + doctorId + '\'' +
                ", endTime='" + endTime + '\'' +
                ", payType='" + payType + '\'' +
                ", reason='" + remark + '\'' +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", scheduleType='" + scheduleType + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
