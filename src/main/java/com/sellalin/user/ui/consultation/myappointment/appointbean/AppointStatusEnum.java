/*
 * Maps appointment status code strings to display messages, and getValue looks a constant up by
 * its code.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

/** 预约状态 */
public enum AppointStatusEnum {

    NOPD("nopd","待支付"),
    WAIT("wait","待问诊"),
    NOATD("noatd","待接受"),
    CMPE("cmpe","已完成"),
    CNCE("cnce","已取消"),
    REFE("refe","已拒绝");

    private String code;
    private String message;

    AppointStatusEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over the six constants. It returns null when nothing matches, including for a
     * null type, because equals on a non-null code returns false.
     */
    public static AppointStatusEnum getValue(String type) {
        for (AppointStatusEnum ase : values()) {
            if (ase.getCode().equals(type)) {
                return ase;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The setters change the shared constant itself, so a new code is seen by every user and by
     * later getValue lookups.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
