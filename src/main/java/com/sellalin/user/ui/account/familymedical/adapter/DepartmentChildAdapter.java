/*
 * Fills each row of a department list with the department's title from DepartmentListInfo; the row
 * layout needs a tv_department TextView.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentListInfo;

import java.util.List;

public class DepartmentChildAdapter extends BaseQuickAdapter<DepartmentListInfo, BaseViewHolder> {


    public DepartmentChildAdapter(int layoutResId, @Nullable List<DepartmentListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentListInfo item) {
        TextView tvDepartment = helper.getView(R.id.tv_department);
        // The title is set as it is, so a null title shows an empty row rather than text.
        tvDepartment.setText(item.getTitle());


    }
}
