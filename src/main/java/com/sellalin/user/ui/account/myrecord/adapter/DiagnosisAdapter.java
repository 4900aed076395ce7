/*
 * Shows each diagnosis entry as a single text row by writing the entry's content string into the
 * row's text view; the caller supplies both the row layout and the list through the constructor.
 */
package com.sellalin.user.ui.account.myrecord.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DiagnosisList;

import java.util.List;

public class DiagnosisAdapter extends BaseQuickAdapter<DiagnosisList, BaseViewHolder> {

    public DiagnosisAdapter(int layoutResId, @Nullable List<DiagnosisList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisList item) {
        TextView tv = helper.getView(R.id.tv_zd_content);
        tv.setText(item.content);
    }
}
