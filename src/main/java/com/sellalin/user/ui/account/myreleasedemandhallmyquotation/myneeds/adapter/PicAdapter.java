/*
 * Loads each image URL string into iv_bq_pic with rounded corners.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivBqPic = helper.getView(R.id.iv_bq_pic);
        // The character class holds only a double quote, so replaceAll strips every quote mark: an
        // item wrapped in quotes around a.jpg loads as a.jpg.
        Glide.with(ivBqPic).load(item.replaceAll("[\"\"]", ""))
                .apply(bitmapTransform(new RoundedCornersTransform(8))).into(ivBqPic);
    }
}
