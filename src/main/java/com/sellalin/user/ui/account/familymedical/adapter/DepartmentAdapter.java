/*
 * Binds each DepartmentBean to one list row by writing its title into the tv_department text view;
 * the caller supplies the row layout and the data list through the constructor.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentBean;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {

    public DepartmentAdapter(int layoutResId, @Nullable List<DepartmentBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DepartmentBean item) {

        // The layout passed to the constructor must contain a view with id tv_department.
        TextView textView = helper.getView(R.id.tv_department);
        textView.setText(item.title);

    }
}
