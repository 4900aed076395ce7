/*
 * Holds one dated course entry, with free course text, a list of picture references and a
 * timestamp, tied to an illness record by illnessRecordId.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CoursesListInfo implements Serializable {

    public String id;
    public String date;
    public String course;
    private String illnessRecordId;
    public ArrayList<String> pictures;
    /**
     * A boxed Long, so it is null when absent, and unboxing it to long then throws
     * NullPointerException.
     */
    public Long timestamp;

    @Override
    public String toString() {
        return "CoursesListInfo{" +
                "id='" + id + '\'' +
                ", date='" + date + '\'' +
                ", course='" + course + '\'' +
                ", illnessRecordId='" + illnessRecordId + '\'' +
                ", pictures=" + pictures +
                ", timestamp=" + timestamp +
                '}';
    }

}
