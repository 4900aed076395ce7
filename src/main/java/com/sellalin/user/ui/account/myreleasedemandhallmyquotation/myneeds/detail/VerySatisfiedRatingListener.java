/*
 * Handles a click that picks a five-star rating on MyNeedsDetailActivity. It lights all five
 * stars, shows the hint, clears selectedRatings and refills the shared serviceRatings list with
 * the positive tag labels. It then puts a VerySatisfiedRatingTagSelectListener and a
 * VerySatisfiedRatingTagAdapter on the tag layout and stores ratingType "5". The helpers read the
 * activity, inflater and tag layout through this listener's fields, so they share its state.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

class VerySatisfiedRatingListener implements View.OnClickListener {

    final MyNeedsDetailActivity activity;
    final ImageView star1;
    final ImageView star2;
    final ImageView star3;
    final ImageView star4;
    final ImageView star5;
    final TextView hintText;
    final TagFlowLayout tagLayout;
    final LayoutInflater inflater;

    VerySatisfiedRatingListener(MyNeedsDetailActivity activity, ImageView star1, ImageView star2, ImageView star3,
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
        star2.setImageResource(R.drawable.icon_pj_xz);
        star3.setImageResource(R.drawable.icon_pj_xz);
        star4.setImageResource(R.drawable.icon_pj_xz);
        // All five stars get icon_pj_xz and none get icon_pj_hs, so the row is full, matching
        // ratingType "5".
        star5.setImageResource(R.drawable.icon_pj_xz);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText("非常满意，无可挑剔");
        // Clearing before the labels are swapped keeps labels picked under a lower star level from
        // being submitted with this one.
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
        //添加事件，这个选择的事件
        tagLayout.setOnSelectListener(new VerySatisfiedRatingTagSelectListener(this));
        // The adapter is built on the list filled just above and replaces activity.tagAdapter from
        // any earlier star click.
        tagLayout.setAdapter(activity.tagAdapter = new VerySatisfiedRatingTagAdapter(this, activity.serviceRatings));
        activity.ratingType = "5";
    }

}
