/*
 * Enumerates navigation targets by integer code, from Default (0) to WebView (5), and maps a code
 * back to its target.
 */
package com.sellalin.user.ui.mode;

public enum TypeIntentEnum {
    Default(0,"默认"),
    ActicleList(1,"头条列表"),
    Outpatient(2,"图文下单"),
    Department(3,"电话下单"),
    University(4,"课堂内页"),
    WebView(5,"网页");

    private int code;
    private String message;

    /**
     * The Integer argument is unboxed into the int field.
     */
    TypeIntentEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // 普通方法
    public static TypeIntentEnum getByValue(int value) {
        for (final TypeIntentEnum e : TypeIntentEnum.values()) {
            // An unknown code, for example 9 or -1, resolves to Default, so every call returns a
            // constant.
            if (e.getCode() == value) {
                return e;
            }
        }
        return Default;
    }
}
