package com.sellalin.user.bean;

import java.io.Serializable;

public class NightListInfo implements Serializable {
    public String start;
    public String end;
    public boolean isFull;//是否挂满

    @Override
    public String toString() {
        // The printed label is MorningListInfo, and end is not printed.
        return "MorningListInfo{" +
                "start='" + start + '\'' +
                ", isFull=" + isFull +
                '}';
    }
}
