/*
 * Renders one row per fee event, showing its payment state and its fee prefixed with "￥". A
 * pending event ("0") gets a pay label whose tap posts the event object on EventBus's default bus,
 * where subscribers for TicketEventDetailBean receive it. Paid ("1") and refused ("2") events are
 * display only. BidderAdapter feeds it the events whose int_type is "2".
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TicketFeeAdapter extends BaseQuickAdapter<TicketEventDetailBean, BaseViewHolder> {

    private MyNeedsBean needs;
    private List<TicketEventDetailBean> ticketEvents;

    public TicketFeeAdapter(int layoutResId, @Nullable List<TicketEventDetailBean> data, MyNeedsBean needs) {
        super(layoutResId, data);
        this.needs = needs;
        this.ticketEvents = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketEventDetailBean item) {
        LinearLayout ll_zj_fy = helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy = helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_wait = helper.getView(R.id.tv_pay_wait);
        // Clearing the listener first keeps a recycled row from posting an event when its new
        // event is paid or refused.
        tv_pay_wait.setOnClickListener(null);
        if ("0".equals(item.is_pass)) {
            tv_pay_wait.setText("等待支付");
            tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
            tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.tv_pay_wait);
            // The listener captures item, so a tap posts the very event bound to this row rather
            // than one read back from the list.
            tv_pay_wait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(item);
                }
            });
        } else if ("1".equals(item.is_pass)) {
            tv_pay_wait.setText("已支付");
            tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
        } else if ("2".equals(item.is_pass)) {
            tv_pay_wait.setText("拒绝支付");
            tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
        }
        // E.g. a fee of "30" shows as "￥30", and a null fee shows as "￥null".
        tv_zj_fy.setText("￥" + item.fee);
    }
}
