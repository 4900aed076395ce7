/*
 * Describes one prescription submission: a diagnosis, dosing figures held as text, a list of
 * DrugEditBean drug lines, a MedicalAdviceRemindBean reminder, the patient and two visibility
 * flags. An instance can be built empty and filled field by field, or built through the
 * twelve-argument constructor. That constructor leaves three fields unset, and those must then be
 * assigned directly.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class AddChinaMedicalReq implements Serializable {

    /**
     * Not a constructor parameter, so it stays false unless assigned directly after construction.
     */
    public boolean isPrescriptionVisible;
    public String decoctSetting;
    public String diagnosis;
    /**
     * The dose counts are Strings, so any numeric check or arithmetic has to parse them first.
     */
    public String doseNumber;
    public String doseSeveralTime;
    public String doseTotalNumber;
    /**
     * medicationDesc and totalDrugPrice are also absent from the long constructor, and they stay
     * null until set.
     */
    public String medicationDesc;
    /**
     * Holds the caller's list reference directly, so later edits to that list are seen here.
     */
    public List<DrugEditBean> drugs;
    public String medicalAdviceId;
    public MedicalAdviceRemindBean medicalAdviceRemind;
    public String medication;
    public String medicineType;
    public String patientId;
    /**
     * Separate from isPrescriptionVisible: the long constructor sets this flag, while the other is
     * set only by direct assignment.
     */
    public boolean prescriptionVisibleBeforePurchase;
    public String totalDrugPrice;

    /**
     * Leaves every reference null and both booleans false, so callers must set each field they
     * need.
     */
    public AddChinaMedicalReq() {
    }

    public AddChinaMedicalReq(String decoctSetting, String diagnosis, String doseNumber, String doseSeveralTime, String doseTotalNumber, List<DrugEditBean> drugs, String medicalAdviceId, MedicalAdviceRemindBean medicalAdviceRemind, String medication, String medicineType, String patientId, boolean prescriptionVisibleBeforePurchase) {
        this.decoctSetting = decoctSetting;
        this.diagnosis = diagnosis;
        this.doseNumber = doseNumber;
        this.doseSeveralTime = doseSeveralTime;
        this.doseTotalNumber = doseTotalNumber;
        this.drugs = drugs;
        this.medicalAdviceId = medicalAdviceId;
        this.medicalAdviceRemind = medicalAdviceRemind;
        this.medication = medication;
        this.medicineType = medicineType;
        this.patientId = patientId;
        this.prescriptionVisibleBeforePurchase = prescriptionVisibleBeforePurchase;
    }

    @Override
    public String toString() {
        // drugs and medicalAdviceRemind are rendered through their own toString, so their part of
        // the output takes its format from those classes.
        return "AddChinaMedicalReq{" +
                "decoctSetting='" + decoctSetting + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", doseNumber='" + doseNumber + '\'' +
                ", doseSeveralTime='" + doseSeveralTime + '\'' +
                ", doseTotalNumber='" + doseTotalNumber + '\'' +
                ", drugs=" + drugs +
                ", medicalAdviceId='" + medicalAdviceId + '\'' +
                ", medicalAdviceRemind=" + medicalAdviceRemind +
                ", medication='" + medication + '\'' +
                ", medicineType='" + medicineType + '\'' +
                ", patientId='" + patientId + '\'' +
                ", prescriptionVisibleBeforePurchase=" + prescriptionVisibleBeforePurchase +
                ", medicationDesc='" + medicationDesc + '\'' +
                ", totalDrugPrice='" + totalDrugPrice + '\'' +
                '}';
    }
}
