/*
 * Rebuilds the activity's selectedTagList on each selection change from the set of selected
 * positions, mapping each position to its label in tagList. For example, positions 0 and 2 yield
 * the first and third labels, and deselecting everything leaves an empty list.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class TagSelectListener implements TagFlowLayout.OnSelectListener {
    final NotSatisfiedClickListener clickListener;

    TagSelectListener(NotSatisfiedClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> list = new ArrayList<>(selectPosSet);
        clickListener.activity.selectedTagList = new ArrayList<>();
        clickListener.activity.selectedTagList.clear();
        for (int i = 0; i < list.size(); i++) {
            clickListener.activity.selectedTagList.add(clickListener.activity.tagList.get(list.get(i)));
        }
    }
}
