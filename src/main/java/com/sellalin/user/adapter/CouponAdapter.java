/*
 * Binds coupon rows with the amount, a marker for coupons without a spending threshold, an expiry
 * line, the title and a selection icon. The icon follows each bean's isChecked until
 * setSelectedPosition is called. After that, only the selected layout position decides it.
 */
package com.sellalin.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.util.CommonUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListInfo, BaseViewHolder> {
    /**
     * -1 means no position has been picked, so each bean's isChecked decides its icon.
     */
    private int selectedPosition = -1;
    public CouponAdapter(int layoutResId, @Nullable List<CouponListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListInfo couponListFlowInfo) {
        ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        ImageView iv_wmk =(ImageView) holder.getView(R.id.iv_wmk);
        TextView tv_time =(TextView) holder.getView(R.id.tv_time);
        TextView tv_coupon_title =(TextView) holder.getView(R.id.tv_coupon_title);

        tv_price.setText("¥" + CommonUtils.toIntString(couponListFlowInfo.amount));

        // This is a text comparison, so only "0", "0.0" and "0.00" count as no threshold; any
        // other text, null included, hides the marker.
        if ("0.00".equals(couponListFlowInfo.limitAmount)||"0".equals(couponListFlowInfo.limitAmount)||"0.0".equals(couponListFlowInfo.limitAmount)){
            iv_wmk.setVisibility(View.VISIBLE);
        }else{
            iv_wmk.setVisibility(View.GONE);
        }
        // With 1 to 5 days left, a day countdown is shown in color_069A7F. With more than 5, zero
        // or negative, the validPeriod date is shown in color_666666.
        if (couponListFlowInfo.remainderHeaven>0){
            if (couponListFlowInfo.remainderHeaven<=5){
                tv_time.setText("还剩"+ couponListFlowInfo.remainderHeaven+"天到期");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else{
                tv_time.setText("有效期至"+ couponListFlowInfo.validPeriod);
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }else{
            tv_time.setText("有效期至"+ couponListFlowInfo.validPeriod);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        tv_coupon_title.setText(couponListFlowInfo.couponName);
        if (couponListFlowInfo.isChecked){
            iv_select.setImageResource(R.drawable.icon_press);
        }else{
            iv_select.setImageResource(R.drawable.icon_pay_nomarl);
        }
        // Overrides the isChecked icon: with selectedPosition 2, row 2 shows icon_press and every
        // other row shows icon_pay_nomarl.
        if(selectedPosition!=-1){
            if(selectedPosition==holder.getLayoutPosition()){
                iv_select.setImageResource(R.drawable.icon_press);

            }else {
                iv_select.setImageResource(R.drawable.icon_pay_nomarl);

            }
        }
    }
    /**
     * Redraws every row so the previously selected row loses its icon.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
