/*
 * Wraps a DoctorListInfo as an item of a sectioned list for the BaseRecyclerViewAdapterHelper
 * adapters. Each entry is either a header row holding text or a content row holding one doctor.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DoctorListInfoSelection extends SectionEntity<DoctorListInfo> {
    public String id;

    @Override
    public String toString() {
        return "DoctorListInfoSelection{" +
                "isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }

    /**
     * Builds a content row; the library's SectionEntity keeps the doctor in t and leaves isHeader
     * false.
     */
    public DoctorListInfoSelection(DoctorListInfo doctorListInfo) {
        super(doctorListInfo);
    }

    /**
     * Builds a header row whose text is header; t stays null.
     */
    public DoctorListInfoSelection(boolean isHeader, String header) {
        super(isHeader, header);
    }



}
