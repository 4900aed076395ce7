/*
 * Binds one GoodsList entry per row of a store's drug list, choosing between two layouts by the
 * chineseMedica flag. Chinese-medicine rows show the remark, the price and a flow of tag views
 * built from chineseInfo; other rows show a rounded-corner picture, the quantity and the price.
 * Each branch sets the visibility of both layout blocks, because row views are recycled and would
 * otherwise keep the state of the entry bound before.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.GoodsList;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DrugGoodsAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {
    /**
     * Reassigned on every Chinese-medicine bind; the tag adapter reads this field when it draws
     * tags, not a value taken when the adapter was created.
     */
    private LayoutInflater inflater;
    private TagAdapter tagAdapter;
    public DrugGoodsAdapter(int layoutResId, @NonNull List<GoodsList> mdata) {
        super(layoutResId, mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList item) {
        TextView tv_drug_name = helper.getView(R.id.tv_drug_name);
        ImageView iv_drug_pic = helper.getView(R.id.iv_drug_pic);
        TextView tv_total = helper.getView(R.id.tv_total);
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_china_drug = helper.getView(R.id.ll_china_drug);
        LinearLayout ll_west_drug = helper.getView(R.id.ll_west_drug);
        TagFlowLayout fl_jj = helper.getView(R.id.fl_jj);
        TextView tv_drug_value = helper.getView(R.id.tv_drug_value);
        TextView tv_china_drug_price = helper.getView(R.id.tv_china_drug_price);

        tv_drug_name.setText(item.goodsName);
        if (item.chineseMedica){
            ll_china_drug.setVisibility(View.VISIBLE);
            ll_west_drug.setVisibility(View.GONE);
            // TextUtils.isEmpty is true for null as well as an empty string, so a missing remark
            // hides the line instead of leaving it visible and blank.
            if (!TextUtils.isEmpty(item.remark)){
                tv_drug_value.setVisibility(View.VISIBLE);
                tv_drug_value.setText(item.remark);
            }else {
                tv_drug_value.setVisibility(View.GONE);
            }
            tv_china_drug_price.setText("¥ "+item.price);
            inflater = LayoutInflater.from(mContext);
            // A new TagAdapter on each bind, so the flow layout always shows the tags of the entry
            // just bound; each string in chineseInfo becomes one item_drug_tag text view.
            tagAdapter = new TagAdapter<String>(item.chineseInfo) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    // Inflated with fl_jj as the parent for layout params but not attached,
                    // because the flow layout adds the returned view itself.
                    TextView tv = (TextView) inflater.inflate(R.layout.item_drug_tag, fl_jj, false);
                    tv.setText(item);
                    return tv;
                }
            };
            fl_jj.setAdapter(tagAdapter);
        }else {
            ll_china_drug.setVisibility(View.GONE);
            ll_west_drug.setVisibility(View.VISIBLE);
            // A non-empty picture name is appended to the image host prefix; an empty or null one
            // loads the bundled no-data drawable. Both paths load into the same view, so a
            // recycled row never keeps the previous picture.
            if (!TextUtils.isEmpty(item.goodsPicture)){
                Glide.with(iv_drug_pic).load("https://img.example/" + item.goodsPicture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into((iv_drug_pic));
            }else {
                Glide.with(iv_drug_pic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into((iv_drug_pic));
            }

            // The quantity gets a multiplication-sign prefix, so 3 shows as ×3.
            tv_total.setText("×"+item.quantity);
            tv_price.setText("￥"+item.price);
        }
    }
}
