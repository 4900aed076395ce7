package com.sellalin.user.ui.mode;

/**
 * Kinds of a wallet transaction (its transactiontype); other is any kind without an icon.
 */
public enum TransacRecordEnum {
    other(0),
    Rechargeable(1),
    Wechat(2),
    Ali(3),
    Department(4),
    Phone(5),
    Outpatient(6),
    Graphic(7),
    Video(8),
    VIP(9);

    private final int value;

    TransacRecordEnum(int value) {
        this.value = value;
    }

    public static TransacRecordEnum getByValue(int value) {
        for (TransacRecordEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return other;
    }
}
