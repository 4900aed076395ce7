/*
 * Holds one illness case in a serializable form: ids, record number, doctor, description, lists of
 * CoursesListInfo and DiagnosisList, a UserInfoBean, plus baseInfo, draftId and dataIntegrity
 * values.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalInfoBean implements Serializable {
    public int illnessId;
    public String recordNo;
    public String doctorId;
    public String doctorName;
    public String illnessDesc;
    public List<CoursesListInfo> courses;
    public UserInfoBean userInfo;

    public List<DiagnosisList> diagnosis;
    public String baseInfo;
    /**
     * An unassigned draftId stays 0, so a 0 here cannot be told apart from an unset value.
     */
    public int draftId;//从HIS跳转的就诊档案Ids
    public int dataIntegrity;

    @Override
    public String toString() {
        // toString leaves out draftId and dataIntegrity.
        return "MedicalInfoBean{" +
                "illnessId=" + illnessId +
                ", recordNo='" + recordNo + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", illnessDesc='" + illnessDesc + '\'' +
                ", courses=" + courses +
                ", baseInfo=" + baseInfo +
                ", userInfo=" + userInfo +
                ", diagnosis=" + diagnosis +
                '}';
    }
}
