/*
 * Holds one time slot in a serializable form: start and end strings and an isFull flag that stays
 * false unless it is set.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class MorningListInfo implements Serializable {
    public String start;
    public String end;
    public boolean isFull;//是否挂满

    @Override
    public String toString() {
        return "MorningListInfo{" +
                "start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", isFull=" + isFull +
                '}';
    }
}
