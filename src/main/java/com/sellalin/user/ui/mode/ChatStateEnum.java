package com.sellalin.user.ui.mode;

/**
 * Kinds of a chat message (its contenttype).
 */
public enum ChatStateEnum {
    Voice(1),
    Text(2),
    Picture(3),
    Prescription(4),
    DiseaseUser(5),
    UserTips(6),
    Tips(8);

    private final int value;

    ChatStateEnum(int value) {
        this.value = value;
    }

    /** An unknown kind is shown as text. */
    public static ChatStateEnum getByValue(int value) {
        for (ChatStateEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return Text;
    }
}
