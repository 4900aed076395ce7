/*
 * Renders HospitalsListBean rows from the given item layout; convert writes only getHospitalName()
 * into tv_hospital for each bound row.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.HospitalsListBean;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<HospitalsListBean, BaseViewHolder> {
    public HospitalAdapter(int layoutResId, @Nullable List<HospitalsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalsListBean item) {
        // The layout passed to the constructor must contain a TextView with the id tv_hospital.
        TextView hospitalName = helper.getView(R.id.tv_hospital);

        hospitalName.setText(item.getHospitalName());
    }
}
