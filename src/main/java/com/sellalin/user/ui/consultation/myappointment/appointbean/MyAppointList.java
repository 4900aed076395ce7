/*
 * Serializable record for one appointment, so it can travel as an Intent or Bundle extra. Its
 * public fields cover the doctor, the patient, the scheduled slot, the status and the pricing.
 * Most values are strings, including price, the schedule date and the start and end times, so any
 * arithmetic or sorting on them needs parsing first.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import java.io.Serializable;

public class MyAppointList implements Serializable {

    public int id;
    public String orderNo;
    public String monthlyId;
    public int doctorId;
    public String doctorName;
    public String doctorPhotoUrl;
    public String departmentName;
    public int patientId;
    public String scheduleDate;
    public String scheduleTimeStart;
    public String scheduleTimeEnd;
    public String scheduleType;
    /**
     * Status code string; AppointStatusEnum.getValue turns it into a constant and returns null for
     * codes it does not know.
     */
    public String status;
    public String deductionType;
    public String price;
    public String remark;
    public String reason;
    public String createTime;
    public String updateTime;
    public String doctorHxName;
    public int age;//年龄
    public int countdown;//倒计时

    @Override
    public String toString() {
        // The output is labelled MyAppointAllList, leaves out doctorHxName and age, and puts
        // countdown in quotes even though it is an int; for example, countdown 30 prints as
        // countdown='30'.
        return "MyAppointAllList{" +
                "id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", monthlyId='" + monthlyId + '\'' +
                ", doctorId=" + doctorId +
                ", doctorName='" + doctorName + '\'' +
                ", doctorPhotoUrl='" + doctorPhotoUrl + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", patientId=" + patientId +
                ", scheduleDate='" + scheduleDate + '\'' +
                ", scheduleTimeStart='" + scheduleTimeStart + '\'' +
                ", scheduleTimeEnd='" + scheduleTimeEnd + '\'' +
                ", scheduleType='" + scheduleType + '\'' +
                ", status='" + status + '\'' +
                ", deductionType='" + deductionType + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", reason='" + reason + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", countdown='" + countdown + '\'' +
                '}';
    }
}
