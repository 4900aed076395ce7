/*
 * Holds one tracking entry in a serializable form: time, ftime, context text, area code and name,
 * and status, all kept as unparsed strings.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class LogisticsBean implements Serializable {

    public String time;
    public String context;
    public String ftime;
    public String areaCode;
    public String areaName;
    /**
     * Because times and status are plain strings, sorting or comparing entries needs parsing
     * elsewhere.
     */
    public String status;

    @Override
    public String toString() {
        return "LogisticsBean{" +
                "time='" + time + '\'' +
                ", context='" + context + '\'' +
                ", ftime='" + ftime + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaName='" + areaName + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
