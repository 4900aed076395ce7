/*
 * Shows each string in tv_name of the given row layout.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;

import java.util.List;

public class PushListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PushListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // Registers iv_close so its taps reach the adapter's item-child-click listener, letting
        // the host tell a close tap from a row tap.
        helper.addOnClickListener(R.id.iv_close);
    }
}
