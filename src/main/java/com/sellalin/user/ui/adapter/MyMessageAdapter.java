/*
 * Fills one message-list row per conversation with an avatar loaded through Glide, the sender
 * name, the latest message text, the time, an unread badge and an exclusive-doctor mark. Each
 * visibility is set in both branches, so a reused row does not keep the state of an earlier
 * message.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MessageBean;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MyMessageAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView ivHead =  helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNotification = helper.getView(R.id.tv_notification);
        ImageView ivExclusive = helper.getView(R.id.iv_exclusive);
        // Without an address the avatar falls back to a bundled drawable: gender 1 gives the male
        // one, and every other value gives the female one.
        if(!TextUtils.isEmpty(item.doctoridurl))
            Glide.with(mContext).load(item.doctoridurl).into(ivHead);
        else {
            if(item.gender == 1){
                Glide.with(mContext).load(R.drawable.icon_default_man).into(ivHead);
            }else{
                Glide.with(mContext).load(R.drawable.icon_default_woman).into(ivHead);
            }
        }

        // A delflag of 2 replaces the nickname with a fixed label instead of the stored name.
        if(item.delflag == 2){
            tvDoctorName.setText("用户已注销");
        }else{
            tvDoctorName.setText(item.doctoridnickname);
        }

        tvHospital.setText(item.msg);
        tvTime.setText(item.dateTime);
        // Only exactly 0 hides the badge; any other count, negative ones included, is shown as its
        // decimal text, so 5 becomes "5".
        if(item.unread == 0){
            tvNotification.setVisibility(View.GONE);
        }else{
            tvNotification.setVisibility(View.VISIBLE);
            tvNotification.setText(item.unread+"");
        }
        if(item.isExclusiveDoctor){
            ivExclusive.setVisibility(View.VISIBLE);
        }else{
            ivExclusive.setVisibility(View.GONE);
        }
    }
}
