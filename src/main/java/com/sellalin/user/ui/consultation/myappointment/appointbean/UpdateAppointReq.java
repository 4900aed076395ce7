/*
 * Request body for moving an appointment to a new slot. The constructor takes end time, remark,
 * date, schedule id and start time in that order, so callers must match that order, and every
 * value, including the id, is a string.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

public class UpdateAppointReq {

    public String endTime;
    public String remark;
    public String scheduleDate;
    public String scheduleId;
    public String startTime;

    public UpdateAppointReq(String endTime, String remark, String scheduleDate, String scheduleId, String startTime) {
        this.endTime = endTime;
        this.remark = remark;
        this.scheduleDate = scheduleDate;
        this.scheduleId = scheduleId;
        this.startTime = startTime;
    }
}
