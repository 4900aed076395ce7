/*
 * Binds each DrugListInfo into a drug row and forwards the row's button taps to an
 * OnDrugClickListener. convert fills the purchase-limit badge, the prescription tag, the
 * struck-through purchaseprice next to price, a five-icon rating from profitpercentage, the
 * commonly-used button and the picture. Every visibility, icon and style is set in both branches,
 * so a recycled row never keeps state from an earlier item. Taps report the holder's layout
 * position and do nothing until setOnDrugClickListener has given a listener. The listType passed
 * to the constructor decides whether the commonly-used button always shows its remove style.
 */
package com.sellalin.user.ui.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugListAdapter2 extends BaseQuickAdapter<DrugListInfo, BaseViewHolder> {
    /**
     * Null until setOnDrugClickListener is called. Every click handler checks it, so taps before
     * that are dropped.
     */
    private OnDrugClickListener clickListener;
    /**
     * Read only by the "commonlyDrug" comparison in convert. Any other value, including null, lets
     * each item's isCommonlyUsedDrug decide the button style.
     */
    private String listType;

    public DrugListAdapter2(int layoutResId, @NonNull List<DrugListInfo> data, String type) {
        super(layoutResId, data);
        this.listType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugListInfo item) {
        // The handlers are attached again on every bind. getLayoutPosition is read when the tap
        // happens, not at bind time, so the reported position follows the row's current place in
        // the list.
        helper.getView(R.id.bt_now_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onBuyNowClick(v,helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.iv_add_shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Only the add-to-cart button has this guard. While
                    // ClickUtils.isFastClick(1000) returns true, the tap is dropped and
                    // onAddToCartClick is not called.
                    if (ClickUtils.isFastClick(1000)){
                        return;
                    }
                    clickListener.onAddToCartClick(v, helper.getLayoutPosition());
                }
            }
        });
        View iv_xg = helper.getView(R.id.iv_remaining);
        TextView tv_xg = helper.getView(R.id.tv_xg_num);
        // A limit of zero or below counts as no limit. For example, 3 shows both views with the
        // limit text, and 0 hides both.
        if (item.purchaselimit > 0) {
            iv_xg.setVisibility(View.VISIBLE);
            tv_xg.setVisibility(View.VISIBLE);
            tv_xg.setText("限购" + item.purchaselimit + "件");
        }else{
            // The GONE branch is needed because a recycled holder may still show the badge from an
            // earlier item that had a limit.
            iv_xg.setVisibility(View.GONE);
            tv_xg.setVisibility(View.GONE);
        }
        TextView tv_prescription = helper.getView(R.id.tv_prescription);
        tv_prescription.setText(item.catalogcategory);
        // A null catalogcategory is switched as an empty string. The text is set for every item,
        // but only the two listed categories make it visible.
        switch (item.catalogcategory == null ? "" : item.catalogcategory) {
            case "处方药":
            case "单轨处方药":
                tv_prescription.setVisibility(View.VISIBLE);
                break;
            default:
                tv_prescription.setVisibility(View.GONE);
                break;
        }

        TextView tv_drug_name = helper.getView(R.id.tv_drug_name);
        TextView tv_gg = helper.getView(R.id.tv_gg);
        TextView tv_drug_sc = helper.getView(R.id.tv_drug_sc);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_add_cyy = helper.getView(R.id.tv_add_cyy);
        TextView tv_yj = helper.getView(R.id.tv_yj);
        // The strike-through flag is ORed into the paint's existing flags. Binding the same view
        // again leaves it unchanged, and other paint flags are kept.
        tv_yj.getPaint().setFlags(tv_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_yj.setText("¥" + item.purchaseprice);
        ImageView iv_xx1 = helper.getView(R.id.iv_xx1);
        ImageView iv_xx2 = helper.getView(R.id.iv_xx2);
        ImageView iv_xx3 = helper.getView(R.id.iv_xx3);
        ImageView iv_xx4 = helper.getView(R.id.iv_xx4);
        ImageView iv_xx5 = helper.getView(R.id.iv_xx5);
        // Maps profitpercentage to five icons in half steps. For example 35 gives 3.5: three
        // icon_sx, one icon_kx, then icon_hs. Only results of exactly 0.0 to 5.0 in steps of 0.5
        // enter a rating branch, as from 0, 5, 10 up to 50; any other value shows five icon_hs.
        double num = item.profitpercentage/10.0;
        if (num == 0.0) {
            iv_xx1.setImageResource(R.drawable.icon_hs);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 0.5) {
            iv_xx1.setImageResource(R.drawable.icon_kx);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 1.0) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 1.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_kx);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 2.0) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 2.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_kx);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 3.0) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 3.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_kx);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 4.0) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_sx);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (num == 4.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_sx);
            iv_xx5.setImageResource(R.drawable.icon_kx);
        } else if (num == 5.0) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_sx);
            iv_xx5.setImageResource(R.drawable.icon_sx);
        } else {
            iv_xx1.setImageResource(R.drawable.icon_hs);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        }
        // On the "commonlyDrug" list every row shows the remove style, whatever its
        // isCommonlyUsedDrug flag says. Elsewhere the flag chooses between the remove style and
        // the add style.
        if ("commonlyDrug".equals(listType)) {
            tv_add_cyy.setText("移除");
            tv_add_cyy.setTextColor(mContext.getResources().getColor(R.color.color_4b90ff));
            tv_add_cyy.setBackground(mContext.getDrawable(R.drawable.shape_yc));
        } else {
            if (item.isCommonlyUsedDrug) {
                tv_add_cyy.setText("移除");
                tv_add_cyy.setTextColor(mContext.getResources().getColor(R.color.color_4b90ff));
                tv_add_cyy.setBackground(mContext.getDrawable(R.drawable.shape_yc));
            } else {
                tv_add_cyy.setText("+ 常用药");
                tv_add_cyy.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                tv_add_cyy.setBackground(mContext.getDrawable(R.drawable.shape_cyy));
            }
        }

        tv_drug_sc.setText(item.manufacturingenterprise);
        tv_gg.setText("规格：" + item.standarddesc);

        tv_drug_name.setText(item.name);
        tv_price.setText("¥" + item.price);
        ImageView iv_drug_pic = helper.getView(R.id.iv_drug_pic);
        // A null or empty picture loads the icon_drug_no_data drawable. Otherwise picture is
        // appended to a fixed host prefix. Both paths use the same 8-pixel
        // RoundedCornersTransform.
        if (!TextUtils.isEmpty(item.picture)) {
            Glide.with(iv_drug_pic).load("https://resource.example/"+item.picture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_drug_pic);
        } else {
            Glide.with(iv_drug_pic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_drug_pic);
        }

        // The tap is forwarded the same way whichever label the button shows. The listener has to
        // decide from the item whether to add it or remove it.
        tv_add_cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCommonlyUsedClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null makes all four row buttons ignore taps.
     */
    public void setOnDrugClickListener(OnDrugClickListener onDrugClickListener) {
        this.clickListener = onDrugClickListener;
    }

    /**
     * Each callback gets the tapped view and the holder's layout position at tap time, which
     * indexes the adapter's current data.
     */
    public interface OnDrugClickListener {
        void onItemClick(View view, int position);

        void onAddToCartClick(View view, int position);

        void onBuyNowClick(View view,int position);

        void onCommonlyUsedClick(View view, int position);
    }
}
