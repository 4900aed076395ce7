/*
 * Binds a sectioned list of cities. Section header rows get the header string, and city rows get
 * scityName from the wrapped item t.
 */
package com.sellalin.user.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.CitySection;

import java.util.List;

public class CityListAdapter extends BaseSectionQuickAdapter<CitySection, BaseViewHolder> {


    public CityListAdapter(int layoutResId, int sectionHeadResId, List<CitySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySection item) {
        // Only non-header rows reach convert, which is why t is used here while convertHead reads
        // header.
        helper.setText(R.id.tv_content, item.t.scityName);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tv_header, item.header);

    }
}
