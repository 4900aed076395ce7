package com.sellalin.user.ui.vip.enum_;

/**
 * The kinds of system notice, by their buttonType code.
 */
public enum RemindEnum {
    BUY_MONTHLY(1),
    MARGIN(2),
    SCHEDULE_SUCCESS(3);

    public final int code;

    RemindEnum(int code) {
        this.code = code;
    }
}
