/*
 * Wraps only a medical record archive id as Java-serializable data. toString prints the id
 * unquoted, so id 5 shows as medicalRecordArchiveId=5.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class MedicalRecordBean implements Serializable {

    public String medicalRecordArchiveId;

    @Override
    public String toString() {
        return "MedicalRecordBean{" +
                "medicalRecordArchiveId=" + medicalRecordArchiveId +
                '}';
    }
}
