/*
 * Binds each MyNeedsBean to one row of the my-needs list: the requester's avatar and name, a
 * nested list built from the bean's mFbList, a status badge, and a block of widgets chosen by
 * ow_1_state. convert runs in a fixed order. It first resets the share entry, the quote-avatar
 * block, the badge style and the icons. Then the ow_1_state branch sets visibility, images and
 * child-click registrations, and class_name_state overrides the badge text and, for six labels,
 * its background. Last, the fee_user_id check can hide the message and phone icons. Each later
 * step overwrites what an earlier one set on the same recycled views.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

/**
 * Child clicks registered through helper.addOnClickListener in convert go to whatever
 * OnItemChildClickListener the owner of this adapter sets; nothing here handles a tap on the row
 * itself.
 */
public class MyNeedsAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {
    /**
     * layoutResId must inflate a layout holding every view id that convert looks up, such as
     * rc_fb_list, tv_bf_status and iv_bj1 to iv_bj5, because convert calls methods on each of them
     * directly.
     */
    public MyNeedsAdapter(int layoutResId, @NonNull List<MyNeedsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each bound position. Because rows are recycled, any view
     * whose state differs between branches has to be set again here, or it keeps what the last
     * bean bound to it left.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyNeedsBean item) {
        RecyclerView fbList = helper.getView(R.id.rc_fb_list);
        ImageView ivDoctorHead = helper.getView(R.id.iv_doctor_head);
        TextView tvDocName = helper.getView(R.id.tv_doc_name);
        TextView tvPublish = helper.getView(R.id.tv_publish);
        tvPublish.setText("发");
        Glide.with(ivDoctorHead).load(item.patientHeadpic).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDoctorHead);
        tvDocName.setText(item.patientName);

        // A new inner adapter is built on every bind, so the nested list always shows the current
        // bean's mFbList. Its click listener captures this item rather than one from an earlier
        // bind of the same row.
        TitleContentAdapter mMyDemandAddTabLabelAdaper = new TitleContentAdapter(R.layout.item_fb_list, item.mFbList);

        fbList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the outer list takes the scroll gestures and the inner list
        // does not scroll on its own.
        fbList.setNestedScrollingEnabled(false);
        fbList.setHasFixedSize(true);

