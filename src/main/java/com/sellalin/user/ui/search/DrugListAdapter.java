/*
 * Binds each DrugListInfo to one product row and forwards the row's button clicks to a single
 * DrugListItemListener. On every bind, convert fills the row from the item: the purchase-limit
 * badge, the prescription tag, both prices, a five-icon rating, the commonly-used button, and the
 * picture. It also replaces the four click handlers. Each handler reads the row's layout position
 * when the click happens and passes it to the listener together with the clicked view. Clicks are
 * ignored until setListener supplies a listener, and listType, fixed at construction, chooses how
 * the commonly-used button is labelled.
 */
package com.sellalin.user.ui.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class DrugListAdapter extends BaseQuickAdapter<DrugListInfo, BaseViewHolder> {

    /**
     * Only compared with "commonlyDrug"; any other value, null included, lets each item's
     * isCommonlyUsedDrug flag choose the button label.
     */
    private String listType;

    public DrugListAdapter(int layoutResId, @NonNull List<DrugListInfo> data, String listType) {
        super(layoutResId, data);
        this.listType = listType;
    }

    /**
     * Runs for every bind, including recycled rows, so each branch below sets visibility, text and
     * images explicitly instead of relying on the row's previous state.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DrugListInfo item) {
        Button bt_now_buy = helper.getView(R.id.bt_now_buy);
        bt_now_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows the row if items shift after binding.
                if (listener != null)
                    listener.onBuyNowClick(v, helper.getLayoutPosition());
            }
        });
        ImageView iv_add_shopping_cart = helper.getView(R.id.iv_add_shopping_cart);
        iv_add_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only add-to-cart is throttled. The call is skipped whenever
                // ClickUtils.isFastClick(1000L) returns true, while the other three buttons
                // forward every click.
                if (listener != null&&!ClickUtils.isFastClick(1000L)) {
                    listener.onAddCartClick(v, helper.getLayoutPosition());
                }
            }
        });

        View iv_remaining = helper.getView(R.id.iv_remaining);
        TextView tv_xg_num = helper.getView(R.id.tv_xg_num);
        // Zero or a negative limit hides both badge views. For example, a limit of 3 shows the
        // text "限购3件".
        if (item.purchaselimit > 0) {
            iv_remaining.setVisibility(View.VISIBLE);
            tv_xg_num.setVisibility(View.VISIBLE);
            tv_xg_num.setText("限购" + item.purchaselimit + "件");
        } else {
            iv_remaining.setVisibility(View.GONE);
            tv_xg_num.setVisibility(View.GONE);
        }

        TextView tv_prescription = helper.getView(R.id.tv_prescription);
        tv_prescription.setText(item.catalogcategory);
        // A null catalogcategory is switched as an empty string. Only the two prescription
        // categories show the tag.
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
        // Strike-through is added to the paint's existing flags. The struck price is
        // purchaseprice, while tv_price shows price.
        tv_yj.getPaint().setFlags(tv_yj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_yj.setText("¥" + item.purchaseprice);
        ImageView iv_xx1 = helper.getView(R.id.iv_xx1);
        ImageView iv_xx2 = helper.getView(R.id.iv_xx2);
        ImageView iv_xx3 = helper.getView(R.id.iv_xx3);
        ImageView iv_xx4 = helper.getView(R.id.iv_xx4);
        ImageView iv_xx5 = helper.getView(R.id.iv_xx5);
        //根据 profitpercentage 显示星级
        if (item.profitpercentage / 10 == 0) {
            // Each branch needs an exact match of profitpercentage / 10. For example, 30 gives 3:
            // three icon_sx followed by two icon_hs. A quotient matching no branch shows five
            // icon_hs.
            iv_xx1.setImageResource(R.drawable.icon_hs);
            // A whole-number quotient n gives n icon_sx and fills the remaining slots with
            // icon_hs.
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 0.5) {
            // A half step puts one icon_kx after the icon_sx slots. For example, a quotient of 2.5
            // gives icon_sx, icon_sx, icon_kx, icon_hs, icon_hs.
            iv_xx1.setImageResource(R.drawable.icon_kx);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 1) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_hs);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 1.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_kx);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 2) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_hs);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 2.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_kx);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 3) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_hs);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 3.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_kx);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 4) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_sx);
            iv_xx5.setImageResource(R.drawable.icon_hs);
        } else if (item.profitpercentage / 10 == 4.5) {
            iv_xx1.setImageResource(R.drawable.icon_sx);
            iv_xx2.setImageResource(R.drawable.icon_sx);
            iv_xx3.setImageResource(R.drawable.icon_sx);
            iv_xx4.setImageResource(R.drawable.icon_sx);
            iv_xx5.setImageResource(R.drawable.icon_kx);
        } else if (item.profitpercentage / 10 == 5) {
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
        // On the commonly-used list every row offers removal, whatever the item's flag. Elsewhere
        // the flag picks between the removal style and the add style. The adapter only reports the
        // click position, so the listener must decide which action the label meant.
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
        /**
         * 图片
         */
        ImageView iv_drug_pic = helper.getView(R.id.iv_drug_pic);
        // A null or empty picture loads the bundled placeholder drawable. It goes through Glide
        // with the same 8 rounded-corner transform, so a recycled view's earlier image request is
        // replaced in both cases.
        if (!TextUtils.isEmpty(item.picture)) {
            // picture is treated as a path relative to the resource host and is appended without
            // any separator of its own.
            Glide.with(iv_drug_pic).load("https://resource.pharmacy.example/" + item.picture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_drug_pic);
        } else {
            Glide.with(iv_drug_pic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_drug_pic);
        }

        TextView tv_drug_tip = helper.getView(R.id.tv_drug_tip);
        tv_drug_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTipClick(v, helper.getLayoutPosition());
            }
        });

        // This listener is attached after the label is set, so a click reports the position and
        // leaves the label's add or remove meaning to the listener.
        tv_add_cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCommonlyUsedClick(v, helper.getLayoutPosition());
            }
        });
    }

    /**
     * A single listener shared by every row. It stays null until setListener is called, and a
     * later call replaces it.
     */
    private DrugListItemListener listener;

    public void setListener(DrugListItemListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the clicked view and the adapter layout position, and the
     * implementer maps that position back to the item list.
     */
    public interface DrugListItemListener {
        void onTipClick(View v, int position);

        void onAddCartClick(View v, int position);

        void onBuyNowClick(View v, int position);

        void onCommonlyUsedClick(View v, int position);
    }
}
