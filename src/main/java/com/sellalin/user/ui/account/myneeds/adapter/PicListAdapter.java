/*
 * Shows each picture address string as a rounded-corner image, one per row.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class PicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PicListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_bq_pic = helper.getView(R.id.iv_bq_pic);
        // The character class lists the double quote twice, so it matches any double quote and
        // removes all of them; e.g. a.jpg wrapped in quotes loads as a.jpg. A null item throws
        // here.
        Glide.with(iv_bq_pic).load(item.replaceAll("[\"\"]","")).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bq_pic);
    }
}
