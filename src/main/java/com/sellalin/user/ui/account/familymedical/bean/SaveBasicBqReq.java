/*
 * Bundles one illness-state entry for a visit, all set by the constructor: the state text and its
 * id, the diagnosis, the owning archive info id and the picture strings.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.util.List;

public class SaveBasicBqReq {

    public String basicIllnessState;
    public String basicIllnessStateId;
    public String diagnosis;
    public String medicalRecordArchiveInfoId;
    public List<String> pictures;

    public SaveBasicBqReq(String basicIllnessState, String basicIllnessStateId, String diagnosis, String medicalRecordArchiveInfoId, List<String> pictures) {
        this.basicIllnessState = basicIllnessState;
        this.basicIllnessStateId = basicIllnessStateId;
        this.diagnosis = diagnosis;
        this.medicalRecordArchiveInfoId = medicalRecordArchiveInfoId;
        // Keeps the caller's list itself, not a copy.
        this.pictures = pictures;
    }
}
