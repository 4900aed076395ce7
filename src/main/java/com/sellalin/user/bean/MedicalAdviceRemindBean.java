/*
 * Holds medication advice in a serializable form: taboo strings, meal-timing strings and free
 * supplement text. It is filled either by the three-argument constructor or field by field after
 * the no-argument one.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalAdviceRemindBean implements Serializable {
    public List<String> duringMedicationTaboos;     //服药禁忌
    public List<String> medicationTimes;      //随餐情况
    public String supplement;                         // 额外补充

    public MedicalAdviceRemindBean(List<String> duringMedicationTaboos, List<String> medicationTimes, String supplement) {
        // The lists are stored by reference, so later changes to the caller's lists show up here.
        this.duringMedicationTaboos = duringMedicationTaboos;
        this.medicationTimes = medicationTimes;
        this.supplement = supplement;
    }

    public MedicalAdviceRemindBean() {

    }

    @Override
    public String toString() {
        return "MedicalAdviceRemindBean{" +
                "duringMedicationTaboos=" + duringMedicationTaboos +
                ", medicationTimes=" + medicationTimes +
                ", supplement='" + supplement + '\'' +
                '}';
    }
}
