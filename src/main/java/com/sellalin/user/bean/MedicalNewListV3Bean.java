/*
 * Wraps one list of MedicalListV3Bean entries in a serializable form; toString labels it
 * MedicalNewListBean.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalNewListV3Bean implements Serializable {

    public List<MedicalListV3Bean> data;

    @Override
    public String toString() {
        return "MedicalNewListBean{" +
                "data=" + data +
                '}';
    }
}
