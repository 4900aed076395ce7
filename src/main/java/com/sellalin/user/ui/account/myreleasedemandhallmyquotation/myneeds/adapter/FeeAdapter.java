/*
 * Shows one fee event per row as a "￥" amount with a payment badge driven by is_pass, and
 * BidderAdapter builds it with the int_type "2" events. A pending fee ("0") is registered as a
 * child click, and a tap posts the row's object to the default EventBus, so subscribers receive
 * the TicketEventDetailBean itself.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FeeAdapter extends BaseQuickAdapter<TicketEventDetailBean, BaseViewHolder> {
    private MyNeedsBean myNeeds;
    /**
     * Holds the very list reference passed as data.
     */
    private List<TicketEventDetailBean> ticketEvents;

    public FeeAdapter(int layoutResId, @Nullable List<TicketEventDetailBean> data,MyNeedsBean myNeeds) {
        super(layoutResId, data);
        this.myNeeds = myNeeds;
        this.ticketEvents = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketEventDetailBean item) {
        LinearLayout llZjFy = helper.getView(R.id.ll_zj_fy);
        TextView tvZjFy = helper.getView(R.id.tv_zj_fy);
        TextView tvPayWait = helper.getView(R.id.tv_pay_wait);

        // Cleared first because views are recycled. Otherwise a row reused for a paid or refused
        // fee would still post the previous pending item when tapped.
        tvPayWait.setOnClickListener(null);
        if ("0".equals(item.is_pass)){
            tvPayWait.setText("等待支付");
            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.tv_pay_wait);
            // a pending fee is handed to the event bus when tapped
            tvPayWait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(item);
                }
            });
        }else if ("1".equals(item.is_pass)){
            tvPayWait.setText("已支付");
            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
        }else if ("2".equals(item.is_pass)){
            tvPayWait.setText("拒绝支付");
            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
        }
        // A fee of "120" shows as "￥120".
        tvZjFy.setText("￥"+item.fee);
    }
}
