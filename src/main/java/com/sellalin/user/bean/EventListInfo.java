/*
 * Describes one event item: an int id and type, large and small images, a cycle time, a share
 * picture and title, and a creation time. Everything except the two ints is kept as a string.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class EventListInfo implements Serializable {

    public int eventid;
    public String bigimg;
    public String smallimg;
    public String cycle_time;
    public int type;
    public String sharepic;
    public String sharetitle;
    public String create_time;


    @Override
    public String toString() {
        return "EventListInfo{" +
                "eventid=" + eventid +
                ", bigimg='" + bigimg + '\'' +
                ", smallimg='" + smallimg + '\'' +
                ", cycle_time='" + cycle_time + '\'' +
                ", type=" + type +
                ", sharepic='" + sharepic + '\'' +
                ", sharetitle='" + sharetitle + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
