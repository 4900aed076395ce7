/*
 * Turns the set of tag positions picked after a four-star click into label strings in the
 * activity's selectedRatings.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class SatisfiedRatingTagSelectListener implements TagFlowLayout.OnSelectListener {

    final SatisfiedRatingListener listener;

    SatisfiedRatingTagSelectListener(SatisfiedRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> list = new ArrayList<>(selectPosSet);
        // Each change swaps in a fresh list for selectedRatings, so a reference taken to the
        // earlier list stays at the old selection.
        this.listener.activity.selectedRatings = new ArrayList<>();
        this.listener.activity.selectedRatings.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each position is looked up in serviceRatings; for example, {0, 7} adds the first and
            // the eighth of the eight labels filled in by SatisfiedRatingListener.
            this.listener.activity.selectedRatings.add(this.listener.activity.serviceRatings.get(list.get(i)));
        }
        this.listener.activity.selectedRatings.toString();
    }

}
