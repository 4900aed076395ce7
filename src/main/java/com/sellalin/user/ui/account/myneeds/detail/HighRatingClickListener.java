/*
 * Applies a four-star rating. It fills four stars, greys the fifth and shows the same summary
 * label as the five-star case, then replaces the shared tag list with the same eight praise tags.
 * It then installs a fresh select listener and adapter and records rating type "4". The adapter
 * and select listener keep this object to reach the inflater, the tag layout and the activity.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class HighRatingClickListener implements View.OnClickListener {
    final MyNeedsDetailActivity detailActivity;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final TextView tvBip;
    final TagFlowLayout tagFlowLayout;
    /**
     * Read by HighRatingTagAdapter to inflate each tag view.
     */
    final LayoutInflater inflater;

    HighRatingClickListener(MyNeedsDetailActivity detailActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView tvBip, TagFlowLayout tagFlowLayout, LayoutInflater inflater) {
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
        star2.setImageResource(R.drawable.icon_pj_xz);
        star3.setImageResource(R.drawable.icon_pj_xz);
        star4.setImageResource(R.drawable.icon_pj_xz);
        star5.setImageResource(R.drawable.icon_pj_hs);
        tvBip.setVisibility(View.VISIBLE);
        tvBip.setText("非常满意，无可挑剔");
        // Old selections refer to the previous list's labels, so they are cleared before tagList
        // is rebuilt.
        detailActivity.selectedTags.clear();
        detailActivity.tagList.clear();
        detailActivity.tagList.add("服务态度很好");
        detailActivity.tagList.add("准时接送");
        detailActivity.tagList.add("收费合理");
        detailActivity.tagList.add("专业");
        detailActivity.tagList.add("幽默风趣");
        detailActivity.tagList.add("礼貌热情");
        detailActivity.tagList.add("热情周到");
        detailActivity.tagList.add("办事高效");
        // The adapter wraps the same tagList instance, so a later rating click that clears that
        // list also changes this adapter's data.
        tagFlowLayout.setOnSelectListener(new HighRatingTagSelectListener(this));
        detailActivity.tagAdapter = new HighRatingTagAdapter(this, detailActivity.tagList);
        tagFlowLayout.setAdapter(detailActivity.tagAdapter);
        detailActivity.ratingType = "4";
    }
}
