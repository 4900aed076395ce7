/*
 * Binds each GoodsList item to a row that shows its name and a picture with rounded corners
 * cropped to the centre. If goodsPicture is empty or null, a bundled no-data drawable is shown
 * through the same transform. Otherwise the picture path is appended to a fixed base address.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsList;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class LogisticsImgAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {


    public LogisticsImgAdapter(int layoutResId, List<GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsList goodsList) {
        TextView tv_drug_name = baseViewHolder.getView(R.id.tv_drug_name);
        ImageView iv_photo = baseViewHolder.getView(R.id.iv_photo);

        if (!TextUtils.isEmpty(goodsList.goodsPicture)) {
            // Both branches load into the same view, so a recycled row always replaces the
            // previous item's picture rather than keeping it.
            Glide.with(iv_photo).load("https://cdn.example/" + goodsList.goodsPicture).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_photo);
        } else {
            Glide.with(iv_photo).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_photo);
        }
        tv_drug_name.setText(goodsList.goodsName);
    }
}
