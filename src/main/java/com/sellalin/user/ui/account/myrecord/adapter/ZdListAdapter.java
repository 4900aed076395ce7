/*
 * Lists DiagnosisList entries, writing each entry's content field into the tv_zd_content text view
 * of its row.
 */
package com.sellalin.user.ui.account.myrecord.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DiagnosisList;

import java.util.List;

public class ZdListAdapter extends BaseQuickAdapter<DiagnosisList, BaseViewHolder> {

    public ZdListAdapter(int layoutResId, @Nullable List<DiagnosisList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisList item) {
        // The row shows only this text, so no other field of the entry affects what is displayed.
        helper.<TextView>getView(R.id.tv_zd_content).setText(item.content);
    }
}
