/*
 * Rebuilds the activity's selectedTags from the layout's selected positions on each selection
 * change, mapping every position to its label in tagList.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class HighRatingTagSelectListener implements TagFlowLayout.OnSelectListener {
    final HighRatingClickListener clickListener;

    HighRatingTagSelectListener(HighRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> pos = new ArrayList<>(selectPosSet);
        // A new list replaces selectedTags on each call, so a reference held to the previous list
        // keeps the old selection.
        clickListener.detailActivity.selectedTags = new ArrayList<>();
        clickListener.detailActivity.selectedTags.clear();
        for (int i = 0; i < pos.size(); i++) {
            // Positions index tagList as it is now; {0, 7} yields the first and last of the eight
            // labels.
            clickListener.detailActivity.selectedTags.add(clickListener.detailActivity.tagList.get(pos.get(i)));
        }
        clickListener.detailActivity.selectedTags.toString();
    }
}
