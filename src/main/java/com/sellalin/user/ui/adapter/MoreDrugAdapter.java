/*
 * Binds each MedicalListV3Bean to a list row, showing only the first entry of its drugList: photo,
 * name and a remaining-days badge. BaseQuickAdapter calls convert once per bound row. Each item's
 * drugList must hold at least one entry, or get(0) throws.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class MoreDrugAdapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {


    public MoreDrugAdapter(int layoutResId, List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalListV3Bean item) {
        ImageView ivHeader = helper.getView(R.id.iv_photo);
        // A null or empty picture loads a local placeholder instead. Both branches load into the
        // view with the same rounded crop, so a recycled row never keeps the previous item's
        // image.
        if (!TextUtils.isEmpty(item.drugList.get(0).picture)){
            Glide.with(ivHeader)
                    .load("https://resource.example/" + item.drugList.get(0).picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivHeader);
        }else {
            Glide.with(ivHeader)
                    .load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivHeader);
        }
        TextView tvDrugName = helper.getView(R.id.tv_drug_name);
        tvDrugName.setText(item.drugList.get(0).drugName);
        TextView tvSyTs = helper.getView(R.id.tv_sy_ts);
        View ivSy = helper.getView(R.id.iv_remaining);
        // Status 0 overrides type and days. The badge always shows the disabled label on the plain
        // background.
        if (item.status == 0) {
            tvSyTs.setText("已停用");
            ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
            ivSy.setAlpha(0.5f);
            ivSy.setVisibility(View.VISIBLE);
            tvSyTs.setVisibility(View.VISIBLE);
        } else {
            // Type 1 shows the badge and type 2 hides it; any other type leaves the visibility the
            // recycled view already had.
            if (item.type == 1) {
                ivSy.setVisibility(View.VISIBLE);
                tvSyTs.setVisibility(View.VISIBLE);
            } else if (item.type == 2) {
                ivSy.setVisibility(View.GONE);
                tvSyTs.setVisibility(View.GONE);
            }
            // Three days or fewer get the highlight background at 0.6 alpha. For example, 3 is
            // highlighted and 4 is not.
            if (item.drugList.get(0).remainderHeaven <= 3) {
                ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                ivSy.setAlpha(0.6f);
            } else {
                ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                ivSy.setAlpha(0.5f);
            }
            tvSyTs.setText("剩余" + item.drugList.get(0).remainderHeaven + "天");
        }
    }
}
