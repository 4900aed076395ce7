/*
 * Binds a list of HospitalsListBean items into rows of the given layout, setting each row's
 * tv_hospital text to that item's hospital name.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.HospitalsListBean;

import java.util.List;

public class AddHospitalAdapter extends BaseQuickAdapter<HospitalsListBean, BaseViewHolder> {

    public AddHospitalAdapter(int layoutResId, List<HospitalsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The layout passed to the constructor must contain a TextView with the id tv_hospital.
     */
    @Override
    protected void convert(BaseViewHolder helper, HospitalsListBean item) {
        ((TextView) helper.getView(R.id.tv_hospital)).setText(item.getHospitalName());
    }
}
