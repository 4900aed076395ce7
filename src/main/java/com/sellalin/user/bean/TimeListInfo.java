/*
 * Groups time slots into morning, afternoon and night lists, each with its own element type; any
 * list may be null, and toString prints each through the list's own toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class TimeListInfo implements Serializable {
    public List<MorningListInfo> morning;
    public List<AfternoonListInfo> afternoon;
    public List<NightListInfo> night;

    @Override
    public String toString() {
        return "TimeListInfo{" +
                "morning=" + morning +
                ", afternoon=" + afternoon +
                ", night=" + night +
                '}';
    }
}
