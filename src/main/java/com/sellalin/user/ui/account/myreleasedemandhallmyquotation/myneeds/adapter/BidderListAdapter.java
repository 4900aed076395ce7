/*
 * Binds one bidder row for a posted demand, deciding which views show from three inputs: the
 * refund code in mIsRefund, ow_1_state from the shared MyNeedsBean, and the shared ticket event
 * list. The refund block runs first and toggles only the refund, add-fee, update-time and more
 * controls. The state block then fills bidder details, stars, prices, and the ticket and payment
 * statuses. A final owner check hides some contact icons. Clickable ids are registered on the
 * holder so that whoever listens for child clicks on this adapter receives them. setRefund changes
 * the code for every row at once.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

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
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.ArrayList;
import java.util.List;

public class BidderListAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {

    /**
     * Codes 1 to 4 pick a refund display, and any other value, including the default 0, shows
     * add-fee and update-time. Writing the field directly does not redraw rows; setRefund does.
     */
    public int mIsRefund;
    /**
     * The same demand applies to every row; convert reads its ow_1_state, class_name_type and
     * user_id, so it must be non-null.
     */
    private MyNeedsBean mMyNeedsBean;
    /**
     * Shared by all rows and not filtered per bidder. It must be non-null when ow_1_state is "30"
     * or "70", because that branch calls size() on it directly.
     */
    private List<TicketEventDetailBean> mTicketEventList;

    public BidderListAdapter(int layoutResId, List<BidderBean> data, MyNeedsBean myNeedsBean, List<TicketEventDetailBean> ticketEventList) {
        super(layoutResId, data);
        mMyNeedsBean = myNeedsBean;
        mTicketEventList = ticketEventList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BidderBean item) {
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_more = helper.getView(R.id.tv_more);
        TextView tv_add_fee = helper.getView(R.id.tv_add_fee);
        TextView tv_update_time = helper.getView(R.id.tv_update_time);
        // Only codes 1 and 4 set tv_refund's text, and only code 1 sets its background. Code 2
        // shows tv_refund with whatever text the recycled view already holds. Code 3 hides all
        // four controls.
        if (mIsRefund == 4) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setText("退款失败");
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
            tv_add_fee.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
        } else if (mIsRefund == 1) {
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setText("退款成功");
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
        ImageView iv_message_to_wc_or_bl = helper.getView(R.id.iv_message_to_wc_or_bl);
        ImageView iv_hx_message = helper.getView(R.id.iv_hx_message);
        ImageView iv_dian_hua = helper.getView(R.id.iv_dian_hua);
        iv_hx_message.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);
        iv_message_to_wc_or_bl.setVisibility(View.VISIBLE);

        LinearLayout ll_tz_time = helper.getView(R.id.ll_tz_time);
        TextView tv_tz_time = helper.getView(R.id.tv_tz_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        LinearLayout ll_zj_fy = helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy = helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_wait = helper.getView(R.id.tv_pay_wait);

        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off, so the inner fee list never scrolls on its own and the outer
        // list handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Rebuilt on every bind from the whole event list, keeping only events whose int_type is
        // "2". For example, events typed "1", "2", "2" give two fee rows. A null int_type is
        // simply skipped, because the literal is on the left of equals.
        List<TicketEventDetailBean> ticketList = new ArrayList<>();
        if(mTicketEventList!=null){
            for (int i = 0; i < mTicketEventList.size(); i++) {
                if ("2".equals(mTicketEventList.get(i).int_type)) {
                    ticketList.add(mTicketEventList.get(i));
                }
            }
        }
        // A new FeeAdapter is created on each bind; every row gets the same filtered events and
        // demand.
        FeeAdapter adapter = new FeeAdapter(R.layout.item_fee, ticketList, mMyNeedsBean);
        recyclerView.setAdapter(adapter);

        // State "20" uses the quote layout (ll_ybj, rl_pay, iv_head, tv_name, stars, tv_price1).
        // States "40", "30" and "70" use the fee and phone layout (ll_fee, ll_tel, iv_head2,
        // tv_name1, tv_price2). Any other state leaves these views as the recycled row last had
        // them.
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
            Glide.with(iv_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head);
            tv_name.setText(item.nickName);
            // int_Star "1" to "5" fills that many stars with icon_sx and the rest with icon_hs.
            // For example, "3" gives three icon_sx and two icon_hs. Any other value, including
            // null, shows five icon_hs.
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
            // tv_gh_fee can show only in state "20"; the other states hide it. tv_gh_fee1 further
            // down is set the same way for every state.
            if ("挂号".equals(mMyNeedsBean.class_name_type)) {
                tv_gh_fee.setVisibility(View.VISIBLE);
            } else {
                tv_gh_fee.setVisibility(View.GONE);
            }
            iv_hx_message.setVisibility(View.VISIBLE);
            iv_dian_hua.setVisibility(View.VISIBLE);
        } else if ("40".equals(mMyNeedsBean.ow_1_state)) {
            ll_ybj.setVisibility(View.GONE);
            ll_fee.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            ll_tel.setVisibility(View.VISIBLE);
            // Differs from the "30"/"70" branch only here, where iv_tel is hidden, and in skipping
            // the ticket event handling below.
            iv_tel.setVisibility(View.GONE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.GONE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_jdl.setText(item.order_rate);
            tv_js_num.setVisibility(View.GONE);
            tv_price2.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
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
            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);

            // First pass, limited to this bidder: ll_tz_time starts hidden and shows if any event
            // sent by this bidder has int_type "1". An int_type "2" event from the bidder hides
            // ll_zj_fy, which is not made visible anywhere in this method. item.user_id must be
            // non-null because equals is called on it.
            if (mTicketEventList.size() > 0) {
                ll_tz_time.setVisibility(View.GONE);
                for (int i = 0; i < mTicketEventList.size(); i++) {
                    if (item.user_id.equals(mTicketEventList.get(i).user_send)) {
                        if ("1".equals(mTicketEventList.get(i).int_type)) {
                            ll_tz_time.setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(mTicketEventList.get(i).int_type)) {
                            ll_zj_fy.setVisibility(View.GONE);
                        }
                    }
                }

                // Second pass, not limited to this bidder: it uses every event whose user_send
                // equals its user_id_fee. Each match overwrites the views, so the last matching
                // event of each type decides what shows. For example, two matching int_type "1"
                // events leave tv_tz_time with the second one's date_complete. user_send must be
                // non-null.
                for (int i = 0; i < mTicketEventList.size(); i++) {
                    if (mTicketEventList.get(i).user_send.equals(mTicketEventList.get(i).user_id_fee)) {
                        if ("1".equals(mTicketEventList.get(i).int_type)) {
                            tv_tz_time.setText(mTicketEventList.get(i).date_complete);
                            if ("0".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("等待接受");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
                                // tv_status is registered as clickable only while the time event
                                // is pending, that is, is_pass "0".
                                helper.addOnClickListener(R.id.tv_status);
                            } else if ("1".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("已接受");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                            } else if ("2".equals(mTicketEventList.get(i).is_pass)) {
                                tv_status.setText("已拒绝");
                                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff9135));
                            }
                        } else if ("2".equals(mTicketEventList.get(i).int_type)) {
                            if ("0".equals(mTicketEventList.get(i).is_pass)) {
                                tv_pay_wait.setText("等待支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.white));
                                // As with tv_status, tv_pay_wait is registered for clicks only
                                // while payment is pending; "1" and "2" only restyle it.
                                helper.addOnClickListener(R.id.tv_pay_wait);
                            } else if ("1".equals(mTicketEventList.get(i).is_pass)) {
                                tv_pay_wait.setText("已支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                            } else if ("2".equals(mTicketEventList.get(i).is_pass)) {
                                tv_pay_wait.setText("拒绝支付");
                                tv_pay_wait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                            }
                            // Prefixes the event fee with a full-width yen sign, so a fee of "50"
                            // shows "￥50". A null fee would show as "￥null" through string
                            // concatenation.
                            tv_zj_fy.setText("￥" + mTicketEventList.get(i).fee);
                        }
                    }
                }
            } else {
                ll_tz_time.setVisibility(View.GONE);
            }
        }
        // Runs for every state, including those the branch above does not handle.
        if ("挂号".equals(mMyNeedsBean.class_name_type)) {
            tv_gh_fee1.setVisibility(View.VISIBLE);
        } else {
            tv_gh_fee1.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so the remark block hides for both.
        if (!TextUtils.isEmpty(item.remarks)) {
            ll_bz.setVisibility(View.VISIBLE);
        } else {
            ll_bz.setVisibility(View.GONE);
        }
        // These ids are registered for every row whatever their visibility, so a hidden view never
        // fires and the listener cannot assume a click came from a particular state.
        helper.addOnClickListener(R.id.tv_to_pay);
        helper.addOnClickListener(R.id.iv_tel);
        helper.addOnClickListener(R.id.iv_hx_message);
        helper.addOnClickListener(R.id.iv_dian_hua);
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);
        helper.addOnClickListener(R.id.tv_update_time);
        helper.addOnClickListener(R.id.tv_add_fee);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_refund);
        // Runs last so it overrides the iv_tel and iv_message_to_wc_or_bl visibility set earlier
        // for every state. mMyNeedsBean.user_id must be non-null.
        if (mMyNeedsBean.user_id.equals(item.user_id)) {//需求方是自己时
            iv_message_to_wc_or_bl.setVisibility(View.GONE);
            iv_tel.setVisibility(View.GONE);
        }

    }


    /**
     * The refund code is adapter-wide rather than per item, so every row is redrawn with
     * notifyDataSetChanged to apply it.
     */
    public void setRefund(int mIsRefund) {
        this.mIsRefund = mIsRefund;
        notifyDataSetChanged();
    }


}
