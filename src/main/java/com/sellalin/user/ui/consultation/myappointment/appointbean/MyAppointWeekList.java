/*
 * One dated group of appointments: date and week label the group, list holds its MyAppointList
 * entries, and toString prints all three.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import java.io.Serializable;
import java.util.List;

public class MyAppointWeekList implements Serializable {
    public String date;
    public String week;

    public List<MyAppointList> list;

    @Override
    public String toString() {
        return "MyAppointWeekList{" +
                "date='" + date + '\'' +
                ", week='" + week + '\'' +
                ", list=" + list +
                '}';
    }
}
