/*
 * Fills a grouped cart list on top of CartAdapter, which asks this class for the group and child
 * layouts and view holders. Rows come from mDatas, where group positions hold ShopCarBean and
 * child positions hold MedicalBean. Child rows use one of two layouts, chosen by medicineType: a
 * tag list of drugs with grams, or name, price, specification, a quantity stepper and an image.
 * Child holders report recalculation through onCheckChangeListener.onCalculateChanged(null).
 */
package com.sellalin.user.ui.buymedical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;
import com.sellalin.user.ui.buymedical.viewholder.CartViewHolder;
import com.sellalin.user.ui.buymedical.viewholder.ChildViewHolder;
import com.sellalin.user.ui.buymedical.viewholder.GroupViewHolder;
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ShopCarAdapter extends CartAdapter<CartViewHolder> {

    private TagAdapter mAdapter;

    /**
     * The list is raw, but onBindViewHolder casts group entries to ShopCarBean and child entries
     * to MedicalBean, so they must hold those types.
     */
    public ShopCarAdapter(Context context, List mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.activity_main_item_child_new;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View convertView) {
        // R.id.checkbox is passed to the holder as the id of its checkbox view.
        return new GroupViewHolder(convertView, R.id.checkbox);
    }

    @Override
    protected CartViewHolder getChildViewHolder(View convertView) {
        // The anonymous subclass forwards the holder's recalculation request to the adapter's
        // listener, which may be unset, hence the null check.
        return new ChildViewHolder(convertView, R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                if (ShopCarAdapter.this.onCheckChangeListener != null) {
                    ShopCarAdapter.this.onCheckChangeListener.onCalculateChanged(null);
                }
            }
        };
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // The base class binds first, before this method fills the row's own fields.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder) {
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // Only these two medicineType values select the tag layout; any other value, including
            // null, uses the western layout.
            if("chinese_granule".equals(((MedicalBean) mDatas.get(position)).medicineType) || "chinese_herbal".equals(((MedicalBean) mDatas.get(position)).medicineType)){
                childViewHolder.ll_western_drug.setVisibility(View.GONE);
                childViewHolder.llChinaDrug.setVisibility(View.VISIBLE);
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                // A new TagAdapter is made per bind; its getView parameter named position shadows
                // the outer row position.
                mAdapter=new TagAdapter<DrugEditBean>(((MedicalBean) mDatas.get(position)).chineseInfo.drugs)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, DrugEditBean s)
                    {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag,
                                childViewHolder.tgFl, false);
                        // Each tag reads as name, space, quantity and "g", e.g. quantity 10 gives
                        // "… 10g".
                        tv.setText(s.drugName+" "+s.quantity+"g");
                        return tv;
                    }
                };
                childViewHolder.tgFl.setAdapter(mAdapter);
                // The value text is shown only when isPrescriptionVisible is false.
                if(!((MedicalBean) mDatas.get(position)).chineseInfo.isPrescriptionVisible){
                    childViewHolder.tv_drug_value.setVisibility(View.VISIBLE);
                }else{
                    childViewHolder.tv_drug_value.setVisibility(View.GONE);
                }
                childViewHolder.tv_china_price.setText(mContext.getString(R.string.rmb_X, ((MedicalBean) mDatas.get(position)).price));
            }else{
                childViewHolder.ll_western_drug.setVisibility(View.VISIBLE);
                childViewHolder.llChinaDrug.setVisibility(View.GONE);
                childViewHolder.tv_medicine_name.setText(((MedicalBean) mDatas.get(position)).drugName);
                childViewHolder.textViewPrice.setText(mContext.getString(R.string.rmb_X, ((MedicalBean) mDatas.get(position)).price));
                childViewHolder.tvGuiGe.setText(String.valueOf(((MedicalBean) mDatas.get(position)).specification));
                // Total and quantity are rounded up before display and comparison, so a total of
                // 2.5 counts as 3.
                childViewHolder.tvMaxNum.setText("x"+(int) Math.ceil(((MedicalBean) mDatas.get(position)).total));
                childViewHolder.textViewNum.setText(((int)Math.ceil(((MedicalBean) mDatas.get(position)).quantity))+"");
                // Picks the stepper backgrounds. With total 3: quantity 1 gives plain reduce and
                // blue add, quantity 2 gives both blue, and quantity 3 gives blue reduce and plain
                // add. A total of 1 or less gives both plain.
                if ((int) Math.ceil(((MedicalBean) mDatas.get(position)).total) > 1) {
                    if ((int) Math.ceil(((MedicalBean) mDatas.get(position)).quantity) == 1) {
                        childViewHolder.tv_reduce.setBackground(mContext.getResources().getDrawable(R.drawable.reduce_shop));
                        childViewHolder.tv_add.setBackground(mContext.getResources().getDrawable(R.drawable.add_shop_blue));
                    } else if ((int) Math.ceil(((MedicalBean) mDatas.get(position)).quantity) < (int) Math.ceil(((MedicalBean) mDatas.get(position)).total)) {
                        childViewHolder.tv_reduce.setBackground(mContext.getResources().getDrawable(R.drawable.reduce_shop_blue));
                        childViewHolder.tv_add.setBackground(mContext.getResources().getDrawable(R.drawable.add_shop_blue));
                    } else {
                        childViewHolder.tv_reduce.setBackground(mContext.getResources().getDrawable(R.drawable.reduce_shop_blue));
                        childViewHolder.tv_add.setBackground(mContext.getResources().getDrawable(R.drawable.add_shop));
                    }
                } else {
                    childViewHolder.tv_reduce.setBackground(mContext.getResources().getDrawable(R.drawable.reduce_shop));
                    childViewHolder.tv_add.setBackground(mContext.getResources().getDrawable(R.drawable.add_shop));
                }
                // The picture path is appended to a fixed base URL and cropped with corner radius
                // 8.
                Glide.with(childViewHolder.ivGoods).load("https://resource.example/" + ((MedicalBean) mDatas.get(position)).picture)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(childViewHolder.ivGoods);
            }
        } else if (holder instanceof GroupViewHolder) {
            final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.tv_doctor.setText(((ShopCarBean) mDatas.get(position)).doctorName);
            groupViewHolder.tv_time.setText(((ShopCarBean) mDatas.get(position)).createTime);
            // The header at position 0 hides llTopHead and shows vw_top_head; every later header
            // does the opposite.
            if (position == 0) {
                groupViewHolder.llTopHead.setVisibility(View.GONE);
                groupViewHolder.vw_top_head.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.llTopHead.setVisibility(View.VISIBLE);
                groupViewHolder.vw_top_head.setVisibility(View.GONE);
            }
        }
    }

}
