/*
 * Sectioned-list row: the two-argument constructor makes a header with a title, and the other
 * makes a content row holding one MyAppointList.
 */
package com.sellalin.user.ui.consultation.myappointment.appointbean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AppointSection extends SectionEntity<MyAppointList> {

    public AppointSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AppointSection(MyAppointList list) {
        super(list);
    }

}
