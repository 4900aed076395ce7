/*
 * Rebuilds the activity's selectedRatings from the tag positions chosen after a five-star click,
 * mapping each position to its label in serviceRatings.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class VerySatisfiedRatingTagSelectListener implements TagFlowLayout.OnSelectListener {

    final VerySatisfiedRatingListener listener;

    VerySatisfiedRatingTagSelectListener(VerySatisfiedRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> list = new ArrayList<>(selectPosSet);
        // Each change installs a fresh list as selectedRatings instead of refilling the old
        // object, so earlier references keep the earlier selection.
        this.listener.activity.selectedRatings = new ArrayList<>();
        this.listener.activity.selectedRatings.clear();
        for (int i = 0; i < list.size(); i++) {
            // Positions index the eight labels filled in by VerySatisfiedRatingListener; for
            // example, {0, 4, 5} adds the first, fifth and sixth labels.
            this.listener.activity.selectedRatings.add(this.listener.activity.serviceRatings.get(list.get(i)));
        }
        this.listener.activity.selectedRatings.toString();
    }

}
