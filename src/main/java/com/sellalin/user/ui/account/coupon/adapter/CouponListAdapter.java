/*
 * Binds each CouponListInfo to a coupon card with its amount, title, expiry text, usage rule and
 * status badges. Expiry wording switches to a day countdown when one to five days remain. The
 * card's expand toggle flips the select flag stored on the item and redraws its own views in
 * place, so later binds restore the same state from that flag. Unused coupons show a use button
 * that opens MyMedicineActivity; other statuses show an image badge instead.
 */
package com.sellalin.user.ui.account.coupon.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;
import com.sellalin.user.utils.Tools;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListInfo, BaseViewHolder> {
    public CouponListAdapter(int layoutId, List<CouponListInfo> data) {
        super(layoutId, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CouponListInfo item) {

        TextView tvGz=viewHolder.getView(R.id.tv_gz);
        TextView tvPrice=viewHolder.getView(R.id.tv_price);
        TextView tvCouponTitle=viewHolder.getView(R.id.tv_coupon_title);
        TextView tvTime=viewHolder.getView(R.id.tv_time);
        TextView tvUser=viewHolder.getView(R.id.tv_user);//使用
        ImageView ivGq=viewHolder.getView(R.id.iv_gq);//过期,已使用
        ImageView ivWmk=viewHolder.getView(R.id.iv_wmk);//无门槛
        DecimalFormat df_today = new DecimalFormat("0.0");
        // The amount goes through Tools.StringToInteger before the ¥ prefix is added.
        tvPrice.setText("¥"+Tools.StringToInteger(item.amount));
        /**还剩几天到期**/
        if(item.remainderHeaven>0){
            // Reached only for positive remainderHeaven: 1 through 5 shows the countdown in
            // color_069A7F, so 3 gives 还剩3天到期; 6 or more shows the validPeriod date in
            // color_666666.
            if(item.remainderHeaven<=5){
                tvTime.setText("还剩"+item.remainderHeaven+"天到期");
                tvTime.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else{
                tvTime.setText("有效期至"+item.validPeriod);
                tvTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }else{
            // Zero or negative days also show the validPeriod date, so both fallback branches set
            // the same text and color.
            tvTime.setText("有效期至"+item.validPeriod);
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        tvCouponTitle.setText(item.name);
        ImageView ivSelect=viewHolder.getView(R.id.iv_zk);
        tvGz.setText(item.useRule);
        // Binding restores the expanded state from the item's flag, because the reused holder may
        // still carry another coupon's icon and rule visibility.
        if(item.isSelect()){
            ivSelect.setImageResource(R.drawable.icon_kk);
            tvGz.setVisibility(View.VISIBLE);
        }else{
            ivSelect.setImageResource(R.drawable.icon_zk);
            tvGz.setVisibility(View.GONE);
        }

        // Only "unused" shows the use button and may show the no-threshold badge; "used" shows the
        // icon_sy badge; any other status, null included, shows icon_gq.
        if("unused".equals(item.status)){
            tvUser.setVisibility(View.VISIBLE);
            ivGq.setVisibility(View.GONE);
            //无门槛
            if("0.00".equals(item.limitAmount)||"0".equals(item.limitAmount)||"0.0".equals(item.limitAmount)){
                // limitAmount counts as zero only when its text is exactly "0.00", "0" or "0.0",
                // so "0.000" or null hides this badge.
                ivWmk.setVisibility(View.VISIBLE);
            }else{
                ivWmk.setVisibility(View.GONE);
            }
        }else if("used".equals(item.status)){
            tvUser.setVisibility(View.GONE);
            ivGq.setVisibility(View.VISIBLE);
            //已使用
            ivGq.setImageResource(R.drawable.icon_sy);
        }else{
            tvUser.setVisibility(View.GONE);
            ivGq.setVisibility(View.VISIBLE);
            //已过期
            ivGq.setImageResource(R.drawable.icon_gq);
        }
        // A new listener is attached on every bind; tvUser is visible only for unused coupons, so
        // only those cards can start MyMedicineActivity.
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MyMedicineActivity.class));
            }
        });

        // The toggle captures this bind's item and views, changes the item's select flag directly
        // and updates the icon and rule visibility itself rather than rebinding the row.
        viewHolder.getView(R.id.ll_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSelect()){
                    item.setSelect(false);
                    ivSelect.setImageResource(R.drawable.icon_zk);
                    tvGz.setVisibility(View.GONE);
                }else{
                    item.setSelect(true);
                    ivSelect.setImageResource(R.drawable.icon_kk);//opened
                    tvGz.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
