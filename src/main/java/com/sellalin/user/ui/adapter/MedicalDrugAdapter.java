/*
 * Fills each card of a nested drug list from a MedicationList entry: name, method, dosage, days
 * remaining, and a picture loaded through Glide with an 8-unit rounded centre crop. Status sets
 * the action buttons. Status 1 or 2 shows tv_jf and tv_zx enabled at full opacity, 3 leaves only a
 * disabled tv_jf, and 4 leaves only a disabled tv_zx with new text; 3 and 4 also dim the card to
 * half opacity. Taps on tv_jf, tv_zx and iv_buy_car reach the OnItemClickListener with the card's
 * position in this nested list, and MedicalNewAdapter supplies that listener.
 */
package com.sellalin.user.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReminderList;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class MedicalDrugAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<MedicationReminderList> dataNew;
    private List<MedicationList> data;
    private int pos;
    boolean flag = true;

    public MedicalDrugAdapter(int layoutResId, List<MedicationList> data, List<MedicationReminderList> dataNew, int pos) {
        super(layoutResId, data);
        this.dataNew = dataNew;
        this.data = data;
        this.pos = pos;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MedicationList item) {
        TextView tv_hs_time = helper.getView(R.id.tv_hs_time);
        ImageView iv_drug_pic = helper.getView(R.id.iv_drug_pic);
        TextView tv_drug_name = helper.getView(R.id.tv_drug_name);
        TextView tv_kf = helper.getView(R.id.tv_kf);
        TextView tv_hs = helper.getView(R.id.tv_hs);
        TextView tv_jf = helper.getView(R.id.tv_jf);
        TextView tv_zx = helper.getView(R.id.tv_zx);
        ImageView iv_buy_car = helper.getView(R.id.iv_buy_car);
        RelativeLayout rl_time = helper.getView(R.id.rl_time);
        LinearLayout ll_drug_detail = helper.getView(R.id.ll_drug_detail);
        LinearLayout ll_medical_head = helper.getView(R.id.ll_medical_head);
        tv_kf.setText(item.method);
        tv_hs.setText(item.dosage + item.dosageUnit);
        tv_drug_name.setText(item.drugName);
        // A null or empty picture path falls back to a bundled placeholder. A non-empty path is
        // appended to a fixed resource base address. Both get the same rounded crop, so cards stay
        // uniform.
        if (!TextUtils.isEmpty(item.picture)) {
            Glide.with(iv_drug_pic).load("https://resource.sellalin.com/" + item.picture).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_drug_pic);
        } else {
            Glide.with(iv_drug_pic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_drug_pic);
        }
        // The cart icon is shown only for adviceType 1 or 2, and hidden otherwise, so a recycled
        // card doesn't keep it.
        if (item.adviceType == 1 || item.adviceType == 2) {
            iv_buy_car.setVisibility(View.VISIBLE);
        } else {
            iv_buy_car.setVisibility(View.GONE);
        }
        // remainderHeaven is printed as a count of days between the time-left prefix and the day
        // suffix, e.g. 5 gives 5 days.
        tv_hs_time.setText("还剩" + item.remainderHeaven + "天");
        // Each branch sets visibility, enabled state, alpha and, where needed, tv_zx's text,
        // because the holder may come from a card in another status. A status outside 1 to 4
        // leaves the previous card's state.
        if (item.status == 1 || item.status == 2) {
            tv_jf.setVisibility(View.VISIBLE);
            tv_zx.setVisibility(View.VISIBLE);
            tv_jf.setEnabled(true);
            tv_zx.setEnabled(true);
            rl_time.setAlpha(1.0f);
            ll_drug_detail.setAlpha(1.0f);
            tv_jf.setAlpha(1f);
            tv_zx.setAlpha(1f);
            // Restores the pending text that status 4 replaces on a recycled card.
            tv_zx.setText("执行");

        } else if (item.status == 3) {
            tv_jf.setVisibility(View.VISIBLE);
            tv_zx.setVisibility(View.GONE);
            // Disabled views don't deliver taps, so the handlers below stay silent for statuses 3
            // and 4.
            tv_jf.setEnabled(false);
            tv_zx.setEnabled(false);
            rl_time.setAlpha(0.5f);
            ll_drug_detail.setAlpha(0.5f);
            tv_jf.setAlpha(0.5f);
            tv_zx.setAlpha(0.5f);
        } else if (item.status == 4) {

            tv_jf.setVisibility(View.GONE);
            tv_zx.setVisibility(View.VISIBLE);
            tv_jf.setEnabled(false);
            tv_zx.setEnabled(false);
            tv_zx.setText("已执行");
            rl_time.setAlpha(0.5f);
            ll_drug_detail.setAlpha(0.5f);
            tv_jf.setAlpha(0.5f);
            tv_zx.setAlpha(0.5f);
        }

        // Handlers are reset on each bind and read the layout position at tap time. That position
        // counts within this nested list, not the outer group list.
        tv_jf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemJfClick(v, helper.getLayoutPosition());
                }
            }
        });
        tv_zx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemZxClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.iv_buy_car).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemBuyCarShop(v, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义控件需要监听的事件
     *
     */
    public interface OnItemClickListener {

        void onItemJfClick(View view, int position);

        void onItemZxClick(View view, int position);

        void onItemBuyCarShop(View view, int position);
    }

    /**
     * Converts dp to pixels with the system display density, adding 0.5 before truncating to round
     * to nearest. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
