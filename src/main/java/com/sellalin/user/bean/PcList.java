/*
 * Holds one reminder time entry: a date string, a time string, an int reminderTime and an int
 * cycle. Three constructors fill no fields, only reminderTime, or all four; any field left out
 * reads as null or 0.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PcList implements Serializable{

    public String dateStr;
    public int reminderTime;
    public String timeStr;
    /**
     * cycle is public like the other fields but has no getter or setter.
     */
    public int cycle;

    public PcList() {
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getReminderTime() {
        return reminderTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setReminderTime(int reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Prints cycle twice, under the labels type and cycle, so both keys in a log line carry the
     * same number.
     */
    @Override
    public String toString() {
        return "PcList{" +
                "dateStr='" + dateStr + '\'' +
                ", reminderTime=" + reminderTime +
                ", timeStr='" + timeStr + '\'' +
                ", type=" + cycle +
                ", cycle=" + cycle +
                '}';
    }

    public PcList(int reminderTime) {
        this.reminderTime = reminderTime;
    }

    public PcList(String dateStr, int reminderTime, String timeStr, int cycle) {
        this.dateStr = dateStr;
        this.reminderTime = reminderTime;
        this.timeStr = timeStr;
        this.cycle = cycle;
    }
}
