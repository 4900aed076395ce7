/*
 * Handles a click that picks a four-star rating on MyNeedsDetailActivity. It sets four stars and
 * the hint text, clears selectedRatings and refills the shared serviceRatings list with the
 * positive tag labels. It then installs a SatisfiedRatingTagSelectListener and a
 * SatisfiedRatingTagAdapter, which both read the activity, inflater and tag layout from this
 * listener, and it stores ratingType "4".
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class SatisfiedRatingListener implements View.OnClickListener {

    final MyNeedsDetailActivity activity;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final TextView hintText;
    final TagFlowLayout tagLayout;
    final LayoutInflater inflater;

    SatisfiedRatingListener(MyNeedsDetailActivity activity, ImageView star1, ImageView star2, ImageView star3,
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
        star1.setImageResource(R.drawable.icon_pj_xz);
        star2.setImageResource(R.drawable.icon_pj_xz);
        star3.setImageResource(R.drawable.icon_pj_xz);
        star4.setImageResource(R.drawable.icon_pj_xz);
        // Only star5 keeps icon_pj_hs; stars 1 to 4 get icon_pj_xz, matching the four-star
        // ratingType.
        star5.setImageResource(R.drawable.icon_pj_hs);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText("非常满意，无可挑剔");
        // The selection is cleared before the labels are swapped, so positions chosen under
        // another star level are not carried over to these labels.
        activity.selectedRatings.clear();
        activity.serviceRatings.clear();
        activity.serviceRatings.add("服务态度很好");
        activity.serviceRatings.add("准时接送");
        activity.serviceRatings.add("收费合理");
        activity.serviceRatings.add("专业");
        activity.serviceRatings.add("幽默风趣");
        activity.serviceRatings.add("礼貌热情");
        activity.serviceRatings.add("热情周到");
        activity.serviceRatings.add("办事高效");
        tagLayout.setOnSelectListener(new SatisfiedRatingTagSelectListener(this));
        // The adapter is built on the refilled list and stored in activity.tagAdapter, replacing
        // any adapter from a previous star click.
        tagLayout.setAdapter(activity.tagAdapter = new SatisfiedRatingTagAdapter(this, activity.serviceRatings));
        activity.ratingType = "4";
    }

}
