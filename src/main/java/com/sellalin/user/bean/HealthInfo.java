/*
 * Holds a user's record: an id, compliance text and two string lists, xaxisData and seriesData.
 * Nothing here ties the two lists together.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class HealthInfo implements Serializable {
    public String id; //趋势分析表id
    public String userId;
    public String compliance; //依从率
    public List<String> xaxisData ;
    public List<String> seriesData;



    @Override
    public String toString() {
        return "HealthInfo{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", compliance='" + compliance + '\'' +
                ", xaxisData=" + xaxisData +
                ", seriesData=" + seriesData +
                '}';
    }
}
