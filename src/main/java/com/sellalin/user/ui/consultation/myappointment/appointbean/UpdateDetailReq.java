/*
 * Request carrying an int schedule id, a status string and a reason. The fields are private and
 * have no getters: they are set once in the constructor, and in the shown code only toString reads
 * them.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

public class UpdateDetailReq {

    private String reason;
    private int scheduleId;
    private String status;

    public UpdateDetailReq(String reason, int scheduleId, String status) {
        this.reason = reason;
        this.scheduleId = scheduleId;
        this.status = status;
    }


    @Override
    public String toString() {
        return "UpdateDetailReq{" +
                "reason='" + reason + '\'' +
                ", scheduleId=" + scheduleId +
                ", status='" + status + '\'' +
                '}';
    }
}
