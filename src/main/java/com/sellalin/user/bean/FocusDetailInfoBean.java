/*
 * Describes one follow record: its id, the follower id, the PatientInfo it concerns, an int
 * status, a creation time string and a list of FocusConfigsList entries. toString prints the
 * nested objects through their own toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class FocusDetailInfoBean implements Serializable {
    public int id;
    public int followerId;
    public PatientInfo patientInfo;
    public int status;
    public String createTime;
    public List<FocusConfigsList> configs;

    @Override
    public String toString() {
        return "FocusDetailInfoBean{" +
                "id=" + id +
                ", followerId=" + followerId +
                ", patientInfo=" + patientInfo +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                ", configs=" + configs +
                '}';
    }
}
