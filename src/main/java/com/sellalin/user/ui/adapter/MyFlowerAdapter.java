/*
 * Binds follower rows with the follower's name and avatar. The avatar loads from its URL when one
 * is present, and otherwise from a default image chosen by gender.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.MyFlowerListBean;

import java.util.List;

public class MyFlowerAdapter extends BaseQuickAdapter<MyFlowerListBean, BaseViewHolder> {

    public MyFlowerAdapter(int layoutResId, @Nullable List<MyFlowerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFlowerListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        if(!TextUtils.isEmpty(item.followerHeadpic)){
            Picasso.with(mContext).load(item.followerHeadpic).into(ivHead);
        }else {
            // 头像性别确认 只有男 女没有其它
            if (item.followerGender == 1) {
                // With no URL, the default drawable is set as the placeholder of a request for the
                // path "1", and Picasso shows it while that request is pending; any gender other
                // than 1 takes the woman drawable.
                Picasso.with(mContext).load("1").placeholder(R.drawable.icon_default_man).into(ivHead);
            } else {
                Picasso.with(mContext).load("1").placeholder(R.drawable.icon_default_woman).into(ivHead);
            }
        }
        TextView tv_doctor_name = helper.getView(R.id.tv_doctor_name);
        tv_doctor_name.setText(item.followerName);
    }
}
