/*
 * Holds one time string; it has a setter but no getter, so readers use the public field directly.
 */
package com.sellalin.user.bean;

public class TimeBean {
    public String time ;

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TimeBean{" +
                "time='" + time + '\'' +
                '}';
    }
}
