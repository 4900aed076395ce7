/*
 * Pairs a list of long ids with a skipType string; toString prints the list through its own
 * toString, so a null list shows as remindIds=null.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class RemindIdsInfo implements Serializable {
    public List<Long> remindIds;
    public String skipType;

    @Override
    public String toString() {
        return "RemindIdsInfo{" +
                "remindIds=" + remindIds +
                ", skipType='" + skipType + '\'' +
                '}';
    }
}
