package com.sellalin.user.bean;

import java.io.Serializable;

public class MorningListInfo implements Serializable {
    public String start;
    public String end;
    public boolean isFull;//是否挂满

    /**
     * Only start and isFull are printed, and end is left out.
     */
    @Override
    public String toString() {
        return "MorningListInfo{" +
                "start='" + start + '\'' +
                ", isFull=" + isFull +
                '}';
    }
}
