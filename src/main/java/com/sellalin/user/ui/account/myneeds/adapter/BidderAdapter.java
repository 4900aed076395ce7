/*
 * Fills one row per bidder on a need, with the need (needs) and its ticket events shared by every
 * row. Each bind lists the events whose int_type is "2" in a nested list through a new
 * TicketFeeAdapter, then picks a layout by needs.ow_1_state. "20" shows the quote block with
 * stars, chat and phone icons; "30" shows the fee block with this bidder's latest time adjustment
 * and payment status; "40" shows the fee block without them. Taps on row views reach the hosting
 * list's child-click handler through the ids registered at the end of convert.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class BidderAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {

    private MyNeedsBean needs;
    private List<TicketEventDetailBean> ticketEvents;
    private List<BidderBean> bidders;

    /**
     * ticketEvents must be non-null because every bind calls size() on it, and needs must be
     * non-null because its fields are read on every bind.
     */
    public BidderAdapter(int layoutResId, @Nullable List<BidderBean> data, MyNeedsBean needs, List<TicketEventDetailBean> ticketEvents) {
        super(layoutResId, data);
        this.needs = needs;
        this.ticketEvents = ticketEvents;
        this.bidders = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BidderBean item) {
        // Views are looked up on every bind because a recycled holder may have shown a bidder in
        // another state; the state branches below reset the visibilities they use.
        LinearLayout ll_ybj = helper.getView(R.id.ll_ybj);
        LinearLayout ll_fee = helper.getView(R.id.ll_fee);
        RelativeLayout rl_pay = helper.getView(R.id.rl_pay);
        LinearLayout ll_tel = helper.getView(R.id.ll_tel);
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_xx1 = helper.getView(R.id.iv_xx1);
        ImageView iv_xx2 = helper.getView(R.id.iv_xx2);
        ImageView iv_xx3 = helper.getView(R.id.iv_xx3);
        ImageView iv_xx4 = helper.getView(R.id.iv_xx4);
        ImageView iv_xx5 = helper.getView(R.id.iv_xx5);
        TextView tv_price1 = helper.getView(R.id.tv_price1);
        TextView tv_price2 = helper.getView(R.id.tv_price2);
        TextView tv_jdl = helper.getView(R.id.tv_jdl);
        TextView tv_js_num = helper.getView(R.id.tv_js_num);
        TextView tv_complete_time = helper.getView(R.id.tv_complete_time);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        ImageView iv_head2 = helper.getView(R.id.iv_head2);
        TextView tv_name1 = helper.getView(R.id.tv_name1);
        ImageView iv_tel = helper.getView(R.id.iv_tel);
        TextView tv_jd = helper.getView(R.id.tv_jd);
        TextView tv_sl = helper.getView(R.id.tv_sl);
        TextView tv_gh_fee = helper.getView(R.id.tv_gh_fee);
        TextView tv_gh_fee1 = helper.getView(R.id.tv_gh_fee1);
        LinearLayout ll_bz = helper.getView(R.id.ll_bz);
        ImageView iv_hx_message = helper.getView(R.id.iv_hx_message);
        ImageView iv_dian_hua = helper.getView(R.id.iv_dian_hua);
        LinearLayout ll_tz_time = helper.getView(R.id.ll_tz_time);
        TextView tv_tz_time = helper.getView(R.id.tv_tz_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        LinearLayout ll_zj_fy = helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy = helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_wait = helper.getView(R.id.tv_pay_wait);
        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        // A new vertical manager and, below, a new adapter are attached each time the row binds,
        // replacing whatever the recycled holder had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the inner fee list moves with the outer list rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Keeps the events with int_type "2" in list order without looking at user_send; e.g.
        // events of types "1", "2", "2" give two fee items.
        List<TicketEventDetailBean> feeLis = new ArrayList<>();
        for (int i = 0; i < ticketEvents.size(); i++) {
            if ("2".equals(ticketEvents.get(i).int_type)) {
                feeLis.add(ticketEvents.get(i));
            }
        }
        // needs is passed on, and TicketFeeAdapter handles its own pay taps by posting the event
        // on EventBus.
        TicketFeeAdapter feeAdapter = new TicketFeeAdapter(R.layout.item_fee, feeLis, needs);
        recyclerView.setAdapter(feeAdapter);
        // Any ow_1_state other than "20", "30" or "40" skips every branch, leaving the holder's
        // visibilities and texts as the last bind set them.
        if ("20".equals(needs.ow_1_state)) {
            ll_ybj.setVisibility(View.VISIBLE);
            ll_fee.setVisibility(View.GONE);
            rl_pay.setVisibility(View.VISIBLE);
            ll_tel.setVisibility(View.GONE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.VISIBLE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_js_num.setVisibility(View.VISIBLE);
            // In state "20" both the order rate and the completed-order count show; states "30"
            // and "40" show the rate only.
            tv_jdl.setText(item.order_rate);
            tv_js_num.setText(item.int_order_ok);
            // Glide ties the request to the view, so loading into a recycled row cancels the load
            // started for the bidder it showed before.
            Glide.with(iv_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head);
            tv_name.setText(item.nickName);
            // Values "1" to "5" fill that many stars from the left, e.g. "3" gives three icon_sx
            // and two icon_hs. Any other value shows five icon_hs.
            if ("1".equals(item.int_Star)) {
                iv_xx1.setImageResource(R.drawable.icon_sx);
                iv_xx2.setImageResource(R.drawable.icon_hs);
                iv_xx3.setImageResource(R.drawable.icon_hs);
                iv_xx4.setImageResource(R.drawable.icon_hs);
                iv_xx5.setImageResource(R.drawable.icon_hs);
            } else if ("2".equals(item.int_Star)) {
                iv_xx1.setImageResource(R.drawable.icon_sx);
                iv_xx2.setImageResource(R.drawable.icon_sx);
                iv_xx3.setImageResource(R.drawable.icon_hs);
                iv_xx4.setImageResource(R.drawable.icon_hs);
                iv_xx5.setImageResource(R.drawable.icon_hs);
            } else if ("3".equals(item.int_Star)) {
                iv_xx1.setImageResource(R.drawable.icon_sx);
                iv_xx2.setImageResource(R.drawable.icon_sx);
                iv_xx3.setImageResource(R.drawable.icon_sx);
                iv_xx4.setImageResource(R.drawable.icon_hs);
                iv_xx5.setImageResource(R.drawable.icon_hs);
            } else if ("4".equals(item.int_Star)) {
                iv_xx1.setImageResource(R.drawable.icon_sx);
                iv_xx2.setImageResource(R.drawable.icon_sx);
                iv_xx3.setImageResource(R.drawable.icon_sx);
                iv_xx4.setImageResource(R.drawable.icon_sx);
                iv_xx5.setImageResource(R.drawable.icon_hs);
            } else if ("5".equals(item.int_Star)) {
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
            // tv_price1 carries the fee in this state; the "30" and "40" branches hide it and put
            // the fee in tv_price2 instead.
            tv_price1.setVisibility(View.VISIBLE);
            tv_price1.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            // tv_gh_fee shows only when the need's class_name_type is exactly "挂号"; the other
            // branches hide it.
            if ("挂号".equals(needs.class_name_type)) {
                tv_gh_fee.setVisibility(View.VISIBLE);
            } else {
                tv_gh_fee.setVisibility(View.GONE);
            }
            // The chat and phone icons show only in state "20", though their ids are registered
            // below for every row.
            iv_hx_message.setVisibility(View.VISIBLE);
            iv_dian_hua.setVisibility(View.VISIBLE);
        } else if ("30".equals(needs.ow_1_state)) {
            ll_ybj.setVisibility(View.GONE);
            ll_fee.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            ll_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.GONE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_jdl.setText(item.order_rate);
            tv_js_num.setVisibility(View.GONE);
            tv_price2.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
            // The status views are cleared first so a bidder with no matching events shows blanks
            // instead of text left by the recycled row.
            ll_tz_time.setVisibility(View.GONE);
            tv_status.setText("");
            tv_status.setOnClickListener(null);
            tv_status.setClickable(false);
            tv_tz_time.setText("");
            tv_pay_wait.setText("");
            tv_zj_fy.setText("");
            if (ticketEvents.size() > 0) {
                for (int i = 0; i < ticketEvents.size(); i++) {
                    // item.user_id is the receiver of equals, so it must be non-null whenever
                    // events exist; only events sent by this bidder affect the row.
                    if (item.user_id.equals(ticketEvents.get(i).user_send)) {
                        if ("1".equals(ticketEvents.get(i).int_type)) {
                            // The first pass decides visibility only: a type "1" event from this
                            // bidder shows the adjustment row, and a type "2" one hides ll_zj_fy.
                            ll_tz_time.setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(ticketEvents.get(i).int_type)) {
                            ll_zj_fy.setVisibility(View.GONE);
                        }
                    }
                }
                // only the time adjustment with the highest id is shown
                int index = 0;
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (item.user_id.equals(ticketEvents.get(i).user_send)) {
                        if ("1".equals(ticketEvents.get(i).int_type)) {
                            // Ids are parsed as int, so a non-numeric id throws
                            // NumberFormatException, and since index starts at 0, ids of 0 or
                            // below never win. E.g. type "1" events with ids "9" then "4" leave
                            // the status and time from id 9.
                            if (Integer.parseInt(ticketEvents.get(i).id) > index) {
                                index = Integer.parseInt(ticketEvents.get(i).id);
                                if ("0".equals(ticketEvents.get(i).is_pass)) {
                                    tv_status.setText("等待接受");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
                                    // Only a pending adjustment ("0") registers tv_status as a
                                    // child-click target; accepted or refused ones are display
                                    // only.
                                    helper.addOnClickListener(R.id.tv_status);
                                } else if ("1".equals(ticketEvents.get(i).is_pass)) {
                                    tv_status.setText("已接受");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                                } else if ("2".equals(ticketEvents.get(i).is_pass)) {
                                    tv_status.setText("已拒绝");
                                    tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                                }
                                // The shown time is the date_complete of the adjustment event with
                                // the highest id so far.
                                tv_tz_time.setText(ticketEvents.get(i).date_complete);
                            }
                        } else if ("2".equals(ticketEvents.get(i).int_type)) {
                            if ("0".equals(ticketEvents.get(i).is_pass)) {
                                tv_pay_wait.setText("等待支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.white));
                                // Only an unpaid ("0") fee registers tv_pay_wait for child clicks.
                                helper.addOnClickListener(R.id.tv_pay_wait);
                            } else if ("1".equals(ticketEvents.get(i).is_pass)) {
                                tv_pay_wait.setText("已支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                            } else if ("2".equals(ticketEvents.get(i).is_pass)) {
                                tv_pay_wait.setText("拒绝支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                            }
                            // E.g. a fee of "50" shows as "￥50".
                            tv_zj_fy.setText("￥" + ticketEvents.get(i).fee);
                        }
                    }
                }
            } else {
                ll_tz_time.setVisibility(View.GONE);
            }

        } else if ("40".equals(needs.ow_1_state)) {
            // State "40" matches "30" except that iv_tel is hidden and no adjustment or payment
            // status is computed.
            ll_ybj.setVisibility(View.GONE);
            ll_fee.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            ll_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.GONE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_jdl.setText(item.order_rate);
            tv_js_num.setVisibility(View.GONE);
            tv_price2.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
        }
        // tv_gh_fee1 uses the same "挂号" check as tv_gh_fee but runs for every state, including
        // ones no branch handled.
        if ("挂号".equals(needs.class_name_type)) {
            tv_gh_fee1.setVisibility(View.VISIBLE);
        } else {
            tv_gh_fee1.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a bidder without remarks hides the remark
        // block.
        if (!TextUtils.isEmpty(item.remarks)) {
            ll_bz.setVisibility(View.VISIBLE);
        } else {
            ll_bz.setVisibility(View.GONE);
        }
        // These ids are registered on every bind whatever the state, so a tap on any of them that
        // is visible reaches the list's child-click handler with this row's position.
        helper.addOnClickListener(R.id.tv_to_pay);
        helper.addOnClickListener(R.id.iv_tel);
        helper.addOnClickListener(R.id.iv_hx_message);
        helper.addOnClickListener(R.id.iv_dian_hua);
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);
    }
}
