/*
 * Describes one drug line with its ids, name, picture, method, dosage, units and totals. Frequency
 * appears as an id, as text, as a list and as a nested object. Several fields come in pairs that
 * differ only in letter case, and nothing here keeps a pair in step.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class DrugDetailBjList implements Serializable {
    public int id;
    public int adviceid;
    public int drugid;
    /**
     * drugid and drugId are separate fields, so reading one does not see a value stored in the
     * other. The same holds for methodId/methodid, dosageUnitId/dosageUnitid,
     * frequencyid/frequencyId and totalUnitId/totalUnitid.
     */
    public int drugId;
    public String drugName;
    public String  picture;
    public String  method;
    public int methodId;
    public int methodid;
    public String dosage;
    public String  dosageUnit;
    public int dosageUnitId;
    public int dosageUnitid;
    public String  createTime;
    public int frequencyid;
    public int frequencyId;
    public String frequencyStr;
    public List<PcList> frequencyList;
    /**
     * The nested type is static and Serializable, so it is written with this object without
     * pulling in an outer instance.
     */
    public frequencyBean frequency;
    public int buyered;
    public String margin;
    public int remainderHeaven;
    public String specification;
    public String total;
    public String totalNumber;
    public String totalUnit;
    public int totalUnitId;
    public int totalUnitid;


    @Override
    public String toString() {
        return "DrugDetailBjList{" +
                "id=" + id +
                ", adviceid=" + adviceid +
                ", drugid=" + drugid +
                ", drugName='" + drugName + '\'' +
                ", picture='" + picture + '\'' +
                ", method='" + method + '\'' +
                ", dosage=" + dosage +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", createTime='" + createTime + '\'' +
                ", frequencyid=" + frequencyid +
                ", frequencyStr='" + frequencyStr + '\'' +
                ", frequencyList=" + frequencyList +
                ", frequency=" + frequency +
                ", buyered=" + buyered +
                '}';
    }

    /** The dosing frequency as the server names it; its value is shown as it comes. */
    public static class frequencyBean implements Serializable {
        public String value;
    }
}
