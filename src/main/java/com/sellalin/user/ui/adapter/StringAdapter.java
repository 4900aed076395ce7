/*
 * Supplies rows for a list of strings using only the given layout. convert binds nothing, so every
 * row shows the layout as inflated, whatever its string.
 */
package com.sellalin.user.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> dataList;

    public StringAdapter(int resId, @Nullable List<String> data) {
        super(resId, data);
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
