/*
 * Binds each medication entry to a list row using only the first drug in its drugList. The row
 * shows that drug's picture (or a placeholder) with rounded corners of radius 8, its name, and a
 * remaining-days badge. A status of 0 forces a stopped label on a faded badge. Any other status
 * lets type decide whether the badge shows and remainderHeaven decide its background.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class MedicalListAdapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {
    public MedicalListAdapter( int layoutResId, @Nullable List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalListV3Bean item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // Each item needs at least one drug, because get(0) on an empty drugList throws here. A
        // null or empty picture falls back to the local placeholder image.
        if (!TextUtils.isEmpty(item.drugList.get(0).picture)) {
            Glide.with(ivPhoto)
                    .load("https://resource.medapp.example/" + item.drugList.get(0).picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivPhoto);

        } else {
            Glide.with(ivPhoto)
                    .load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivPhoto);
        }
        helper.<TextView>getView(R.id.tv_drug_name).setText(item.drugList.get(0).drugName);
        TextView tvSyTs = helper.getView(R.id.tv_sy_ts);
        View view = helper.getView(R.id.iv_remaining);

        // Status 0 takes precedence over type, so the badge is always shown here with the normal
        // background at half opacity.
        if (item.status == 0) {
            tvSyTs.setText("已停用");
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
            view.setAlpha(0.5f);
            view.setVisibility(View.VISIBLE);
            tvSyTs.setVisibility(View.VISIBLE);
        } else {
            // Types other than 1 or 2 leave visibility as the recycled row last had it.
            if (item.type == 1) {
                view.setVisibility(View.VISIBLE);
                tvSyTs.setVisibility(View.VISIBLE);
            } else if (item.type == 2) {
                view.setVisibility(View.GONE);
                tvSyTs.setVisibility(View.GONE);
            }
            // Three days or fewer gets the warning background, so remainderHeaven 3 gives alpha
            // 0.6 while 4 gives the normal background at 0.5.
            if (item.drugList.get(0).remainderHeaven <= 3) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                view.setAlpha(0.6f);
            } else {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                view.setAlpha(0.5f);
            }
            tvSyTs.setText("剩余" + item.drugList.get(0).remainderHeaven + "天");
        }
    }
}
