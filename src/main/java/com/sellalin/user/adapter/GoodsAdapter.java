/*
 * Binds a goods row in one of two layouts, chosen by chineseMedica. One is a herbal block with the
 * remark, the price and the herb names as tags in a flow layout. The other is a regular block with
 * name, quantity, price and an image loaded with Glide. Because holders are recycled, each branch
 * sets the visibility of both blocks.
 */
package com.sellalin.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.bean.GoodsInfoBean;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Function: 药品详情适配器
 */

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    private List<GoodsInfoBean> goodsList;
    /**
     * Replaced with a new TagAdapter on each herbal bind, so it only refers to the row bound last.
     */
    private TagAdapter tagAdapter;

    public GoodsAdapter(int layoutResId, @Nullable List<GoodsInfoBean> goodsList) {
        super(layoutResId, goodsList);
        this.goodsList = goodsList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsInfoBean goodsBean) {
        ConstraintLayout cl_west = holder.getView(R.id.cl_west);
        TagFlowLayout fl_jj = holder.getView(R.id.fl_jj);
        TextView mTvName = (TextView) holder.getView(R.id.tv_name);
        TextView mTvDrugValue = (TextView) holder.getView(R.id.tv_drug_value);
        TextView mTvChinaDrugPrice = (TextView) holder.getView(R.id.tv_china_drug_price);
        ImageView mIvGoodsPic = (ImageView) holder.getView(R.id.iv_pic);
        TextView mTvNum = (TextView) holder.getView(R.id.tv_num);
        TextView mTvGoodsPrice = (TextView) holder.getView(R.id.tv_price);
        LinearLayout mLlChinaDrug = (LinearLayout) holder.getView(R.id.ll_china_drug);
        if (goodsBean.chineseMedica) {
            mLlChinaDrug.setVisibility(View.VISIBLE);
            cl_west.setVisibility(View.GONE);
            mTvDrugValue.setText(goodsBean.remark);
            mTvChinaDrugPrice.setText("¥ " + goodsBean.price);
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Each string in chineseInfo becomes one TextView inflated from item_drug_tag, with
            // fl_jj as its layout parent but not attached; the flow layout adds it.
            tagAdapter = new TagAdapter<String>(goodsBean.chineseInfo) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag, fl_jj, false);
                    tv.setText(s);
                    return tv;
                }
            };
            fl_jj.setAdapter(tagAdapter);
        } else {
            mLlChinaDrug.setVisibility(View.GONE);
            cl_west.setVisibility(View.VISIBLE);
            mTvName.setText(goodsBean.goodsName);
            // The quantity is rounded up before display, so 2.3 shows as "x3" and 2.0 as "x2".
            mTvNum.setText("x" + (int) Math.ceil(goodsBean.quantity));
            mTvGoodsPrice.setText("¥" + goodsBean.price);
            // The image address is a fixed base followed by the bean's picture path, drawn through
            // RoundedCornersTransform(8).
            Glide.with(mIvGoodsPic).load("https://images.medshop.example/" + goodsBean.picture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(mIvGoodsPic);
        }

    }

}
