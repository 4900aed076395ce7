/*
 * Fills one row of the account record list from an AccountRecordBean: an icon and label picked by
 * order type, a status label and colour picked by withdrawal status, a trimmed trade time, and the
 * amount signed by payment direction.
 */
package com.sellalin.user.ui.account.accountrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AccountRecordBean;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordBean, BaseViewHolder> {

    public AccountRecordAdapter(int layoutResId, @Nullable List<AccountRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountRecordBean item) {
        ImageView ivType = helper.getView(R.id.iv_type);
        TextView tvTypeCt = helper.getView(R.id.tv_type_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Only two order types are handled; a reward row hides the status and a withdrawal row
        // shows it. For any other type the recycled row keeps whatever icon, label and visibility
        // it last had.
        if ("offerReward".equals(item.orderType)) {
            ivType.setImageResource(R.drawable.icon_bj_jl);
            tvTypeCt.setText("报价奖励");
            tvStatus.setVisibility(View.GONE);
        }else if("withdrawal".equals(item.orderType)){
            ivType.setImageResource(R.drawable.icon_tixian);
            tvTypeCt.setText("提现");
            tvStatus.setVisibility(View.VISIBLE);
        }
        // Status text and colour are set for every row, even reward rows where the view is hidden;
        // a value outside 0 to 3 leaves the previous text and colour.
        int withdrawalStatus = item.withdrawalStatus;
        if(withdrawalStatus==0){
            tvStatus.setText("待审核");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff9135));
        }else if(withdrawalStatus==1){
            tvStatus.setText("已入账");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if(withdrawalStatus==2){
            tvStatus.setText("驳回");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0B));
        }else if(withdrawalStatus==3){
            tvStatus.setText("锁定中");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
        }

        // Drops the last three characters, so a 19-character time string shows its first 16; a
        // null value or one shorter than 3 characters throws.
        tvTime.setText(item.tradeTime.substring(0, item.tradeTime.length() - 3));
        // Only the exact string "in" gets a plus sign; any other paymode, including null, is shown
        // with a minus.
        if("in".equals(item.paymode)){
            tvPrice.setText("+" +item.amount);
        }else{
            tvPrice.setText("-" +item.amount);
        }
    }
}
