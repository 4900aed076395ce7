/*
 * Refills the activity's selectedTags from the layout's selected positions on each selection
 * change, mapping every position to its label in tagList.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class LowestRatingTagSelectListener implements TagFlowLayout.OnSelectListener {
    final LowestRatingClickListener clickListener;

    LowestRatingTagSelectListener(LowestRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> pos = new ArrayList<>(selectPosSet);
        // Clears and refills the existing list rather than replacing it, so anyone holding
        // selectedTags sees the new selection.
        clickListener.detailActivity.selectedTags.clear();
        for (int i = 0; i < pos.size(); i++) {
            clickListener.detailActivity.selectedTags.add(clickListener.detailActivity.tagList.get(pos.get(i)));
        }
    }
}
