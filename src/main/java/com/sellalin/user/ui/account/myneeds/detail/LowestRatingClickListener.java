/*
 * Applies a one-star rating. It fills only the first star, greys the other four and shows the
 * negative summary label, then replaces the shared tag list with eight complaint tags. It then
 * installs a fresh select listener and adapter and records rating type "1". The adapter and select
 * listener keep this object to reach the inflater, the tag layout and the activity.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class LowestRatingClickListener implements View.OnClickListener {
    final MyNeedsDetailActivity detailActivity;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final TextView tvBip;
    final TagFlowLayout tagFlowLayout;
    /**
     * Read by LowestRatingTagAdapter to inflate each tag view.
     */
    final LayoutInflater inflater;

    LowestRatingClickListener(MyNeedsDetailActivity detailActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView tvBip, TagFlowLayout tagFlowLayout, LayoutInflater inflater) {
        this.detailActivity = detailActivity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.tvBip = tvBip;
        this.tagFlowLayout = tagFlowLayout;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View view) {
        star1.setImageResource(R.drawable.icon_pj_xz);
        star2.setImageResource(R.drawable.icon_pj_hs);
        star3.setImageResource(R.drawable.icon_pj_hs);
        star4.setImageResource(R.drawable.icon_pj_hs);
        star5.setImageResource(R.drawable.icon_pj_hs);
        tvBip.setVisibility(View.VISIBLE);
        tvBip.setText("不满意，比较差");
        detailActivity.tagList.clear();
        detailActivity.tagList.add("服务态度恶劣");
        detailActivity.tagList.add("未按时接送");
        detailActivity.tagList.add("乱收费");
        detailActivity.tagList.add("不专业");
        detailActivity.tagList.add("未结束订单已完成");
        detailActivity.tagList.add("不说普通话");
        detailActivity.tagList.add("不友善");
        detailActivity.tagList.add("联系不上");
        // Here the selection is cleared after the list is refilled rather than before; both happen
        // before the new adapter is set, so no stale label survives.
        detailActivity.selectedTags.clear();
        // The adapter wraps the same tagList instance, so another rating click that clears that
        // list changes this adapter's data too.
        tagFlowLayout.setOnSelectListener(new LowestRatingTagSelectListener(this));
        detailActivity.tagAdapter = new LowestRatingTagAdapter(this, detailActivity.tagList);
        tagFlowLayout.setAdapter(detailActivity.tagAdapter);
        detailActivity.ratingType = "1";
    }
}
