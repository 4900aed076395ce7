/*
 * Holds one schedule day: date and week as text, a nested TimeListInfo with morning, afternoon and
 * night lists, and a haveSchedule flag.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class ShiftListInfo implements Serializable {
    public String date;
    public String week;
    public TimeListInfo timeNodes;
    public boolean haveSchedule;

    @Override
    public String toString() {
        return "ShiftListInfo{" +
                "date='" + date + '\'' +
                ", week='" + week + '\'' +
                ", timeNodes=" + timeNodes +
                ", haveSchedule=" + haveSchedule +
                '}';
    }
}
