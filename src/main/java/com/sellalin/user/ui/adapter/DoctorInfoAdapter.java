package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.h0;

import com.squareup.picasso.Picasso;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorYzInfo;

import java.util.List;

public class DoctorInfoAdapter extends c_2<DoctorYzInfo, e_2> {

    public DoctorInfoAdapter(int resId, @h0 List<DoctorYzInfo> data) {
        super(resId, data);
    }


    @Override
    protected void A(e_2 helper, DoctorYzInfo item) {

        ImageView iv_head = (ImageView) helper.l(R.id.iv_head);

        // With an empty docphotourl nothing is loaded, so iv_head keeps whatever image it already
        // showed.
        if (!TextUtils.isEmpty(item.docphotourl)) {
            Picasso.H(x_2)
                    .v(item.docphotourl)
                    .l(iv_head);
        }

        TextView tv_doctor_name = (TextView) helper.l(R.id.tv_doctor_name);
        tv_doctor_name.setText(item.docname);
    }
}
