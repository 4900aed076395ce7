/*
 * Shows three side-by-side scroll wheels inside a WheelPicker dialog, each filled from one of the
 * three string lists passed to the constructor. Callers set starting indices and optional
 * prefix/suffix labels first, and makeCenterView then reads those fields to build the row and seed
 * each wheel. Each wheel's select listener writes its index back into the matching selected*Index
 * field, so the getters and onSubmit see the latest scroll position. Scroll changes go to
 * OnWheelListener as they happen, and onSubmit hands all three indices to OnPickListener in one
 * call.
 */
package com.sellalin.user.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DoubleNewPicker extends WheelPicker {

    /**
     * Item lists for the three wheels. The constructor replaces these empty defaults with the
     * caller's list references, so those lists must be non-null before setSelectedIndex, the
     * getters or makeCenterView call size() on them.
     */
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private List<String> secondNewData = new ArrayList<>();
    /**
     * Current index per wheel, 0 by default. setSelectedIndex seeds these, and the wheel listeners
     * in makeCenterView overwrite them on every scroll.
     */
    private int selectedFirstIndex = 0;
    private int selectedSecondIndex = 0;
    private int selectedSecondNewIndex = 0;
    /**
     * Optional text shown before (prefix) and after (suffix) each wheel. TextUtils.isEmpty treats
     * null and zero-length alike, so either one means no label view is added.
     */
    private CharSequence firstPrefixLabel;
    private CharSequence firstSuffixLabel;
    private CharSequence secondPrefixLabel;
    private CharSequence secondSuffixLabel;
    private CharSequence secondPrefixLabelNew;
    private CharSequence secondSuffixLabelNew;
    /**
     * Both listeners may stay null, because every place that calls them checks for null first.
     */
    private OnWheelListener onWheelListener;
    private OnPickListener onPickListener;

    public DoubleNewPicker(Activity activity, List<String> first, List<String> second, List<String> threeNew) {
        super(activity);
        this.firstData = first;
        this.secondData = second;
        this.secondNewData = threeNew;
    }

    /**
     * Each index is kept only if it lies inside its own list. An out-of-range value leaves the
     * previous index in place rather than clamping it: for example, firstIndex 5 on a 3-item list
     * keeps 0. Call this before makeCenterView, because the wheels read these fields only when
     * they are built.
     */
    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        if (firstIndex >= 0 && firstIndex < firstData.size()) {
            this.selectedFirstIndex = firstIndex;
        }
        if (secondIndex >= 0 && secondIndex < secondData.size()) {
            this.selectedSecondIndex = secondIndex;
        }
        if (thirdIndex >= 0 && thirdIndex < secondNewData.size()) {
            this.selectedSecondNewIndex = thirdIndex;
        }
    }

    /**
     * Labels are read only in makeCenterView, so set them before the view is built.
     */
    public void setFirstLabel(CharSequence firstPrefixLabel, CharSequence firstSuffixLabel) {
        this.firstPrefixLabel = firstPrefixLabel;
        this.firstSuffixLabel = firstSuffixLabel;
    }

    public void setSecondLabel(CharSequence secondPrefixLabel, CharSequence secondSuffixLabel) {
        this.secondPrefixLabel = secondPrefixLabel;
        this.secondSuffixLabel = secondSuffixLabel;
    }

    /**
     * Returns the text at the third wheel's current index, not the index itself. It uses the same
     * size check as the other getters.
     */
    public String getSelectedSecondNewIndex() {
        if (secondNewData.size() > selectedSecondNewIndex) {
            return secondNewData.get(selectedSecondNewIndex);
        } else {
            return "";
        }
    }

    public void setThreeLabel(CharSequence secondPrefixLabelNew, CharSequence secondSuffixLabelNew) {
        this.secondPrefixLabelNew = secondPrefixLabelNew;
        this.secondSuffixLabelNew = secondSuffixLabelNew;
    }

    /**
     * 获取选中的第一个的item
     *
     * @return 第一个item
     */
    public String getSelectedFirstItem() {
        // The size check covers an empty list: index 0 with size 0 fails the test, so the method
        // returns an empty string instead of throwing.
        if (firstData.size() > selectedFirstIndex) {
            return firstData.get(selectedFirstIndex);
        } else {
            return "";
        }
    }

    /**
     * 获取选中的第二个的item
     *
     * @return 第二个item
     */
    public String getSelectedSecondItem() {
        if (secondData.size() > selectedSecondIndex) {
            return secondData.get(selectedSecondIndex);
        } else {
            return "";
        }
    }

    @Override
    protected View makeCenterView() {
        // Builds one horizontal row, in first, second, third order. For each wheel it adds an
        // optional prefix label, then the wheel, then an optional suffix label.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        if (!TextUtils.isEmpty(firstPrefixLabel)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(firstPrefixLabel);
            layout.addView(prefix);
        }

        final WheelView firstWv = createWheelView();
        // Width 0 with weight 1.0 makes the three wheels split the space left after the
        // wrap-content labels equally. For example, 300px remaining gives each wheel 100px.
        firstWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(firstWv);

        if (!TextUtils.isEmpty(firstSuffixLabel)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(firstSuffixLabel);
            layout.addView(suffix);
        }

        if (!TextUtils.isEmpty(secondPrefixLabel)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(secondPrefixLabel);
            layout.addView(prefix);
        }

        final WheelView secondWv = createWheelView();
        secondWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(secondWv);

        if (!TextUtils.isEmpty(secondSuffixLabel)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(secondSuffixLabel);
            layout.addView(suffix);
        }

        if (!TextUtils.isEmpty(secondPrefixLabelNew)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(secondPrefixLabelNew);
            layout.addView(prefix);
        }

        final WheelView secondNewWv = createWheelView();
        secondNewWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(secondNewWv);

        if (!TextUtils.isEmpty(secondSuffixLabelNew)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(secondSuffixLabelNew);
            layout.addView(suffix);
        }

        // Seeds the wheel with its list and with the index chosen through setSelectedIndex, so
        // that call must come earlier.
        firstWv.setItems(firstData, selectedFirstIndex);
        firstWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // Stores the index first, so the callback and any later getter or onSubmit read
                // the new position. With no listener set, the index is still updated.
                selectedFirstIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onFirstWheeled(selectedFirstIndex, firstData.get(selectedFirstIndex));
                }
            }
        });

        secondWv.setItems(secondData, selectedSecondIndex);
        secondWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                selectedSecondIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeled(selectedSecondIndex, secondData.get(selectedSecondIndex));
                }
            }
        });

        secondNewWv.setItems(secondNewData, selectedSecondNewIndex);
        secondNewWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                selectedSecondNewIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeledNew(selectedSecondNewIndex, secondNewData.get(selectedSecondNewIndex));
                }
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // Reports indices only. Callers turn them back into text through their own lists or
        // through the getters.
        if (null != onPickListener) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex,selectedSecondNewIndex);
        }
    }

    /**
     * 监听选项中回调接口
     *
     * @param onWheelListener 监听接口
     */
    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * Receives live scroll changes, each with the wheel's new index and the item text at that
     * index.
     */
    public interface OnWheelListener {
        /**
         * 监听选项中的第一个
         *
         * @param index 第一个选中的下标
         * @param item  第一个选中的文本
         */
        void onFirstWheeled(int index, String item);

        /**
         * 监听选项中的第二个
         *
         * @param index 第二个选中的下标
         * @param item  第二个选中的文本
         */
        void onSecondWheeled(int index, String item);


        /**
         * Called when the third wheel's selection changes.
         */
        void onSecondWheeledNew(int index, String item);
    }


    /**
     * 提交选项中回调接口
     */
    public interface OnPickListener {
        /**
         * 提交选项中三个各自的下标
         *
         * @param index1 第一个下标
         * @param index2 第二个下标
         * @param index3 第三个下标
         */
        void onPicked(int index1, int index2,int index3);
    }

}
