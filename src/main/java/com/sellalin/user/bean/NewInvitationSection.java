/*
 * Builds section items for the adapter library's SectionEntity: the first constructor makes a
 * header item with a title, and the second wraps one NewInvitationList entry.
 */
package com.sellalin.user.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NewInvitationSection extends SectionEntity<NewInvitationList> {


    public NewInvitationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }


    public NewInvitationSection(NewInvitationList bean) {
        super(bean);
    }

}
