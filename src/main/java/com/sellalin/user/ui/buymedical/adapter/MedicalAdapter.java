/*
 * Binds goods rows in one of two layouts. Items flagged chineseMedica show a remark, a price and a
 * flow of tags built from chineseInfo; other items show name, quantity rounded up, price and a
 * remote picture with rounded corners.
 */
package com.sellalin.user.ui.buymedical.adapter;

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
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MedicalAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    private List<GoodsInfoBean> data;
    /**
     * Holds the tag adapter made by the most recent bind; each bind of a chineseMedica item
     * replaces it.
     */
    private TagAdapter mAdapter;

    public MedicalAdapter( int layoutResId, @Nullable List<GoodsInfoBean> data) {
        super(layoutResId, data);
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_china_drug=helper.getView(R.id.ll_china_drug);
        ConstraintLayout cl_west=helper.getView(R.id.cl_west);
        TagFlowLayout fl_jj=helper.getView(R.id.fl_jj);
        TextView tv_drug_value=helper.getView(R.id.tv_drug_value);
        TextView tv_china_drug_price=helper.getView(R.id.tv_china_drug_price);
        // Both branches set both containers' visibility because recycled holders may still show
        // the other layout.
        if(item.chineseMedica){
            ll_china_drug.setVisibility(View.VISIBLE);
            cl_west.setVisibility(View.GONE);
            tv_drug_value.setText(item.remark);
            tv_china_drug_price.setText("¥ "+item.price);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // A new TagAdapter is built on every bind so the tags always match the item now bound.
            fl_jj.setAdapter(mAdapter=new TagAdapter<String>(item.chineseInfo)
            {
                @Override
                public View getView(FlowLayout parent, int position, String s)
                {
                    // Inflated without attaching, so the flow layout adds the returned view
                    // itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag,
                            fl_jj, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else{
            ll_china_drug.setVisibility(View.GONE);
            cl_west.setVisibility(View.VISIBLE);
            tv_name.setText(item.goodsName);
            // Fractional quantities round up, e.g. 2.3 shows as "x3".
            tv_num.setText("x"+(int)Math.ceil(item.quantity));
            tv_price.setText("¥"+item.price);
            // The picture path is appended to a fixed base URL and cropped with corner radius 8.
            Glide.with(iv_pic).load("https://resource.example/"+item.picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_pic);
        }
    }

}
