package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import android.widget.TextView;

import androidx.annotation.h0;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;
import com.sellalin.user.R;
import com.sellalin.user.bean.HospitalsListBean;

import java.util.List;

/**
 * Adapter that shows one hospital per row; this screen uses item_hospitals_list.
 */
public class HospitalAdapter extends c_2<HospitalsListBean, e_2> {
    public HospitalAdapter(int layoutResId, @h0 List<HospitalsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void A(e_2 helper, HospitalsListBean item) {
        // Each row shows only getHospitalName; no other bean field is displayed.
        TextView hospitalName = helper.l(R.id.tv_hospital);

        hospitalName.setText(item.getHospitalName());
    }
}
