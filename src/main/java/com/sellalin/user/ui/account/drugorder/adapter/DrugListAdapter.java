/*
 * Binds GoodsList rows in a BaseQuickAdapter list, choosing one of two sections per item from its
 * chineseMedica flag. Herbal items show an optional remark, a price and their chineseInfo strings
 * as tags in a TagFlowLayout. Other items show a picture loaded through Glide, a quantity and a
 * price. Because rows are recycled, convert sets every visibility explicitly on each bind.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsList;
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DrugListAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {
    /**
     * Replaced on every herbal-row bind, so it refers only to the tag adapter of the most recently
     * bound such row.
     */
    private TagAdapter mAdapter;

    public DrugListAdapter(int layoutResId, List<GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList item) {
        TextView tvDrugName = helper.getView(R.id.tv_drug_name);
        tvDrugName.setText(item.goodsName);
        ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvPrice = helper.getView(R.id.tv_price);
        LinearLayout llChinaDrug = helper.getView(R.id.ll_china_drug);
        LinearLayout llWestDrug = helper.getView(R.id.ll_west_drug);
        TagFlowLayout fl_jj = helper.getView(R.id.fl_jj);
        TextView tvDrugValue = helper.getView(R.id.tv_drug_value);//备注
        TextView tvChinaDrugPrice = helper.getView(R.id.tv_china_drug_price);
        // Both sections sit in the same row layout; showing one and hiding the other on each bind
        // stops a recycled row from keeping the previous item's section.
        if (item.chineseMedica) {//中医
            llChinaDrug.setVisibility(View.VISIBLE);
            llWestDrug.setVisibility(View.GONE);
            //备注
            if (!TextUtils.isEmpty(item.remark)) {
                tvDrugValue.setVisibility(View.VISIBLE);
                tvDrugValue.setText(item.remark);
            } else {
                // Hidden explicitly so a recycled row does not show the previous item's remark.
                tvDrugValue.setVisibility(View.GONE);
            }
            tvChinaDrugPrice.setText("¥ " + item.price);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            mAdapter = new TagAdapter<String>(item.chineseInfo) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating against fl_jj without attaching gives the tag layout parameters
                    // from the flow layout, which then adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag, fl_jj, false);
                    tv.setText(s);
                    return tv;
                }
            };
            fl_jj.setAdapter(mAdapter);
        } else {
            llChinaDrug.setVisibility(View.GONE);
            llWestDrug.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.goodsPicture)) {//西医
                Glide.with(ivDrugPic)
                        .load("https://resource.clinic.example/" + item.goodsPicture)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(ivDrugPic);
            } else {
                // With no picture path, a local placeholder gets the same rounded crop, replacing
                // any image a recycled row still showed.
                Glide.with(ivDrugPic).
                        load(R.drawable.icon_drug_no_data).
                        apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(ivDrugPic);
            }
            tvTotal.setText("×" + item.quantity);
            tvPrice.setText("￥" + item.price);
        }
    }
}
