package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.h0;

import com.bumptech.glide.d_2;
import com.bumptech.glide.p.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrugImageAdapter(int resId, @h0 List<String> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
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
