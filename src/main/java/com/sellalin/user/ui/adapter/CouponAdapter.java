/*
 * Renders each coupon row with its price, expiry text and name. An extra mark is shown only for
 * coupons whose minimum spend is written as zero.
 */
package com.sellalin.user.ui.adapter;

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

    public CouponAdapter(int layoutResId, @Nullable List<CouponListInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponListInfo item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView iv_wmk = helper.getView(R.id.iv_wmk);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCouponTitle = helper.getView(R.id.tv_coupon_title);
        tvPrice.setText("¥" + CommonUtils.toIntString(item.amount));

        // The zero test compares strings, not numbers: "0.00" and "0" show iv_wmk, while "0.0",
        // null or any other text hides it.
        if ("0.00".equals(item.limitAmount) || "0".equals(item.limitAmount)) {
            iv_wmk.setVisibility(View.VISIBLE);
        } else {
            iv_wmk.setVisibility(View.GONE);
        }
        // The prefix reads "valid until", followed by validPeriod exactly as received.
        tvTime.setText("有效期至" + item.validPeriod);
        tvCouponTitle.setText(item.name);
    }


}
