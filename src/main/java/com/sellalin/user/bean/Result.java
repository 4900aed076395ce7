/*
 * Generic response wrapper in which data and departlist share the type parameter T, so one
 * instance cannot hold different types in those two fields. Besides the counts and text fields, it
 * has both message and msg. toString prints message and errorMsg but not msg.
 */
package com.sellalin.user.bean;

public class Result<T> {

    public int code;
    public int result;
    public String doctpicdomain;
    public String picdomain;
    public String message;
    public String url;
    public T data;
    public T departlist;
    public int total0;
    public int total2;
    public int total;
    public String msg;
    public String errorMsg;

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", result=" + result +
                ", doctpicdomain='" + doctpicdomain + '\'' +
                ", picdomain='" + picdomain + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", data=" + data +
                ", departlist=" + departlist +
                ", total0=" + total0 +
                ", total2=" + total2 +
                ", total=" + total +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
