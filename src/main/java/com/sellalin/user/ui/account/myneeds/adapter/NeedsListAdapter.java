/*
 * Binds one MyNeedsBean to each row of a BaseQuickAdapter list. Each bind builds a nested vertical
 * list from item.mFbList, and tapping any of its rows opens MyNeedsDetailActivity with the outer
 * item's id. It then fills a header from the shared Const avatar and name, resets the status label
 * and contact bar, and branches on the string ow_1_state ("10", "20", "30", "40" or "70"). That
 * branch chooses the status background, the quoter strip of up to five avatars, or the contact bar
 * with the receiver's avatar and name. The status text is written last from class_name_state, and
 * phone and message taps go to the adapter's item-child click listener.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.common.Const;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

/**
 * Several views looked up in convert are used on every bind whatever the state, so the row layout
 * passed in must contain them.
 */
public class NeedsListAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {

    public NeedsListAdapter(int layoutResId, List<MyNeedsBean> data) {
        super(layoutResId, data);
    }

    /**
     * item is final because the nested list's click listener captures it, so a later tap reads the
     * id of the bean bound in this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyNeedsBean item) {

        RecyclerView rcFbList = helper.getView(R.id.rc_fb_list);
        // A fresh FbListAdapter is made on each bind, so a recycled row never keeps the nested
        // adapter or listener from the item it showed before.
        final FbListAdapter adapter = new FbListAdapter(R.layout.item_fb_list, item.mFbList);
        rcFbList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, drags over the inner list scroll the outer list. Fixed size
        // tells RecyclerView that adapter changes don't alter the inner list's own size.
        rcFbList.setNestedScrollingEnabled(false);
        rcFbList.setHasFixedSize(true);
        ImageView ivDoctorHead = helper.getView(R.id.iv_doctor_head);
        TextView tvDocName = helper.getView(R.id.tv_doc_name);
        // Header avatar and name come from Const rather than from item, so every row shows the
        // same ones. Radius 8 matches every other avatar load in this method.
        Glide.with(ivDoctorHead)
                .load(Const.PATIENT_AVATAR)
                .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                .into(ivDoctorHead);
        tvDocName.setText(Const.PATIENT_NAME);
        // The tapped inner position is ignored, so all inner rows of one need open the detail
        // screen for the same outer id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The need's id is passed to the detail screen under the extra key "id".
                intent.putExtra("id",item.id);
                intent.setClass(mContext, MyNeedsDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        rcFbList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TextView tvBfRemark = helper.getView(R.id.tv_bf_remark);
        // The remark line shows the item's class_name_type text.
        tvBfRemark.setText(item.class_name_type);
        TextView tvBfStatus = helper.getView(R.id.tv_bf_status);
        RelativeLayout llBjr = helper.getView(R.id.ll_bjr);
        RelativeLayout llDhTel = helper.getView(R.id.ll_dh_tel);
        ImageView ivTel = helper.getView(R.id.iv_tel);
        TextView tvBjNum = helper.getView(R.id.tv_bj_num);
        View rlBj = helper.getView(R.id.rl_bj);
        ImageView ivHxMessage = helper.getView(R.id.iv_hx_message);
        ImageView ivBj1 = helper.getView(R.id.iv_bj1);
        ImageView ivBj2 = helper.getView(R.id.iv_bj2);
        ImageView ivBj3 = helper.getView(R.id.iv_bj3);
        ImageView ivBj4 = helper.getView(R.id.iv_bj4);
        ImageView ivBj5 = helper.getView(R.id.iv_bj5);
        ImageView ivBlHead = helper.getView(R.id.iv_bl_head);
        TextView tvBlName = helper.getView(R.id.tv_bl_name);


        // Hidden before the state checks, so a reused row with a state that matches no branch does
        // not keep the contact bar or the quoters' avatars from an earlier item.
        llDhTel.setVisibility(View.GONE);
        rlBj.setVisibility(View.GONE);
        // The status label gets back item_publish_list.xml's colour and no background, so a reused
        // row starts from them whatever the earlier item's state was.
        tvBfStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0fb884));
        tvBfStatus.setBackground(null);
        // The constant is compared first, so a null ow_1_state matches no branch without throwing,
        // and the row keeps the reset state set just above.
        if ("10".equals(item.ow_1_state)) {
            // 待审核状态
            // 是否发布 0否 1是
            if (item.new_is_show == 0) {
                llBjr.setVisibility(View.GONE);
                llDhTel.setVisibility(View.GONE);
                tvBfStatus.setText("审核中");
            } else {
                llBjr.setVisibility(View.GONE);
                llDhTel.setVisibility(View.GONE);
                tvBfStatus.setText("已发布");
            }
        } else if ("20".equals(item.ow_1_state)) {
            // 已报价
            tvBfStatus.setText("已报价");
            // In the quoted state the quoter count row is shown and the contact bar stays hidden.
            tvBfStatus.setBackgroundResource(R.drawable.offer);
            llBjr.setVisibility(View.VISIBLE);
            llDhTel.setVisibility(View.GONE);
            // int_fee is joined with "人" as text, so int_fee 3 gives "3人".
            tvBjNum.setText(item.int_fee + "人"); // 报价人数
            // The size of int_fee_img decides how many of the five slots show: the first min(size,
            // 5) slots are loaded and the rest are hidden. For example, 3 URLs fill slots 1 to 3
            // and hide 4 and 5, while 7 URLs fill all five and leave the last two unused.
            if (item.int_fee_img.size() > 0) {
                // 报价人头像
                rlBj.setVisibility(View.VISIBLE);
                if (item.int_fee_img.size() == 1) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.GONE);
                    ivBj3.setVisibility(View.GONE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    // These loads use ivDoctorHead as the Glide lifecycle anchor but place each
                    // image into its quoter slot.
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj1);
                } else if(item.int_fee_img.size() == 2){
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.GONE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj2);
                }else if(item.int_fee_img.size() == 3){
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj3);
                }else if(item.int_fee_img.size() == 4){
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.VISIBLE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj3);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(3))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj4);
                }else if(item.int_fee_img.size() >= 5){
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.VISIBLE);
                    ivBj5.setVisibility(View.VISIBLE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj3);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(3))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj4);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(4))
                            .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                            .into(ivBj5);
                }
            } else {
                rlBj.setVisibility(View.GONE);
            }
        } else if ("30".equals(item.ow_1_state)) {
            // 办理中
            tvBfStatus.setText("办理中");
            // In progress: the contact bar shows the phone and message icons together with the
            // receiver's avatar (fee_pic_wx) and nickname.
            tvBfStatus.setBackgroundResource(R.drawable.in_process);
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            ivHxMessage.setVisibility(View.VISIBLE);
            Glide.with(ivBlHead)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.fee_nickName); // 接单人名称
            // Registering these ids as child views sends their taps to the adapter's item-child
            // click listener with this row's position, instead of to the row's own click.
            helper.addOnClickListener(R.id.iv_tel); // 电话
            helper.addOnClickListener(R.id.iv_hx_message); // 即时通讯
        } else if ("40".equals(item.ow_1_state)) {
            // 已完成
            tvBfStatus.setText("已完成");
            // Only this state changes the text colour. Each bind restores the layout colour
            // before the state checks.
            tvBfStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            // Completed: the contact bar still shows the receiver's avatar and name, but both
            // action icons are hidden.
            tvBfStatus.setBackgroundResource(R.drawable.complete);
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.GONE);
            ivHxMessage.setVisibility(View.GONE);
            Glide.with(ivBlHead)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.fee_nickName); // 接单人名称
            helper.addOnClickListener(R.id.iv_tel); // 电话
            helper.addOnClickListener(R.id.iv_hx_message); // 即时通讯
        } else if ("70".equals(item.ow_1_state)) {
            // 退款中
            tvBfStatus.setText("退款中");
            // Refunding: the contact bar matches the in-progress state, but no background drawable
            // is set, so the label keeps the null background from the reset.
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            ivHxMessage.setVisibility(View.VISIBLE);
            Glide.with(ivBlHead)
                    .load(item.fee_pic_wx)
                    .apply(bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.fee_nickName); // 接单人名称
            helper.addOnClickListener(R.id.iv_tel); // 电话
            helper.addOnClickListener(R.id.iv_hx_message); // 即时通讯
        }
        // This runs after every branch, so the visible label text is always class_name_state. The
        // branch texts above are replaced, while the colour and background they set remain.
        tvBfStatus.setText(item.class_name_state);
    }
}
