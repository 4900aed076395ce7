/*
 * Pairs a prescription id with an order id; both are ints and read 0 when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DrugBean implements Serializable {
    public int prescriptionId;
    public int orderid;

    @Override
    public String toString() {
        return "DrugBean{" +
                "prescriptionId=" + prescriptionId +
                ", orderid=" + orderid +
                '}';
    }
}
