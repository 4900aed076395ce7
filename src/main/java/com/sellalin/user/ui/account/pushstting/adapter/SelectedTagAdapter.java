/*
 * Shows selected names as tags. convert writes each string into tv_hospital and registers iv_close
 * as a child click target, which BaseQuickAdapter reports through its item-child click listener.
 */
package com.sellalin.user.ui.account.pushstting.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;

import java.util.List;

public class SelectedTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectedTagAdapter(int layoutResId, @NonNull List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_hospital)).setText(item);
        helper.addOnClickListener(R.id.iv_close);
    }
}
