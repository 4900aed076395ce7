package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.h0;

import com.bumptech.glide.d_2;
import com.bumptech.glide.p.g_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugImageAdapter extends c_2<String, e_2> {

    public DrugImageAdapter(int resId, @h0 List<String> data) {
        super(resId, data);
    }

    @Override
    protected void A(e_2 helper, String item) {
        ImageView iv_photo = (ImageView) helper.l(R.id.iv_photo);
        if (!TextUtils.isEmpty(item)) {
            d_2.E(iv_photo)
                    .load("https://images.example/" + item)
                    .a(g_2.c((new RoundedCornersTransform(8))))
                    .x(iv_photo);
        } else {
            d_2.E(iv_photo)
                    .l(R.drawable.icon_drug_no_data)
                    .a(g_2.c((new RoundedCornersTransform(8))))
                    .x(iv_photo);
        }

    }
}
