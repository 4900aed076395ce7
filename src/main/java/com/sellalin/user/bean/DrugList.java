package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * One drug of a store order (web/shop/addShopDrugOrder): drug id and count.
 */
public class DrugList implements Serializable {
    private String drugid;
    private int total;

    public void setDrugid(String drugid) {
        this.drugid = drugid;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
