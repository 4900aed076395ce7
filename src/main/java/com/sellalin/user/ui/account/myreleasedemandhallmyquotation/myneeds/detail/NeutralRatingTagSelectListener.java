/*
 * Rebuilds the activity's selectedRatings from the positions chosen in the tag layout after a
 * three-star click.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class NeutralRatingTagSelectListener implements TagFlowLayout.OnSelectListener {

    final NeutralRatingListener listener;

    NeutralRatingTagSelectListener(NeutralRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> list = new ArrayList<>(selectPosSet);
        // A new list object replaces selectedRatings on each change, so any code that still holds
        // the earlier list does not see this selection.
        this.listener.activity.selectedRatings = new ArrayList<>();
        this.listener.activity.selectedRatings.clear();
        for (int i = 0; i < list.size(); i++) {
            // Positions index serviceRatings as it was filled by NeutralRatingListener; for
            // example, {1, 2} adds the second and third labels.
            this.listener.activity.selectedRatings.add(this.listener.activity.serviceRatings.get(list.get(i)));
        }
    }

}
