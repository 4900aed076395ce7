/*
 * Makes a sectioned-list row: the first constructor builds a header carrying a title, the second
 * an item holding a HistoryList.
 */
package com.sellalin.user.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HistoryDrugSection extends SectionEntity<HistoryList> {
    public HistoryDrugSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HistoryDrugSection(HistoryList t) {
        super(t);
    }
}
