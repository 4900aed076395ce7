/*
 * Shows a list of drug images, where each item is a path appended to a fixed image host. An empty
 * or null path falls back to a bundled no-data drawable. Both cases go through Glide with the same
 * 8-unit rounded-corner transform, so the rows match.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DrugImageAdapter(int resId, @Nullable List<String> data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
        // TextUtils.isEmpty treats null and "" the same way, so either one shows the placeholder.
        // A path such as "a/b.png" loads from the host prefix followed by "a/b.png".
        if (!TextUtils.isEmpty(item)) {
            Glide.with(iv_photo)
                    .load("https://images.example/" + item)
                    .apply(RequestOptions.bitmapTransform((new RoundedCornersTransform(8))))
                    .into(iv_photo);
        } else {
            // Loading the drawable through Glide, rather than setting it directly, replaces any
            // request still running on a recycled view.
            Glide.with(iv_photo)
                    .load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform((new RoundedCornersTransform(8))))
                    .into(iv_photo);
        }

    }
}
