/*
 * Holds a list of HistoryList entries alongside a list of TimeBean values. infoList has a getter
 * and a setter and time has only a setter, but both are also public fields.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable {
    public List<HistoryList> infoList;
    public List<TimeBean> time;

    public List<HistoryList> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<HistoryList> infoList) {
        this.infoList = infoList;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "HistoryBean{" +
                "infoList=" + infoList +
                ", time='" + time + '\'' +
                '}';
    }
}
