/*
 * Response payload: all holds appointments as a flat list, and week holds MyAppointWeekList groups
 * that each carry their own list of the same type.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import java.io.Serializable;
import java.util.List;

public class MyAppointListBean implements Serializable {


    public List<MyAppointList> all;
    public List<MyAppointWeekList> week;

    @Override
    public String toString() {
        return "MyAppointListBean{" +
                "all=" + all +
                ", week=" + week +
                '}';
    }
}
