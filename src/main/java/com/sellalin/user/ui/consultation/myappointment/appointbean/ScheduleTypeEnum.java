/*
 * One scheduling charge type, SIMPLE, whose getCode returns the string "simple".
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

/** 排班扣费类型 */
public enum ScheduleTypeEnum {

    SIMPLE("simple");

    private String code;

    ScheduleTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
