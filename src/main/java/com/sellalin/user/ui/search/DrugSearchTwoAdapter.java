/*
 * Binds each DrugListInfo to a list row showing name, maker, spec, price, struck-through purchase
 * price, prescription tag, purchase-limit badge, five rating stars, a product image and a
 * common-drug toggle label. Taps on the buy button, the cart icon and the common-drug label are
 * passed to an OnItemClickListener along with the row's layout position. BaseQuickAdapter calls
 * convert for each visible row and reuses row views, so convert resets every label, icon and
 * visibility each time. The constructor flag is fixed for the adapter's life and only changes how
 * the common-drug label is styled.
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
 * Keeps just two pieces of state: the fixed flag and the replaceable listener. All row binding
 * happens in convert.
 */
public class DrugSearchTwoAdapter extends BaseQuickAdapter<DrugListInfo, BaseViewHolder> {
    /**
     * Only the value "commonlyDrug" matters here. Any other value, including null, lets each
     * item's isCommonlyUsedDrug decide the label.
     */
    private String flag;

    /**
     * layoutResId and data go straight to BaseQuickAdapter, which inflates the layout and calls
     * convert for each list element.
     */
    public DrugSearchTwoAdapter(int layoutResId, List<DrugListInfo> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    /**
     * Starts as null. Each handler tests it when the tap occurs, so setting the listener after
     * binding still takes effect.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks carry the tapped view and the row's layout position, and the listener resolves the
     * item from that position.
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
     * Replacing the listener affects rows that are already on screen, since handlers read this
     * field only at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) { // 设置点击接口
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Called on every bind and rebind of a row view, so the click listeners attached here
     * overwrite those set for whichever item the view held earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, DrugListInfo item) {


        Button btNowBuy = helper.getView(R.id.bt_now_buy);
        btNowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition is evaluated when the tap happens, giving the row's
                    // current position even if the list shifted after binding.
                    mOnItemClickListener.onItemBtNowBuyClick(v, helper.getLayoutPosition());
                }

            }
        });
        ImageView ivShopping = helper.getView(R.id.iv_add_shopping_cart);
        ivShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Quick repeat taps, as judged by AppUtils.isFastDoubleClick(1000), are
                    // discarded. The buy button above has no such filter.
                    if (!AppUtils.isFastDoubleClick(1000)) {
                        mOnItemClickListener.onItemShoppingClick(v, helper.getLayoutPosition());
                    }

                }

            }
        });


        View remaining = helper.getView(R.id.iv_remaining);
        TextView tvXgNum = helper.getView(R.id.tv_xg_num);
        // Views are reused, so the badge is explicitly shown or hidden on every bind. For example,
        // purchaselimit 5 shows "限购5件", while 0 hides both the icon and the text.
        if (item.purchaselimit > 0) {
            remaining.setVisibility(View.VISIBLE);
            tvXgNum.setVisibility(View.VISIBLE);
            tvXgNum.setText("限购" + item.purchaselimit + "件");
        } else {
            remaining.setVisibility(View.GONE);
            tvXgNum.setVisibility(View.GONE);
        }

        // The category text is assigned even when the tag ends up hidden below.
        TextView tvprescription = helper.getView(R.id.tv_prescription);
        tvprescription.setText(item.catalogcategory);


        // A null catalogcategory is switched as an empty string. Only "处方药" and
        // "单轨处方药" make the tag visible.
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

        // OR-ing the strike-through flag into the paint is harmless on repeat binds of the same
        // view, because the bit just stays set.
        TextView tvYj = helper.getView(R.id.tv_yj);
        // Strike-through is added to the existing paint flags.
        tvYj.getPaint().setFlags(tvYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvYj.setText("¥" + item.purchaseprice);

        // Star count is profitpercentage / 10.0 in half steps: icon_sx is full, icon_kx half,
        // icon_hs empty. For example, 45 gives 4.5: four icon_sx and one icon_kx. Values that are
        // not a multiple of 5 between 0 and 50 match no branch and show five icon_hs.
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

        // On the common-drug list every row is shown as removable, so isCommonlyUsedDrug is
        // ignored there.
        if ("commonlyDrug".equals(flag)) {
            // 常用药的标记
            tvAddCyy.setText("移除");
            tvAddCyy.setTextColor(mContext.getResources().getColor(R.color.color_4b90ff));
            tvAddCyy.setBackground(mContext.getDrawable(R.drawable.shape_yc));

        } else {
            // Chooses between the remove style (blue text, shape_yc) and the add style (green
            // text, shape_cyy). Text, color and background are all set to fully overwrite a reused
            // row.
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

        // A null or empty picture loads the bundled placeholder instead. The same rounded crop of
        // 8 is applied on both paths, so rows look alike either way.
        if (!TextUtils.isEmpty(item.picture)) {
            // The relative picture path is joined to a fixed base address. Glide cancels any
            // earlier request on this ImageView, so a late image from a previous item cannot
            // replace this one.
            Glide.with(imageView).load("https://resource.cdn.example/" + item.picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(imageView);
        } else {
            Glide.with(imageView).load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(imageView);
        }



        // The tap is only reported. The label keeps its current style until this row is rebound
        // with changed item data.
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
