/*
 * Shows each DepartmentNameBean as one row of the given layout, writing its department name into
 * the tv_department_name text view. The layout passed in must contain that id.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

public class DepartmentNameAdapter extends BaseQuickAdapter<DepartmentNameBean,BaseViewHolder> {


    public DepartmentNameAdapter(int layoutResId, @Nullable List<DepartmentNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartmentNameBean item) {
        ((TextView)helper.getView(R.id.tv_department_name)).setText(item.getDepartment());
    }
}
