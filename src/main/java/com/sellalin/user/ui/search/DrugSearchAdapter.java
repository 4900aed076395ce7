/*
 * Binds each DrugListInfo in a list to one row, filling in name, maker, spec, price,
 * struck-through purchase price, prescription tag, purchase-limit badge, five rating stars, a
 * product image and a common-drug toggle label. It forwards taps on four of the row's views to an
 * OnItemClickListener along with the row's position. BaseQuickAdapter calls convert for every row
 * it shows and reuses row views between items, so convert sets every visibility, icon and label on
 * each call. The constructor's flag stays fixed for the adapter's life and only changes how the
 * common-drug label is styled. Until a listener is set, taps do nothing.
 */
package com.sellalin.user.ui.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.utils.AppUtils;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

/**
 * Row adapter whose per-row work happens entirely in convert. The only state it keeps is the fixed
 * flag and the replaceable click listener.
 */
public class DrugSearchAdapter extends BaseQuickAdapter<DrugListInfo, BaseViewHolder> {
    /**
     * Set once by the constructor and only compared with "commonlyDrug". Any other value, null
     * included, makes each row's label follow item.isCommonlyUsedDrug.
     */
    private String flag;

    public DrugSearchAdapter(int layoutResId, List<DrugListInfo> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    /**
     * Null until setOnItemClickListener is called. Every click handler below checks it at tap
     * time, so a tap on a row bound earlier still reaches a listener set later.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Each callback gets the tapped view and the row's layout position. The listener looks up the
     * item itself and carries out the action.
     */
    public interface OnItemClickListener { // 创建点击接口
        void onItemBtNowBuyClick(View view, int position);

        void onItemShoppingClick(View view, int position);

        void onItemAddMedicalClick(View view, int position);

        /**
         * 添加常用药的接口
         */
        void onItemAddCyyClick(View view, int position);

    }

    /**
     * Can be called at any time, including after rows are bound, because the handlers read this
     * field only when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) { // 设置点击接口
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Runs on every bind of a row, including rebinds of reused views. Listeners are therefore
     * reattached here and replace any left over from the item the view showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, DrugListInfo item) {


        // The buy button forwards every tap at once. Unlike the cart icon, it has no repeat-tap
        // filter.
        Button btNowBuy = helper.getView(R.id.bt_now_buy);
        btNowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects where the row sits at that moment.
                    mOnItemClickListener.onItemBtNowBuyClick(v, helper.getLayoutPosition());
                }

            }
        });
        ImageView ivShopping = helper.getView(R.id.iv_add_shopping_cart);
        ivShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Taps that AppUtils.isFastDoubleClick(1000) flags as repeats are dropped
                    // before they reach the listener.
                    if (!AppUtils.isFastDoubleClick(1000)) {
                        mOnItemClickListener.onItemShoppingClick(v, helper.getLayoutPosition());
                    }

                }

            }
        });


        // Both branches set both views, because a reused row that showed a limit for one item must
        // hide it for the next. For example, purchaselimit 3 shows "限购3件", while 0 or a negative
        // value hides the badge and its text.
        View remaining = helper.getView(R.id.iv_remaining);
        TextView tvXgNum = helper.getView(R.id.tv_xg_num);
        if (item.purchaselimit > 0) {
            remaining.setVisibility(View.VISIBLE);
            tvXgNum.setVisibility(View.VISIBLE);
            tvXgNum.setText("限购" + item.purchaselimit + "件");
        } else {
            remaining.setVisibility(View.GONE);
            tvXgNum.setVisibility(View.GONE);
        }

        // The text is set before the visibility is decided, so even a hidden tag holds the current
        // item's category.
        TextView tvprescription = helper.getView(R.id.tv_prescription);
        tvprescription.setText(item.catalogcategory);


        // A null catalogcategory is switched as an empty string. Only the two prescription
        // categories show the tag; any other text is still set but hidden.
        switch (item.catalogcategory == null ? "" : item.catalogcategory) {
            case "处方药":
                tvprescription.setVisibility(View.VISIBLE);
                break;
            case "单轨处方药":
                tvprescription.setVisibility(View.VISIBLE);
                break;
            default:
                tvprescription.setVisibility(View.GONE);
                break;

        }

        TextView tvDrugName = helper.getView(R.id.tv_drug_name);
        TextView tvGg = helper.getView(R.id.tv_gg);
        TextView tvDrugSc = helper.getView(R.id.tv_drug_sc);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvAddCyy = helper.getView(R.id.tv_add_cyy);

        // Because the flag is OR-ed into the existing flags, applying it again on a reused view
        // leaves strike-through set once.
        TextView tvYj = helper.getView(R.id.tv_yj);
        // Strike-through is added to the existing paint flags. purchaseprice is shown struck
        // through beside price.
        tvYj.getPaint().setFlags(tvYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvYj.setText("¥" + item.purchaseprice);

        // profitpercentage / 10.0 gives the star count in half steps from 0 to 5. icon_sx is a
        // full star, icon_kx a half star and icon_hs an empty one. For example, 35 gives 3.5:
        // three icon_sx, one icon_kx and one icon_hs. Only exact multiples of 5 from 0 to 50 match
        // a branch, and any other value shows five icon_hs.
        ImageView ivXx1 = helper.getView(R.id.iv_xx1);
        ImageView ivXx2 = helper.getView(R.id.iv_xx2);
        ImageView ivXx3 = helper.getView(R.id.iv_xx3);
        ImageView ivXx4 = helper.getView(R.id.iv_xx4);
        ImageView ivXx5 = helper.getView(R.id.iv_xx5);

        // 五星评分：按利润百分比显示实心、半星、空心
        if (item.profitpercentage / 10.0 == 0) {
            ivXx1.setImageResource(R.drawable.icon_hs);
            ivXx2.setImageResource(R.drawable.icon_hs);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10.0 == 0.5) {

            ivXx1.setImageResource(R.drawable.icon_kx);
            ivXx2.setImageResource(R.drawable.icon_hs);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 1) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_hs);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 1.5) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_kx);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 2) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 2.5) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_kx);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 3) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_sx);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 3.5) {
            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_sx);
            ivXx4.setImageResource(R.drawable.icon_kx);
            ivXx5.setImageResource(R.drawable.icon_hs);


        } else if (item.profitpercentage / 10.0 == 4) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_sx);
            ivXx4.setImageResource(R.drawable.icon_sx);
            ivXx5.setImageResource(R.drawable.icon_hs);

        } else if (item.profitpercentage / 10.0 == 4.5) {
            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_sx);
            ivXx4.setImageResource(R.drawable.icon_sx);
            ivXx5.setImageResource(R.drawable.icon_kx);

        } else if (item.profitpercentage / 10.0 == 5) {

            ivXx1.setImageResource(R.drawable.icon_sx);
            ivXx2.setImageResource(R.drawable.icon_sx);
            ivXx3.setImageResource(R.drawable.icon_sx);
            ivXx4.setImageResource(R.drawable.icon_sx);
            ivXx5.setImageResource(R.drawable.icon_sx);

        } else {
            ivXx1.setImageResource(R.drawable.icon_hs);
            ivXx2.setImageResource(R.drawable.icon_hs);
            ivXx3.setImageResource(R.drawable.icon_hs);
            ivXx4.setImageResource(R.drawable.icon_hs);
            ivXx5.setImageResource(R.drawable.icon_hs);
        }

        // On the common-drug list every row shows the remove style, whatever its
        // isCommonlyUsedDrug value. On other lists, the item's own value picks between the remove
        // style and the add style.
        if ("commonlyDrug".equals(flag)) {
            // 常用药的标记
            tvAddCyy.setText("移除");
            tvAddCyy.setTextColor(mContext.getResources().getColor(R.color.color_4b90ff));
            tvAddCyy.setBackground(mContext.getDrawable(R.drawable.shape_yc));

        } else {
            // true gives "移除" with shape_yc, and false gives "+ 常用药" with shape_cyy. Both branches
            // set text, color and background so that a reused row is fully restyled.
            if (item.isCommonlyUsedDrug) {
                tvAddCyy.setText("移除");
                tvAddCyy.setTextColor(mContext.getResources().getColor(R.color.color_4b90ff));
                tvAddCyy.setBackground(mContext.getDrawable(R.drawable.shape_yc));
            } else {
                tvAddCyy.setText("+ 常用药");
                tvAddCyy.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                tvAddCyy.setBackground(mContext.getDrawable(R.drawable.shape_cyy));
            }
        }

        tvDrugSc.setText(item.manufacturingenterprise);
        tvGg.setText("规格：" + item.standarddesc);
        tvDrugName.setText(item.name);
        tvPrice.setText("¥" + item.price);
        ImageView imageView = helper.getView(R.id.iv_drug_pic);

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the bundled
        // placeholder. Both paths apply the same RoundedCornerCenterCrop(8), so the placeholder
        // has the same shape as a real photo.
        if (!TextUtils.isEmpty(item.picture)) {
            // item.picture is treated as a relative path and appended to a fixed base address.
            // Loading into the same ImageView through Glide replaces any request still pending
            // from the item this reused view showed before.
            Glide.with(imageView).load("https://resource.cdn.example/" + item.picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(imageView);
        } else {
            // The placeholder also goes through Glide rather than setImageResource, so a slower
            // network load started for an earlier item cannot overwrite it later.
            Glide.with(imageView).load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(imageView);
        }

        // Forwards taps on tv_drug_tip as onItemAddMedicalClick with no repeat-tap filter.
        helper.getView(R.id.tv_drug_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemAddMedicalClick(v, helper.getLayoutPosition());
                }
            }
        });

        // The adapter does not change the label on tap. It only reports the tap, and the label's
        // text changes only when this row is bound again with updated item data.
        tvAddCyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemAddCyyClick(v, helper.getLayoutPosition());
                }
            }
        });

    }


}
