/*
 * Renders each MyNeedsBean as a card with the poster's avatar and name, a nested list of
 * FbListBean rows, a status badge, quote images and contact controls. Each bind first resets the
 * shared views to defaults, then branches on ow_1_state to choose which sections show. It then
 * restyles and re-labels the badge from class_name_state. Finally it hides chat and phone when
 * fee_user_id equals user_id. A tap on any nested row opens MyNeedsDetailActivity with the need's
 * id, while share, phone and message taps are passed to the host as child clicks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class NeedsListAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {


    public NeedsListAdapter(int layoutResId, @Nullable List<MyNeedsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNeedsBean item) {

        RecyclerView rc_fb_list = helper.getView(R.id.rc_fb_list);
        ImageView iv_doctor_head = helper.getView(R.id.iv_doctor_head);
        TextView tv_doc_name = helper.getView(R.id.tv_doc_name);
        TextView tv_publish = helper.getView(R.id.tv_publish);
        tv_publish.setText("发");
        Glide.with(iv_doctor_head)
                .load(item.patientHeadpic)
                .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                .into(iv_doctor_head);
        tv_doc_name.setText(item.patientName);
        // A new nested adapter is created on every bind, so the inner list always shows this
        // item's mFbList and no adapter is shared between recycled cards.
        FbListAdapter fbListAdapter = new FbListAdapter(R.layout.item_fb_list, item.mFbList);
        rc_fb_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // With nested scrolling off, a drag that starts over the inner list still scrolls the
        // outer list. setHasFixedSize tells the inner RecyclerView that its own size does not
        // depend on adapter content.
        rc_fb_list.setNestedScrollingEnabled(false);
        rc_fb_list.setHasFixedSize(true);
        tv_doc_name.setText(item.patientName);

        // The listener captures this bind's item, so a tap on any row, at any position, opens the
        // detail screen for this card's need only.
        fbListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", item.id);
                intent.setClass(mContext, MyNeedsDetailActivity.class);
                mContext.startActivity(intent);

            }
        });
        rc_fb_list.setAdapter(fbListAdapter);
        fbListAdapter.notifyDataSetChanged();
        ImageView iv_hx_message = helper.getView(R.id.iv_hx_message);
        TextView tv_bf_remark = helper.getView(R.id.tv_bf_remark);
        tv_bf_remark.setText(item.class_name_type);
        TextView tv_bf_status = helper.getView(R.id.tv_bf_status);
        LinearLayout ll_share = helper.getView(R.id.ll_share);
        RelativeLayout ll_bjr = helper.getView(R.id.ll_bjr);
        RelativeLayout ll_dh_tel = helper.getView(R.id.ll_dh_tel);
        ImageView iv_tel = helper.getView(R.id.iv_tel);
        TextView tv_bj_num = helper.getView(R.id.tv_bj_num);
        View rl_bj = helper.getView(R.id.rl_bj);
        ImageView iv_bj1 = helper.getView(R.id.iv_bj1);
        ImageView iv_bj2 = helper.getView(R.id.iv_bj2);
        ImageView iv_bj3 = helper.getView(R.id.iv_bj3);
        ImageView iv_bj4 = helper.getView(R.id.iv_bj4);
        ImageView iv_bj5 = helper.getView(R.id.iv_bj5);
        ImageView iv_bl_head = helper.getView(R.id.iv_bl_head);
        TextView tv_bl_name = helper.getView(R.id.tv_bl_name);
        // Holders are recycled, so these defaults undo what an earlier bind left behind. Without
        // the reset, a card bound after a "10" card would keep its share row, and one bound after
        // a "40" card would keep gray text and hidden icons.
        ll_share.setVisibility(View.GONE);
        rl_bj.setVisibility(View.GONE);
        tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
        tv_bf_status.setTextColor(Color.WHITE);
        iv_hx_message.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);
        // State "10" is the only branch that shows the share row and registers it for clicks; the
        // contact row stays hidden.
        if ("10".equals(item.ow_1_state)) {
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.GONE);
            tv_bf_status.setText("已发布");
            ll_share.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_share);
        } else if ("20".equals(item.ow_1_state)) {
            tv_bf_status.setText("已报价");
            tv_bf_status.setBackgroundResource(R.drawable.offer);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.GONE);
            // The quote amount is written even when there are no quote images. rl_bj only becomes
            // visible when int_fee_img has entries.
            tv_bj_num.setText(item.int_fee);
            // Up to five image slots are filled in list order, and any slot past the image count
            // is hidden. For example, a list of 2 shows iv_bj1 and iv_bj2 and hides iv_bj3 to
            // iv_bj5.
            if (item.int_fee_img.size() > 0) {
                rl_bj.setVisibility(View.VISIBLE);
                if (item.int_fee_img.size() == 1) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.GONE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    // Glide.with(view) ties each load to that view's host lifecycle. The head view
                    // is used here only as the lifecycle anchor, while the target is the quote
                    // image view.
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj1);
                } else if (item.int_fee_img.size() == 2) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj1);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj2);
                } else if (item.int_fee_img.size() == 3) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj1);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj2);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj3);
                } else if (item.int_fee_img.size() == 4) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj1);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj2);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj3);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(3))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj4);
                } else if (item.int_fee_img.size() >= 5) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.VISIBLE);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj1);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj2);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj3);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(3))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj4);
                    Glide.with(iv_doctor_head)
                            .load(item.int_fee_img.get(4))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(iv_bj5);
                }
            } else {
                rl_bj.setVisibility(View.GONE);
            }

        } else if ("30".equals(item.ow_1_state) || "70".equals(item.ow_1_state)) {
            tv_bf_status.setText("办理中");
            tv_bf_status.setBackgroundResource(R.drawable.in_process);
            if ("70".equals(item.ow_1_state)) {
                tv_bf_status.setText("已退款");
            }
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            // The contact row shows the quoting user's avatar, from fee_pic_wx, and fee_nickName
            // in place of the poster's details.
            Glide.with(iv_bl_head)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
            helper.addOnClickListener(R.id.ll_dh_tel);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);
        } else if ("40".equals(item.ow_1_state)) {
            tv_bf_status.setText("已完成");
            tv_bf_status.setTextColor(mContext.getResources().getColor(R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
        } else if ("50".equals(item.ow_1_state)) {
            tv_bf_status.setText("退款中");
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            Glide.with(iv_bl_head)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
            helper.addOnClickListener(R.id.ll_dh_tel);
        } else if ("60".equals(item.ow_1_state)) {
            tv_bf_status.setText("已取消");
            tv_bf_status.setTextColor(mContext.getResources().getColor(R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
        }
        // Sub-states are mapped to an index first so that pairs sharing a style can fall through
        // together. A class_name_state outside the six labels leaves finalI at -1, so no case
        // matches and the badge keeps the style chosen by the ow_1_state branch.
        int finalI = -1;
        switch (item.class_name_state){
            case "退款中":
                finalI = 0;
                break;
            case "申诉中":
                finalI = 1;
                break;
            case "申诉失败":
                finalI = 2;
                break;
            case "退款失败":
                finalI = 3;
                break;
            case "退款成功":
                finalI = 4;
                break;
            case "申诉成功":
                finalI = 5;
                break;
        }
        // Cases 0 and 1 restore the default background, cases 2 and 3 switch to shape_btn_red, and
        // cases 4 and 5 use in_process, all with white text. For example, the appeal-failed label
        // maps to 2, giving a red badge.
        switch (finalI) {
            case 0:
            case 1:
                tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 2:
            case 3:
                tv_bf_status.setBackgroundResource(R.drawable.shape_btn_red);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 4:
            case 5:
                tv_bf_status.setBackgroundResource(R.drawable.in_process);
                tv_bf_status.setTextColor(Color.WHITE);
        }
        // The badge text is always replaced here, so the labels set by the ow_1_state branches are
        // overwritten. Those branches still decide visibility, and when finalI is -1 they also
        // decide the badge style.
        tv_bf_status.setText(item.class_name_state);
        // The check runs after every state branch, so it overrides the phone and chat icons those
        // branches made visible, such as in states "30" and "50". Their click targets stay
        // registered but cannot be tapped while hidden.
        if (item.fee_user_id.equals(item.user_id)){
            // 报价方就是本人时隐藏聊天和电话入口
            iv_hx_message.setVisibility(View.GONE);
            iv_tel.setVisibility(View.GONE);}
    }
}
