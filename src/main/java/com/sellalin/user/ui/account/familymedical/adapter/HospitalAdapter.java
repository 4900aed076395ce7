/*
 * Binds each HospitalsListInfo to one list row by writing its hospitalName into tv_hospital; the
 * caller supplies the row layout and the data list through the constructor.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<HospitalsListInfo, BaseViewHolder> {

    public HospitalAdapter(int layoutResId, @Nullable List<HospitalsListInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HospitalsListInfo item) {

        // The row layout must contain a view with id tv_hospital.
        TextView textView = helper.getView(R.id.tv_hospital);
        textView.setText(item.hospitalName);

    }
}
