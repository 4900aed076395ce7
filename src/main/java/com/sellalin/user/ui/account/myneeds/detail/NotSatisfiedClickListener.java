/*
 * Applies a two-star rating when its view is tapped: it sets the star icons, shows a tip, and
 * replaces the activity's tagList with a fixed set of eight labels shown in the tag layout. Its
 * fields are shared with NotSatisfiedTagAdapter, which inflates tag views with inflater and
 * tagLayout. TagSelectListener also uses this object to write the activity's selectedTagList.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class NotSatisfiedClickListener implements View.OnClickListener {
    final MyNeedsDetailActivity activity;
    final ImageView ivFirstStar;
    final ImageView ivSecondStar;
    final ImageView ivThirdStar;
    final ImageView ivFourthStar;
    final ImageView ivFifthStar;
    final TextView tvTip;
    final TagFlowLayout tagLayout;
    final LayoutInflater inflater;

    NotSatisfiedClickListener(MyNeedsDetailActivity activity, ImageView ivFirstStar,
                              ImageView ivSecondStar, ImageView ivThirdStar,
                              ImageView ivFourthStar, ImageView ivFifthStar,
                              TextView tvTip, TagFlowLayout tagLayout, LayoutInflater inflater) {
        this.activity = activity;
        this.ivFirstStar = ivFirstStar;
        this.ivSecondStar = ivSecondStar;
        this.ivThirdStar = ivThirdStar;
        this.ivFourthStar = ivFourthStar;
        this.ivFifthStar = ivFifthStar;
        this.tvTip = tvTip;
        this.tagLayout = tagLayout;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View v) {
        // The first two stars get icon_pj_xz and the other three get icon_pj_hs, which matches the
        // level "2" stored at the end.
        ivFirstStar.setImageResource(R.drawable.icon_pj_xz);
        ivSecondStar.setImageResource(R.drawable.icon_pj_xz);
        ivThirdStar.setImageResource(R.drawable.icon_pj_hs);
        ivFourthStar.setImageResource(R.drawable.icon_pj_hs);
        ivFifthStar.setImageResource(R.drawable.icon_pj_hs);
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText("不满意，比较差");
        // Clears selections from a previous rating first, because TagSelectListener looks up
        // labels by position in tagList, and the old positions no longer apply.
        activity.selectedTagList.clear();
        activity.tagList.clear();
        activity.tagList.add("服务态度恶劣");
        activity.tagList.add("未按时接送");
        activity.tagList.add("乱收费");
        activity.tagList.add("不专业");
        activity.tagList.add("未结束订单已完成");
        activity.tagList.add("不说普通话");
        activity.tagList.add("不友善");
        activity.tagList.add("联系不上");
        tagLayout.setOnSelectListener(new TagSelectListener(this));//多选监听
        // The adapter receives tagList itself, so its positions are the same indexes that
        // TagSelectListener reads back.
        activity.tagAdapter = new NotSatisfiedTagAdapter(this, activity.tagList);
        tagLayout.setAdapter(activity.tagAdapter);
        activity.evaluateLevel ="2";
    }
}
