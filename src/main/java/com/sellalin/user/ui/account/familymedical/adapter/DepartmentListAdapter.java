/*
 * Binds each DepartmentListInfo to one list row by writing the value of getTitle() into
 * tv_department; the caller supplies the row layout and the data list through the constructor.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentListInfo;

import java.util.List;

public class DepartmentListAdapter extends BaseQuickAdapter<DepartmentListInfo, BaseViewHolder> {

    public DepartmentListAdapter(int layoutResId, @Nullable List<DepartmentListInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DepartmentListInfo item) {

        // Any layout given to the constructor must contain a view with id tv_department.
        TextView textView = helper.getView(R.id.tv_department);
        textView.setText(item.getTitle());

    }
}
