/*
 * Adapts CityListInfo to a sectioned list from BaseRecyclerViewAdapterHelper, where each entry is
 * either a header carrying text or a row holding one city.
 */
package com.sellalin.user.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySection extends SectionEntity<CityListInfo> {

    /**
     * Builds a header entry that carries only text and no city.
     */
    public CitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an item entry that holds one city.
     */
    public CitySection(CityListInfo cityListInfo) {
        super(cityListInfo);
    }
}
