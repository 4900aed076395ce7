package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

/**
 * Rows show only getDepartment(); click handling is attached by DepartmentNameActivity.
 */
public class DepartmentNameAdapter extends c_2<DepartmentNameBean,e_2> {


    public DepartmentNameAdapter(int layoutResId, @Nullable List<DepartmentNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void A(@NonNull e_2 helper, DepartmentNameBean item) {
        ((TextView)helper.l(R.id.tv_department_name)).setText(item.getDepartment());
    }
}
