/*
 * Binds one bidder row of a published demand. The refund code set through setRefund picks the
 * footer buttons. The demand's ow_1_state picks which layout sections appear and which bidder
 * fields fill them. The shared ticket-event list drives both a nested fee list and the status
 * labels. The demand bean and the event list come in once through the constructor and are the same
 * for every row, so only the BidderBean changes per bind. Because holders are recycled, each
 * branch sets visibility explicitly, and the owner check at the end of convert must run last since
 * it overrides earlier choices.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.FeeAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.ArrayList;
import java.util.List;

public class MyOfferBidderListAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {

    /**
     * Ticket events shared by every row, not per bidder; the constructor stores the caller's
     * reference, so changes the caller makes to that list show up on the next bind.
     */
    private List<TicketEventDetailBean> mTicketEventList;
    /**
     * Demand being quoted on; its ow_1_state selects the row layout and its user_id is compared
     * with each bidder's user_id.
     */
    private MyNeedsBean mMyNeedsBean;

    /**
     * Refund code read by convert; the int default 0 falls to the last branch, which shows the
     * add-fee and update-time buttons. Assigning it directly redraws nothing until rows are
     * rebound, unlike setRefund.
     */
    public int mIsRefund;

    public MyOfferBidderListAdapter(int layoutName, List<BidderBean> data, MyNeedsBean myNeedsBean, List<TicketEventDetailBean> list) {
        super(layoutName, data);
        this.mMyNeedsBean = myNeedsBean;
        this.mTicketEventList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BidderBean item) {
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_more = helper.getView(R.id.tv_more);
        TextView tv_add_fee = helper.getView(R.id.tv_add_fee);
        TextView tv_update_time = helper.getView(R.id.tv_update_time);
        // Footer by refund code: 4 shows "退款失败" and 1 shows "退款成功", 2 shows the refund label with
        // the cancel background, 3 hides all four controls, and any other value shows add-fee and
        // update-time. Every branch hides tv_more.
        if (mIsRefund == 4) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setText("退款失败");
            tv_refund.setBackgroundResource(R.drawable.cancel_shape);
            tv_add_fee.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else if (mIsRefund == 3) {
            tv_refund.setVisibility(View.GONE);
            tv_add_fee.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else if (mIsRefund == 2) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setBackgroundResource(R.drawable.cancel_shape);
            tv_add_fee.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else if (mIsRefund == 1) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setText("退款成功");
            // The failure and pending branches set the layout's background back on a recycled holder.
            tv_refund.setBackgroundResource(R.drawable.shape_btn_login);
            tv_add_fee.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else {
            tv_refund.setVisibility(View.GONE);
            tv_add_fee.setVisibility(View.VISIBLE);
            tv_update_time.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.GONE);
        }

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
        ImageView iv_message_to_wc_or_bl = helper.getView(R.id.iv_message_to_wc_or_bl);

        LinearLayout ll_tz_time = helper.getView(R.id.ll_tz_time);
        TextView tv_tz_time = helper.getView(R.id.tv_tz_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        LinearLayout ll_zj_fy = helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy = helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_or_no = helper.getView(R.id.tv_pay_wait);

        // The nested fee list gets a fresh vertical layout manager on each bind; nested scrolling
        // is off so the outer list does the scrolling.
        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Reset on every bind, so a holder hidden by the owner check at the end shows these again
        // when it is reused for another bidder.
        iv_tel.setVisibility(View.VISIBLE);
        iv_message_to_wc_or_bl.setVisibility(View.VISIBLE);

        // Keeps only events whose int_type is "2", in list order. The result does not depend on
        // the bidder, so every row gets the same fee entries; a null event list gives an empty
        // nested list.
        List<TicketEventDetailBean> list = new ArrayList<>();
        if (mTicketEventList != null) {
            for (int i = 0; i < mTicketEventList.size(); i++) {
                if ("2".equals(mTicketEventList.get(i).int_type)) {
                    list.add(mTicketEventList.get(i));
                }
            }
        }

        // A new FeeAdapter is created on each bind and replaces whatever adapter the recycled
        // holder had.
        FeeAdapter feeAdapter = new FeeAdapter(R.layout.item_fee, list, mMyNeedsBean);
        recyclerView.setAdapter(feeAdapter);

        // State "20" uses the quote section (ll_ybj and rl_pay) with the first avatar, star
        // rating, order count and price; ll_fee and ll_tel are hidden.
        if ("20".equals(mMyNeedsBean.ow_1_state)) {
            ll_ybj.setVisibility(View.VISIBLE);
            ll_fee.setVisibility(View.GONE);
            rl_pay.setVisibility(View.VISIBLE);
            ll_tel.setVisibility(View.GONE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.VISIBLE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_js_num.setVisibility(View.VISIBLE);
            tv_jdl.setText(item.order_rate);
            tv_js_num.setText(item.int_order_ok);
            //圆圖
            Glide.with(iv_head).load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_head);
            tv_name.setText(item.nickName);
            // Only "1" to "5" set filled stars. Any other value, including null, shows all the
            // icons unfilled.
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
            tv_price1.setVisibility(View.VISIBLE);
            tv_price1.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            // tv_gh_fee appears only for a "挂号" demand and, in this adapter, only in state "20".
            if ("挂号".equals(mMyNeedsBean.class_name_type)) {
                tv_gh_fee.setVisibility(View.VISIBLE);
            } else {
                tv_gh_fee.setVisibility(View.GONE);
            }
            iv_hx_message.setVisibility(View.VISIBLE);
            iv_dian_hua.setVisibility(View.VISIBLE);
        } else if ("30".equals(mMyNeedsBean.ow_1_state) || "70".equals(mMyNeedsBean.ow_1_state)) {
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
            //圆圖
            Glide.with(iv_head2).load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
            // Here the event list is read without the null check used above, so these states
            // expect a non-null list; an empty list hides the adjust-time row.
            if (mTicketEventList.size() > 0) {
                // First pass: only events whose user_send equals user_id_fee count; a type "1"
                // event shows the adjust-time row and a type "2" event hides the extra-fee row.
                for (int j = 0; j < mTicketEventList.size(); j++) {
                    if (mTicketEventList.get(j).user_send.equals(mTicketEventList.get(j).user_id_fee)) {
                        if ("1".equals(mTicketEventList.get(j).int_type)) {
                            ll_tz_time.setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(mTicketEventList.get(j).int_type)) {
                            ll_zj_fy.setVisibility(View.GONE);
                        }
                    }
                }
                // Second pass fills the labels. Later entries overwrite earlier ones, so with two
                // matching type "1" events, accepted then rejected, the row ends on "已拒绝". Type
                // "1" events need the matching sender; type "2" events are used whatever their
                // sender. An is_pass outside "0" to "2" leaves the label as it was.
                for (int i = 0; i < mTicketEventList.size(); i++) {
                    if ("1".equals(mTicketEventList.get(i).int_type)) {
                        if (mTicketEventList.get(i).user_send.equals(mTicketEventList.get(i).user_id_fee)) {
                            tv_tz_time.setText(mTicketEventList.get(i).date_complete);
                            if ("0".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("等待接受");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
                            } else if ("1".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("已接受");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                            } else if ("2".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("已拒绝");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff9135));
                            }
                        }
                    } else if ("2".equals(mTicketEventList.get(i).int_type)) {
                        if ("0".equals(mTicketEventList.get(i).is_pass)) {
                            tv_pay_or_no.setText("等待支付");
                            tv_pay_or_no.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                            tv_pay_or_no.setTextColor(mContext.getResources().getColor(R.color.white));
                            // Only a pending payment (is_pass "0") registers a click on the pay
                            // label in this bind.
                            helper.addOnClickListener(R.id.tv_pay_wait);
                        } else if ("1".equals(mTicketEventList.get(i).is_pass)) {
                            tv_pay_or_no.setText("已支付");
                            tv_pay_or_no.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                            tv_pay_or_no.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                        } else if ("2".equals(mTicketEventList.get(i).is_pass)) {
                            tv_pay_or_no.setText("拒绝支付");
                            tv_pay_or_no.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                            tv_pay_or_no.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                        }
                        // Shows the fee of the last type "2" event after the yuan sign; a fee of
                        // "50" displays as ￥50.
                        tv_zj_fy.setText("￥" + mTicketEventList.get(i).fee);
                    }
                }
            } else {
                ll_tz_time.setVisibility(View.GONE);
            }
        } else if ("40".equals(mMyNeedsBean.ow_1_state)) {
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
            //圆圖
            Glide.with(iv_head2).load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
        }


        // Unlike tv_gh_fee, this label ignores the state and shows for any "挂号" demand.
        if ("挂号".equals(mMyNeedsBean.class_name_type)) {
            tv_gh_fee1.setVisibility(View.VISIBLE);
        } else {
            tv_gh_fee1.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and "", so either one hides the remark row.
        if (!TextUtils.isEmpty(item.remarks)) {
            ll_bz.setVisibility(View.VISIBLE);
        } else {
            ll_bz.setVisibility(View.GONE);
        }

        // Registers child clicks so the adapter's item-child click listener receives them; the
        // listener tells the controls apart by view id.
        helper.addOnClickListener(R.id.tv_to_pay);
        helper.addOnClickListener(R.id.iv_tel);
        helper.addOnClickListener(R.id.iv_hx_message);
        helper.addOnClickListener(R.id.iv_dian_hua);
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);
        helper.addOnClickListener(R.id.tv_update_time);
        helper.addOnClickListener(R.id.tv_add_fee);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_refund);
        // When the bidder is the demand's own user, the message, phone and update-time controls
        // are hidden, overriding the visibility set earlier in this bind, so this check must stay
        // after those steps. It calls equals on the demand's user_id, which therefore must not be
        // null.
        if (mMyNeedsBean.user_id.equals(item.user_id)) {
            iv_message_to_wc_or_bl.setVisibility(View.GONE);
            iv_tel.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the refund code and rebinds every row, so each footer is redrawn from the new value.
     */
    public void setRefund(int int_type) {
        mIsRefund = int_type;
        notifyDataSetChanged();
    }

}
