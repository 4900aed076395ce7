package com.sellalin.user.ui.account.coupon.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Renders one coupon card with its amount, title, expiry line, a collapsible usage-rule text and
 * status marks. The status field chooses between the use button, a used stamp and an expired
 * stamp. The expand state is stored on the item itself, so a recycled row shows the same open or
 * closed rule text after rebinding. Tapping the card header flips that state.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponListInfo, BaseViewHolder> {


    public CouponAdapter(int layoutResId, @Nullable List<CouponListInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListInfo item) {
        TextView tv_gz = helper.getView(R.id.tv_gz);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_coupon_title = helper.getView(R.id.tv_coupon_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_user = helper.getView(R.id.tv_user);

        ImageView iv_gq = helper.getView(R.id.iv_gq);
        ImageView iv_wmk = helper.getView(R.id.iv_wmk);
        DecimalFormat df = new DecimalFormat("0.0");

        // The amount goes through CommonUtils.toIntString before the currency sign is prepended.
        tv_price.setText("¥" + CommonUtils.toIntString(item.amount));
        // Only 1 to 5 remaining days get the countdown text in color_069A7F. For example,
        // remainderHeaven 3 gives "还剩3天到期", while 6, 0 or a negative value show the validity date
        // in color_666666.
        if (item.remainderHeaven > 0) {
            if (item.remainderHeaven <= 5) {
                tv_time.setText("还剩" + item.remainderHeaven + "天到期");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else {
                tv_time.setText("有效期至" + item.validPeriod);
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }else {
            tv_time.setText("有效期至" + item.validPeriod);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        tv_coupon_title.setText(item.name);
        ImageView iv_zk = helper.getView(R.id.iv_zk);
        tv_gz.setText(item.useRule);
        // The arrow icon and the rule visibility follow isSelect, so they match the item's saved
        // expand state.
        iv_zk.setImageResource(item.isSelect() ? R.drawable.icon_kk : R.drawable.icon_zk);
        tv_gz.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        // "unused" shows the use button, "used" shows the used stamp, and every other status, such
        // as "expired", shows the expired stamp.
        if ("unused".equals(item.status)) {
            tv_user.setVisibility(View.VISIBLE);
            iv_gq.setVisibility(View.GONE);
            // Only these three exact strings count as zero, so a zero minimum written another way,
            // such as "0.000", or a null value hides the no-minimum mark.
            if ("0.00".equals(item.limitAmount) || "0".equals(item.limitAmount) || "0.0".equals(item.limitAmount)) {
                iv_wmk.setVisibility(View.VISIBLE);
            }else {
                iv_wmk.setVisibility(View.GONE);
            }
        } else if("used".equals(item.status)){
            tv_user.setVisibility(View.GONE);
            iv_gq.setVisibility(View.VISIBLE);
            iv_gq.setImageResource(R.drawable.icon_sy);
        } else {
            tv_user.setVisibility(View.GONE);
            iv_gq.setVisibility(View.VISIBLE);
            iv_gq.setImageResource(R.drawable.icon_gq);
        }

        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The use button opens MyMedicineActivity whichever coupon was tapped.
                mContext.startActivity(new Intent(mContext, MyMedicineActivity.class));
            }
        });
        helper.getView(R.id.ll_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle updates this holder's views directly instead of notifying the
                // adapter, and the new state on item carries over to later binds.
                if (item.isSelect()) {
                    item.setSelect(false);
                    iv_zk.setImageResource(R.drawable.icon_zk);
                    tv_gz.setVisibility(View.GONE);
                } else {
                    item.setSelect(true);
                    iv_zk.setImageResource(R.drawable.icon_kk);
                    tv_gz.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
