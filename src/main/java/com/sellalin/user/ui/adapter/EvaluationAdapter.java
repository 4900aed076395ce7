/*
 * A quick adapter over plain strings that inflates one row layout for each string.
 */
package com.sellalin.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public EvaluationAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    /**
     * Binds nothing, so every row keeps its inflated layout whatever string it holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
