/*
 * Holds one time slot as start and end text plus an isFull flag, which reads false when never set.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class AfternoonListInfo implements Serializable {

    public String start;
    public String end;
    public boolean isFull;

    @Override
    public String toString() {
        return "AfternoonListInfo{" +
                "start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", isFull=" + isFull +
                '}';
    }
}
