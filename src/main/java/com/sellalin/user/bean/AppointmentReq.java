/*
 * Identifies a doctor, and optionally a schedule entry, for an appointment call.
 */
package com.sellalin.user.bean;

public class AppointmentReq {
    /**
     * doctorId : 123456
     * scheduleId : 123456
     */
    public String doctorId;
    public String scheduleId;

    /**
     * Leaves scheduleId null, for calls that need only the doctor.
     */
    public AppointmentReq(String doctorId) {
        this.doctorId = doctorId;
    }

    public AppointmentReq(String doctorId, String scheduleId) {
        this.doctorId = doctorId;
        this.scheduleId = scheduleId;
    }
}
