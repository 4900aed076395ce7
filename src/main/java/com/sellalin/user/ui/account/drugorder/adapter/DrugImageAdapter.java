/*
 * Binds a goods entry to a thumbnail tile with its name; LogisticsDetailAdapter uses it for the
 * horizontal strip of goods in each shipment. A non-empty goodsPicture is loaded from the image
 * host through Glide with rounded corners, and an empty or null one falls back to the bundled
 * no-data drawable, so a recycled tile always gets a fresh image.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsList;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugImageAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {


    public DrugImageAdapter(int layoutResId, @NonNull List<GoodsList> mdata) {
        super(layoutResId, mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList item) {
        TextView tv_drug_name = helper.getView(R.id.tv_drug_name);
        ImageView iv_photo = helper.getView(R.id.iv_photo);

        if (!TextUtils.isEmpty(item.goodsPicture)){
            Glide.with(iv_photo).load("https://img.example/" + item.goodsPicture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into((iv_photo));
        }else {
            Glide.with(iv_photo).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into((iv_photo));
        }
        tv_drug_name.setText(item.goodsName);
    }
}
