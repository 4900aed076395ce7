/*
 * Shows one image per URL string in iv_doctor_head; DemandHallAdapter feeds it each item's
 * int_fee_img list for the horizontal strip.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_doctor_head);

        // Picasso loads asynchronously into the view, so the bind returns before the image
        // appears.
        Picasso.with(mContext).load(item).into(imageView);

    }

}
