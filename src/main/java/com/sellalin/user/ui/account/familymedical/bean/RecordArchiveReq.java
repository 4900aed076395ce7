/*
 * Bundles an archive id, the relation and the visibility setting into one object set entirely by
 * its constructor. The visibility setting is a type plus the list of doctor ids allowed to see the
 * archive.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.util.List;

public class RecordArchiveReq {

    public String medicalRecordArchiveId;
    public String relation;
    public List<String> visibleDoctorIds;
    public String visibleDoctorType;

    public RecordArchiveReq(String medicalRecordArchiveId, String relation, List<String> visibleDoctorIds, String visibleDoctorType) {
        this.medicalRecordArchiveId = medicalRecordArchiveId;
        this.relation = relation;
        // Stores the caller's list reference, so later changes to that list show up here.
        this.visibleDoctorIds = visibleDoctorIds;
        this.visibleDoctorType = visibleDoctorType;
    }
}
