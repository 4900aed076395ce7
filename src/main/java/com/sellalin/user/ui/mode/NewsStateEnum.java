package com.sellalin.user.ui.mode;

/**
 * Kinds of a message in the message list (its messagetype); other is any kind that opens nothing.
 */
public enum NewsStateEnum {
    other(0),
    doctorSignIn(1),
    article(2),
    answerOrderDetail(3),
    phoneOrderDetail(4),
    inquiryOrderEnd(5),
    inquiryDoctorReplyOrder(6),
    departmentCallSuccessUserOrder(7),
    departmentCallFailUserOrder(8);

    private final int value;

    NewsStateEnum(int value) {
        this.value = value;
    }

    public static NewsStateEnum getByValue(int value) {
        for (NewsStateEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return other;
    }
}