        tvDocName.setText(item.patientName);
        // Every nested row opens the same detail screen: position is ignored and only item.id is
        // passed.
        mMyDemandAddTabLabelAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", item.id);
                intent.setClass(mContext, MyNeedsDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        fbList.setAdapter(mMyDemandAddTabLabelAdaper);
        mMyDemandAddTabLabelAdaper.notifyDataSetChanged();


        ImageView iv_hx_message = helper.getView(R.id.iv_hx_message);//环信

        //部分字段
        TextView tv_bf_remark = helper.getView(R.id.tv_bf_remark);//备注（标题）
        tv_bf_remark.setText(item.class_name_type);//备注（标题）

        TextView tv_bf_status = helper.getView(R.id.tv_bf_status);//进度

        LinearLayout llShare = helper.getView(R.id.ll_share);//分享

        //部分字段
        RelativeLayout ll_bjr = helper.getView(R.id.ll_bjr);//报价人
        RelativeLayout ll_dh_tel = helper.getView(R.id.ll_dh_tel);//代花
        ImageView iv_tel = helper.getView(R.id.iv_tel);//电话
        TextView tv_bj_num = helper.getView(R.id.tv_bj_num);//报价人数
        View rl_bj = helper.getView(R.id.rl_bj);//报价布局
        ImageView iv_bj1 = helper.getView(R.id.iv_bj1);
        ImageView iv_bj2 = helper.getView(R.id.iv_bj2);
        ImageView iv_bj3 = helper.getView(R.id.iv_bj3);
        ImageView iv_bj4 = helper.getView(R.id.iv_bj4);
        ImageView iv_bj5 = helper.getView(R.id.iv_bj5);

        //代花人
        ImageView iv_bl_head = helper.getView(R.id.iv_bl_head);//头像
        TextView tv_bl_name = helper.getView(R.id.tv_bl_name);//昵称

        //状态
        llShare.setVisibility(View.GONE);
        // Per-bind defaults: together with the hidden share entry above, the quote-avatar block
        // starts hidden, the badge starts with the shap_yes_type_text_background style in white,
        // and both the message and phone icons start visible. The branches below change only what
        // their state needs.
        rl_bj.setVisibility(View.GONE);
        tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
        tv_bf_status.setTextColor(Color.WHITE);

        iv_hx_message.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);
        // ow_1_state is compared as a string code, and "10" through "70" each have a branch. A
        // value matching none of them changes nothing beyond the defaults above. Code "10" also
        // shows the share entry, and its clicks go to the child-click listener.
        if ("10".equals(item.ow_1_state)) {//已发布
            ll_bjr.setVisibility(View.GONE);//报价人
            ll_dh_tel.setVisibility(View.GONE);//代花
            tv_bf_status.setText("已发布");
            llShare.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_share);


        } else if ("20".equals(item.ow_1_state)) {//已报价
            tv_bf_status.setText("已报价");
            tv_bf_status.setBackgroundResource(R.drawable.offer);

            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.GONE);
            tv_bj_num.setText(item.int_fee);//报价人数
            // Up to five offer avatars are shown, filled in list order, and the list size picks
            // how many of iv_bj1 to iv_bj5 stay visible. For example, 3 urls show iv_bj1 to iv_bj3
            // and hide the other two, while 7 urls take the last branch and show only the first
            // five. An empty list hides the whole rl_bj block.
            if (item.int_fee_img.size() > 0) {
                rl_bj.setVisibility(View.VISIBLE);
                if (item.int_fee_img.size() == 1) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.GONE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj1);

                } else if (item.int_fee_img.size() == 2) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj1);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj2);
                } else if (item.int_fee_img.size() == 3) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj1);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj2);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj3);
                } else if (item.int_fee_img.size() == 4) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj1);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj2);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj3);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(3)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj4);

                } else if (item.int_fee_img.size() >= 5) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.VISIBLE);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj1);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj2);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj3);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(3)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj4);
                    Glide.with(ivDoctorHead).load(item.int_fee_img.get(4)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bj5);
                }

            } else {
                rl_bj.setVisibility(View.GONE);
            }

        } else if ("30".equals(item.ow_1_state) || "70".equals(item.ow_1_state)) {//办理中，70为已退款
            // Codes 30 and 70 share this layout, which shows the handler's avatar and nickname
            // from fee_pic_wx and fee_nickName. Code 70 only swaps the label text and keeps the
            // in_process background.
            tv_bf_status.setText("办理中");
            tv_bf_status.setBackgroundResource(R.drawable.in_process);
            if ("70".equals(item.ow_1_state)) {
                tv_bf_status.setText("已退款");

            }
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            Glide.with(iv_bl_head).load(item.fee_pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);


            // The phone and message child clicks are registered only for states 30, 50 and 70.
            helper.addOnClickListener(R.id.ll_dh_tel);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);


        } else if ("40".equals(item.ow_1_state)) {//已完成
            // Completed (40) and cancelled (60) rows use the same gray text on the complete
            // background and hide both icons, while still showing who handled the need.
            tv_bf_status.setText("已完成");
            tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);

            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head).load(item.fee_pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
        } else if ("50".equals(item.ow_1_state)) {//退款中
            // Code 50 keeps the default badge background from the reset above, unlike 30 and 70,
            // which switch to in_process.
            tv_bf_status.setText("退款中");
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            Glide.with(iv_bl_head).load(item.fee_pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
            helper.addOnClickListener(R.id.ll_dh_tel);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);

        } else if ("60".equals(item.ow_1_state)) {//已取消
            tv_bf_status.setText("已取消");
            tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head).load(item.fee_pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv_bl_head);
            tv_bl_name.setText(item.fee_nickName);
        }


        // class_name_state is turned into a small code only to group six labels into three badge
        // styles. Codes 0 and 1 (refunding, appealing) take the default style, 2 and 3 (failed)
        // take shape_btn_red, and 4 and 5 (succeeded) take in_process. Any other label keeps -1
        // and falls to the default case, so the background and text color from the ow_1_state
        // branch remain. Example: "退款失败" gives 3 and a red badge.
        String class_name_state = item.class_name_state;
        int value = -1;
        switch (class_name_state) {
            case "申诉中":
                value = 1;
                break;
            case "申诉成功":
                value = 5;
                break;
            case "申诉失败":
                value = 2;
                break;
            case "退款成功":
                value = 4;
                break;
            case "退款失败":
                value = 3;
                break;
            case "退款中":
                value = 0;
                break;

        }
        switch (value) {
            case 1:
            case 0:
                //申诉中
                //退款中
                tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 2:
            case 3:
                //申诉失败
                //退款失败
                tv_bf_status.setBackgroundResource(R.drawable.shape_btn_red);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 4:
            case 5:
                //退款成功
                //申诉成功
                tv_bf_status.setBackgroundResource(R.drawable.in_process);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            default:
                break;
        }
        // This replaces the label written in every ow_1_state branch, so the badge text is always
        // class_name_state. Those branches still decide the other widgets, and the badge style
        // when the label is not one of the six above.
        tv_bf_status.setText(item.class_name_state);


        // Runs last, so it overrides the icon visibility chosen per state. For example, a state 30
        // row whose fee_user_id equals user_id hides both icons, even though their child clicks
        // were registered above.
        if (item.fee_user_id.equals(item.user_id)) {//报价人 id 与 user_id 相同时隐藏消息和电话
            iv_hx_message.setVisibility(View.GONE);
            iv_tel.setVisibility(View.GONE);
        }
    }
}
