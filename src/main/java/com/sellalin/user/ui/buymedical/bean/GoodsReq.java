/*
 * Serializable batch of GoodsDetailReq entries for one patient.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsReq implements Serializable {
    /**
     * Starts as an empty ArrayList, so entries can be added without a null check. goodsType here
     * is a String, while each entry's goodsType is an int.
     */
    public List<GoodsDetailReq> listReqs = new ArrayList<>();

    public String goodsType;
    public int patientId;

    @Override
    public String toString() {
        return "GoodsReq{" +
                "goodsType='" + goodsType + '\'' +
                ", listReqs=" + listReqs +
                ", patientId=" + patientId +
                '}';
    }
}
