/*
 * Handles a click that picks a one-star rating on MyNeedsDetailActivity. It sets the five star
 * images and the hint text, then refills the activity's shared serviceRatings list with this
 * level's tag labels and clears selectedRatings. It then puts a new
 * DissatisfiedRatingTagSelectListener and DissatisfiedRatingTagAdapter on the tag layout and
 * records ratingType. Both of those objects read the activity, the inflater and the tag layout
 * through this listener's fields.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class DissatisfiedRatingListener implements View.OnClickListener {

    final MyNeedsDetailActivity activity;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final TextView hintText;
    final TagFlowLayout tagLayout;
    final LayoutInflater inflater;

    DissatisfiedRatingListener(MyNeedsDetailActivity activity, ImageView star1, ImageView star2, ImageView star3,
                            ImageView star4, ImageView star5, TextView hintText, TagFlowLayout tagLayout,
                            LayoutInflater inflater) {
        this.activity = activity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.hintText = hintText;
        this.tagLayout = tagLayout;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View v) {
        //点亮选中星级及其之前的星星
        star1.setImageResource(R.drawable.icon_pj_xz);
        // Only star1 gets icon_pj_xz and stars 2 to 5 get icon_pj_hs, so the row shows one star,
        // which matches the ratingType "1" set below.
        star2.setImageResource(R.drawable.icon_pj_hs);
        star3.setImageResource(R.drawable.icon_pj_hs);
        star4.setImageResource(R.drawable.icon_pj_hs);
        star5.setImageResource(R.drawable.icon_pj_hs);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText("不满意，比较差");
        // The list is refilled in place before the adapter is built, because the select listener
        // maps tapped positions back into this same list.
        activity.serviceRatings.clear();
        activity.serviceRatings.add("服务态度恶劣");
        activity.serviceRatings.add("未按时接送");
        activity.serviceRatings.add("乱收费");
        activity.serviceRatings.add("不专业");
        activity.serviceRatings.add("未结束订单已完成");
        activity.serviceRatings.add("不说普通话");
        activity.serviceRatings.add("不友善");
        activity.serviceRatings.add("联系不上");
        // This drops labels that were picked under an earlier star click, since they index a list
        // that has just been replaced.
        activity.selectedRatings.clear();
        //添加事件，这个选择的事件
        tagLayout.setOnSelectListener(new DissatisfiedRatingTagSelectListener(this));
        tagLayout.setAdapter(activity.tagAdapter = new DissatisfiedRatingTagAdapter(this, activity.serviceRatings));
        // The star count is stored as a string; the five listeners use "1" through "5".
        activity.ratingType = "1";
    }

}
