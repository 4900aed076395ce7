/*
 * Wraps a single infoList value, which is a String rather than a list, with a plain getter and
 * setter.
 */
package com.sellalin.user.bean;

public class TimeList {
    public String infoList;

    public String getInfoList() {
        return infoList;
    }

    public void setInfoList(String infoList) {
        this.infoList = infoList;
    }

    @Override
    public String toString() {
        return "TimeList{" +
                "infoList='" + infoList + '\'' +
                '}';
    }
}
