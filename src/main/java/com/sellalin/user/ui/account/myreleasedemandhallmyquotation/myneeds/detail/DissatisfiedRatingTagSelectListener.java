/*
 * Keeps the activity's selectedRatings in step with the tags picked after a one-star click,
 * turning the selected positions into their labels.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class DissatisfiedRatingTagSelectListener implements TagFlowLayout.OnSelectListener {

    final DissatisfiedRatingListener listener;

    DissatisfiedRatingTagSelectListener(DissatisfiedRatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Each call rebuilds the whole selection from the position set, so an empty set leaves
        // selectedRatings empty. For example, positions {0, 3} add the first and fourth entries of
        // serviceRatings.
        List<Integer> list = new ArrayList<>(selectPosSet);
        this.listener.activity.selectedRatings.clear();
        for (int i = 0; i < list.size(); i++) {
            this.listener.activity.selectedRatings.add(this.listener.activity.serviceRatings.get(list.get(i)));
        }
    }

}
