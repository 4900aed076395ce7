/*
 * Binds conversation rows: the avatar, the nickname, the latest message text (placed in
 * tvHospital), the time, an unread badge and an exclusive-doctor mark.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNotification = helper.getView(R.id.tv_notification);
        ImageView ivExclusive = helper.getView(R.id.iv_exclusive);
        // Without a doctoridurl, the avatar falls back to a bundled drawable: gender 1 gets the
        // man image, and every other value, 0 included, gets the woman image.
        if (!TextUtils.isEmpty(item.doctoridurl)) {
            Glide.with(mContext).load(item.doctoridurl).into(ivHead);
        } else {
            if (item.gender == 1) {
                Glide.with(mContext).load(R.drawable.icon_default_man).into(ivHead);
            } else {
                Glide.with(mContext).load(R.drawable.icon_default_woman).into(ivHead);
            }
        }
        // delflag 2 replaces the nickname with fixed "account deregistered" text; any other value
        // shows doctoridnickname.
        if (item.delflag == 2) {
            tvDoctorName.setText("用户已注销");
        } else {
            tvDoctorName.setText(item.doctoridnickname);
        }
        tvHospital.setText(item.msg);
        tvTime.setText(item.dateTime);
        if (item.unread == 0) {
            tvNotification.setVisibility(View.GONE);
        } else {
            tvNotification.setVisibility(View.VISIBLE);
            // A zero count hides the badge, and any other value, even a negative one, shows it.
            // Concatenating "" passes the count as text, because an int given to setText would be
            // taken as a string resource id.
            tvNotification.setText(item.unread + "");
        }
        if(item.isExclusiveDoctor){
            ivExclusive.setVisibility(View.VISIBLE);
        }else {
            ivExclusive.setVisibility(View.GONE);
        }
    }
}
