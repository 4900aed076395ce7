/*
 * Request with two int ids and a margin held as text, all set by one constructor, so the margin's
 * format is neither parsed nor checked here.
 */
package com.sellalin.user.bean;

/**
 * 修改配药允许的差异值
 */
public class UpdateAllowanceReq {

    public int dosageUnitId;
    public String margin;
    public int medicalAdviceId;

    public UpdateAllowanceReq(int dosageUnitId, String margin, int medicalAdviceId) {
        this.dosageUnitId = dosageUnitId;
        this.margin = margin;
        this.medicalAdviceId = medicalAdviceId;
    }

    @Override
    public String toString() {
        return "UpdateAllowanceReq{" +
                "dosageUnitId=" + dosageUnitId +
                ", margin='" + margin + '\'' +
                ", medicalAdviceId=" + medicalAdviceId +
                '}';
    }
}
