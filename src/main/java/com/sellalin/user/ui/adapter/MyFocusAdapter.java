/*
 * Shows each follower as a row with an avatar and a name; the picture is loaded with Picasso when
 * an address is present, and otherwise a gender-specific default drawable is used.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.MyFlowerListBean;

import java.util.List;

public class MyFocusAdapter extends BaseQuickAdapter<MyFlowerListBean, BaseViewHolder> {
    public MyFocusAdapter(int layoutResId, List<MyFlowerListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyFlowerListBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        if(!TextUtils.isEmpty(item.followerHeadpic)){
            Picasso.with(mContext)
                    .load(item.followerHeadpic)
                    .into(ivHead);
        }else{
            // Gender 1 picks the male default, and any other value, including 0, picks the female
            // one. A fixed non-empty path is requested so that Picasso shows the placeholder while
            // the request runs, where an empty path would be rejected.
            if(item.followerGender == 1){
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_man)
                        .into(ivHead);
            }else{
                Picasso.with(mContext)
                        .load("1")
                        .placeholder(R.drawable.icon_default_woman)
                        .into(ivHead);
            }
        }
        TextView tvName = helper.getView(R.id.tv_doctor_name);
        tvName.setText(item.followerName);
    }
}
