/*
 * Holds PatientInfo, a list of DrugListInfo, and remind and attention text in a serializable form.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalAdviceBean implements Serializable {


    public PatientInfo patientInfo;
    public List<DrugListInfo> drugList;
    public String remind;
    public String attention;

    /**
     * Serialization also walks patientInfo and each drugList entry, so those types must be
     * serializable when they are non-null.
     */
    @Override
    public String toString() {
        return "medicalAdviceBean{" +
                "patientInfo=" + patientInfo +
                ", remind='" + remind + '\'' +
                ", attention='" + attention + '\'' +
                ", drugList=" + drugList +
                '}';
    }
}
