/*
 * Group rows show a doctor's name and creation time, and child rows show a medicine in one of two
 * layouts. Group rows use DoctorTimeViewHolder, and child rows use a MedicalItemViewHolder whose
 * refreshView calls the listener with a null item. The base bind runs first to set the bean and
 * sync the check box, and this class fills in the rest. Child rows are cast to MedicalBean and
 * group rows to ShopCarBean, so the list must hold those types at those positions.
 */
package com.sellalin.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.shopcart.holder.DoctorTimeViewHolder;
import com.sellalin.user.shopcart.holder.MedicalItemViewHolder;
import com.sellalin.user.shopcart.holder.ShopItemViewHolder;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ShopCartAdapter extends BaseShopAdapter<ShopItemViewHolder>{

    /**
     * Replaced on each herbal bind, so it only refers to the row bound last.
     */
    private TagAdapter tagAdapter;

    public ShopCartAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected int getChildLayout() {
        return R.layout.activity_main_item_child_new;
    }

    @Override
    protected int getGroupLayout() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected ShopItemViewHolder createGroupViewHolder(View view) {
        return new DoctorTimeViewHolder(view,R.id.checkbox);
    }

    @Override
    protected ShopItemViewHolder createChildViewHolder(View view) {
        // refreshView calls the listener with null, in the same way the base adapter does after
        // list changes.
        return new MedicalItemViewHolder(view,R.id.checkbox) {
            @Override
            public void refreshView() {
                if (listener != null) {
                    listener.onItemClick(null);
                }
            }
        };
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder holder, int position) {
        // Must run first: it gives the holder its bean and sets up the check box listener.
        super.onBindViewHolder(holder, position);
        if (holder instanceof MedicalItemViewHolder){
            MedicalItemViewHolder mHolder = (MedicalItemViewHolder) holder;
            // Granule and regular herbal medicine both use the herbal layout; any other
            // medicineType, null included, uses the western layout.
            if ("chinese_granule".equals(((MedicalBean)items.get(position)).medicineType)||
                    "chinese_herbal".equals(((MedicalBean)items.get(position)).medicineType)){
                //颗粒中药和普通中药
                mHolder.westernDrugLayout.setVisibility(View.GONE);
                mHolder.chinaDrugLayout.setVisibility(View.VISIBLE);
                final LayoutInflater mInflater = LayoutInflater.from(context);
                // Each drug becomes one tag showing its name, a space, its quantity and then "g".
                tagAdapter = new TagAdapter<DrugEditBean>(((MedicalBean)items.get(position)).chineseInfo.drugs) {
                    @Override
                    public View getView(FlowLayout parent, int position, DrugEditBean s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag, mHolder.tagLayout, false);
                        tv.setText(s.drugName+" "+s.quantity+"g");
                        return tv;
                    }
                };
                mHolder.tagLayout.setAdapter(tagAdapter);
                // drugValue is shown when isPrescriptionVisible is false and hidden when it is
                // true.
                if (!((MedicalBean)items.get(position)).chineseInfo.isPrescriptionVisible){
                    mHolder.drugValue.setVisibility(View.VISIBLE);
                }else{
                    mHolder.drugValue.setVisibility(View.GONE);
                }

                // The price is formatted through the rmb_X string resource.
                mHolder.chinaPrice.setText(context.getString(R.string.rmb_X, ((MedicalBean) items.get(position)).price));
            }else{
                mHolder.westernDrugLayout.setVisibility(View.VISIBLE);
                mHolder.chinaDrugLayout.setVisibility(View.GONE);
                mHolder.medicineName.setText(((MedicalBean) items.get(position)).drugName);
                mHolder.price.setText(context.getString(R.string.rmb_X, ((MedicalBean) items.get(position)).price));
                mHolder.specView.setText(String.valueOf(((MedicalBean) items.get(position)).specification));
                // total and quantity are rounded up before they are shown and compared.
                mHolder.maxNumView.setText("x" + (int) Math.ceil(((MedicalBean) items.get(position)).total));
                mHolder.numView.setText("" + (int) Math.ceil(((MedicalBean) items.get(position)).quantity));

            // Button backgrounds depend on the rounded-up quantity against the total. With a total
            // of 3, quantity 1 gives reduce_shop and add_shop_blue, 2 makes both blue, and 3 gives
            // reduce_shop_blue and add_shop. A total of 1 or less gives both plain backgrounds.
            if ((int) Math.ceil(((MedicalBean) items.get(position)).total) > 1) {
                //总数大于1
                if ((int) Math.ceil(((MedicalBean) items.get(position)).quantity) == 1) {
                    //选择购买数量等于1,减不可用，加可用
                    mHolder.reduceTextView.setBackground(context.getResources().getDrawable(R.drawable.reduce_shop));
                    mHolder.addTextView.setBackground(context.getResources().getDrawable(R.drawable.add_shop_blue));

                } else if ((int) Math.ceil(((MedicalBean) items.get(position)).quantity) < (int) Math.ceil(((MedicalBean) items.get(position)).total)) {
                    //选择数量小于总数，减可用
                    mHolder.reduceTextView.setBackground(context.getResources().getDrawable(R.drawable.reduce_shop_blue));
                    mHolder.addTextView.setBackground(context.getResources().getDrawable(R.drawable.add_shop_blue));
                } else {
                    //选择数量已达总数，减可用，加不可用
                    mHolder.reduceTextView.setBackground(context.getResources().getDrawable(R.drawable.reduce_shop_blue));
                    mHolder.addTextView.setBackground(context.getResources().getDrawable(R.drawable.add_shop));
                }
            } else {
                //总数不大于1，加减均不可用
                mHolder.reduceTextView.setBackground(context.getResources().getDrawable(R.drawable.reduce_shop));
                mHolder.addTextView.setBackground(context.getResources().getDrawable(R.drawable.add_shop));
            }
                // Only western rows load an image: a fixed base address plus the bean's picture
                // path, drawn through RoundedCornersTransform(8).
                Glide.with(mHolder.goodsImage)
                        .load("https://images.medshop.example/" + ((MedicalBean) items.get(position)).picture)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(mHolder.goodsImage);
            }
        }
        else if (holder instanceof DoctorTimeViewHolder) {
            DoctorTimeViewHolder mHolder = (DoctorTimeViewHolder) holder;
            mHolder.doctorName.setText(((ShopCarBean) items.get(position)).doctorName);
            mHolder.timeText.setText(((ShopCarBean) items.get(position)).createTime);
            // The first row hides topHeadLayout and shows topHeadView, and every later group row
            // does the reverse.
            if (position == 0){
                mHolder.topHeadLayout.setVisibility(View.GONE);
                mHolder.topHeadView.setVisibility(View.VISIBLE);
            }else{
                mHolder.topHeadLayout.setVisibility(View.VISIBLE);
                mHolder.topHeadView.setVisibility(View.GONE);
            }
        }
    }
}
