/*
 * Binds coupon rows with amount, a marker shown when the limit amount is zero, expiry text and a
 * selection icon. The icon follows each item's isChecked flag until setSelectedIndex stores an
 * index, after which that index decides the icon for every row.
 */
package com.sellalin.user.ui.buymedical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.utils.Tools;

import java.util.List;

public class CouponPayAdapter extends BaseQuickAdapter<CouponListInfo, BaseViewHolder> {

    /**
     * -1 means no index has been chosen, so rows fall back to item.isChecked.
     */
    private int selectedIndex = -1;

    public CouponPayAdapter(int layoutResId, @Nullable List<CouponListInfo> data) {
        super(layoutResId, data);
    }

    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
        // Redraws every row so both the old and the new selected row change their icon.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponListInfo item) {
        ImageView iv_select=helper.getView(R.id.iv_select);
        TextView tv_price=helper.getView(R.id.tv_price);
        ImageView iv_wmk=helper.getView(R.id.iv_wmk);
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_coupon_title=helper.getView(R.id.tv_coupon_title);
        tv_price.setText("¥"+Tools.StringToInteger(item.amount));
        // Only these three spellings count as zero; any other text, such as "0.000", hides the
        // marker.
        if("0.00".equals(item.limitAmount) || "0".equals(item.limitAmount) || "0.0".equals(item.limitAmount))
        {
            iv_wmk.setVisibility(View.VISIBLE);
        }else{
            iv_wmk.setVisibility(View.GONE);
        }
        if(item.remainderHeaven > 0){
            // One to five days left shows a countdown in the highlight colour; more than five,
            // zero or negative shows the end date in grey.
            if(item.remainderHeaven <=5){
                tv_time.setText("还剩"+item.remainderHeaven+"天到期");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else{
                tv_time.setText("有效期至"+item.validPeriod);
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }else{
            tv_time.setText("有效期至"+item.validPeriod);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        tv_coupon_title.setText(item.couponName);
        if(item.isChecked){
            iv_select.setImageResource(R.drawable.icon_press);
        }else{
            iv_select.setImageResource(R.drawable.icon_pay_nomarl);
        }
        // The stored index is compared with the holder's layout position, and when set it
        // overrides the isChecked result drawn just above.
        if(selectedIndex != -1){
            if(selectedIndex == helper.getLayoutPosition()){
                iv_select.setImageResource(R.drawable.icon_press);
            }else{
                iv_select.setImageResource(R.drawable.icon_pay_nomarl);
            }
        }
    }
}
