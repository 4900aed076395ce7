/*
 * Shows a five-column wheel picker in which each column is a list of strings with its own selected
 * index and optional prefix and suffix labels. The caller passes the five lists to the constructor
 * and may set starting indices and labels beforehand, since makeCenterView reads these fields only
 * when it creates the wheels. Scrolling a wheel writes that column's index field and, if a wheel
 * listener is set, forwards the index and item to it. On confirm, onSubmit hands all five indices
 * to the pick listener, and the getSelected...Item methods turn the current indices back into
 * strings.
 */
package com.sellalin.user.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义多列picker（五列）
 */
public class DoubleFourPicker extends WheelPicker {
    /**
     * Items for the five columns from left to right are firstData, secondData, secondNewData,
     * secondFourData and secondFiveData; these empty lists are replaced by the constructor's
     * arguments.
     */
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private List<String> secondNewData = new ArrayList<>();
    private List<String> secondFourData = new ArrayList<>();
    private List<String> secondFiveData = new ArrayList<>();
    /**
     * Prefix and suffix labels per column, set by setFirstLabel through setFiveLabel; a null or
     * empty label adds no view beside its wheel.
     */
    private CharSequence firstPrefixLabel;
    private CharSequence firstSuffixLabel;
    private CharSequence secondPrefixLabel;
    private CharSequence secondPrefixLabelNew;
    private CharSequence secondPrefixLabelFour;
    private CharSequence secondPrefixLabelFive;
    private CharSequence secondSuffixLabel;
    private CharSequence secondSuffixLabelNew;
    private CharSequence secondSuffixLabelFour;
    private CharSequence secondSuffixLabelFive;
    /**
     * Current index of each column, starting at 0; setSelectedIndex and wheel scrolling write
     * them, while the item getters and onSubmit read them.
     */
    private int selectedFirstIndex = 0;
    private int selectedSecondIndex = 0;
    private int selectedSecondNewIndex = 0;
    private int selectedSecondFourIndex = 0;
    private int selectedSecondFiveIndex = 0;
    /**
     * Either listener may stay null: every call on them is guarded, so without them scrolling only
     * updates the indices and confirming does nothing.
     */
    private OnWheelListener onWheelListener;
    private OnPickListener onPickListener;

    /**
     * The lists are kept by reference, not copied, so later changes the caller makes to them are
     * seen by the getters and by wheels built afterwards.
     */
    public DoubleFourPicker(Activity activity, List<String> firstData, List<String> secondData, List<String> secondNewData, List<String> secondFourData, List<String> secondFiveData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
        this.secondNewData = secondNewData;
        this.secondFourData = secondFourData;
        this.secondFiveData = secondFiveData;
    }

    /**
     * 设置选中的下标
     *
     * @param selectedFirstIndex      第一列的下标,第一个要选中的item
     * @param selectedSecondIndex     第二列的下标,第二个要选中的item
     * @param selectedSecondNewIndex  第三列的下标,第三个要选中的item
     * @param selectedSecondFourIndex 第四列的下标,第四个要选中的item
     * @param selectedSecondFiveIndex 第五列的下标,第五个要选中的item
     */
    public void setSelectedIndex(int selectedFirstIndex, int selectedSecondIndex, int selectedSecondNewIndex,int selectedSecondFourIndex,int selectedSecondFiveIndex) {
        // Each index is stored only when it lies within its own list, otherwise the previous value
        // stays, so 5 against a three-item list leaves that column where it was. The values reach
        // the wheels only when makeCenterView passes them to setItems; this method does not move
        // wheels already built.
        if (selectedFirstIndex >= 0 && selectedFirstIndex < firstData.size()) {
            this.selectedFirstIndex = selectedFirstIndex;
        }
        if (selectedSecondIndex >= 0 && selectedSecondIndex < secondData.size()) {
            this.selectedSecondIndex = selectedSecondIndex;
        }
        if (selectedSecondNewIndex >= 0 && selectedSecondNewIndex < secondNewData.size()) {
            this.selectedSecondNewIndex = selectedSecondNewIndex;
        }
        if (selectedSecondFourIndex >= 0 && selectedSecondFourIndex < secondFourData.size()) {
            this.selectedSecondFourIndex = selectedSecondFourIndex;
        }
        if (selectedSecondFiveIndex >= 0 && selectedSecondFiveIndex < secondFiveData.size()) {
            this.selectedSecondFiveIndex = selectedSecondFiveIndex;
        }
    }


    /**
     * Labels, like indices, are read only inside makeCenterView, so they must be set before the
     * centre view is built to appear.
     */
    public void setFirstLabel(CharSequence firstPrefixLabel, CharSequence firstSuffixLabel) {
        this.firstPrefixLabel = firstPrefixLabel;
        this.firstSuffixLabel = firstSuffixLabel;
    }

    public void setSecondLabel(CharSequence secondPrefixLabel, CharSequence secondSuffixLabel) {
        this.secondPrefixLabel = secondPrefixLabel;
        this.secondSuffixLabel = secondSuffixLabel;
    }

    public void setThreeLabel(CharSequence secondPrefixLabelNew, CharSequence secondSuffixLabelNew) {
        this.secondPrefixLabelNew = secondPrefixLabelNew;
        this.secondSuffixLabelNew = secondSuffixLabelNew;
    }

    public void setFourLabel(CharSequence secondPrefixLabelFour, CharSequence secondSuffixLabelFour) {
        this.secondPrefixLabelFour = secondPrefixLabelFour;
        this.secondSuffixLabelFour = secondSuffixLabelFour;
    }

    public void setFiveLabel(CharSequence secondPrefixLabelFive, CharSequence secondSuffixLabelFive) {
        this.secondPrefixLabelFive = secondPrefixLabelFive;
        this.secondSuffixLabelFive = secondSuffixLabelFive;
    }

    public String getSelectedFirstItem() {
        // Returns "" when the index is not below the list size, which happens for an empty list
        // with index 0 or a list that shrank after selection.
        if (firstData.size() > selectedFirstIndex) {
            return firstData.get(selectedFirstIndex);
        } else {
            return "";
        }
    }

    public String getSelectedSecondItem() {
        if (secondData.size() > selectedSecondIndex) {
            return secondData.get(selectedSecondIndex);
        } else {
            return "";
        }
    }

    public String getSelectedThreeItem() {
        if (secondNewData.size() > selectedSecondNewIndex) {
            return secondNewData.get(selectedSecondNewIndex);
        } else {
            return "";
        }
    }

    public String getSelectedFourItem() {
        if (secondFourData.size() > selectedSecondFourIndex) {
            return secondFourData.get(selectedSecondFourIndex);
        } else {
            return "";
        }
    }

    public String getSelectedFiveItem() {
        if (secondFiveData.size() > selectedSecondFiveIndex) {
            return secondFiveData.get(selectedSecondFiveIndex);
        } else {
            return "";
        }
    }

    @Override
    protected View makeCenterView() {
        // Children are added left to right in the order prefix label, wheel, suffix label for each
        // column, so the call order below fixes the on-screen order.
        LinearLayout parentLayout = new LinearLayout(activity);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLayout.setGravity(Gravity.CENTER);

        //第一列
        if (!TextUtils.isEmpty(firstPrefixLabel)) {
            TextView labelPrefixView = createLabelView();
            labelPrefixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelPrefixView.setText(firstPrefixLabel);
            parentLayout.addView(labelPrefixView);
        }
        // A width of 0 with weight 1.0 makes the five wheels split equally whatever width the
        // wrap-content labels leave over.
        final WheelView firstWheelView = createWheelView();
        firstWheelView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        ));
        parentLayout.addView(firstWheelView);

        // The suffix label is added after its wheel so it sits to the wheel's right, before the
        // next column's prefix.
        if (!TextUtils.isEmpty(firstSuffixLabel)) {
            TextView labelSuffixView = createLabelView();
            labelSuffixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelSuffixView.setText(firstSuffixLabel);
            parentLayout.addView(labelSuffixView);
        }

        //第二列
        if (!TextUtils.isEmpty(secondPrefixLabel)) {
            TextView labelPrefixView = createLabelView();
            labelPrefixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelPrefixView.setText(secondPrefixLabel);
            parentLayout.addView(labelPrefixView);
        }
        final WheelView secondWheelView = createWheelView();
        secondWheelView.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        ));
        parentLayout.addView(secondWheelView);

        if (!TextUtils.isEmpty(secondSuffixLabel)) {
            TextView labelSuffixView = createLabelView();
            labelSuffixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelSuffixView.setText(secondSuffixLabel);
            parentLayout.addView(labelSuffixView);
        }


        //第三列
        if (!TextUtils.isEmpty(secondPrefixLabelNew)) {
            TextView labelPrefixView = createLabelView();
            labelPrefixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelPrefixView.setText(secondPrefixLabelNew);
            parentLayout.addView(labelPrefixView);
        }
        final WheelView secondWheelViewNew = createWheelView();
        secondWheelViewNew.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        ));
        parentLayout.addView(secondWheelViewNew);

        if (!TextUtils.isEmpty(secondSuffixLabelNew)) {
            TextView labelSuffixView = createLabelView();
            labelSuffixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelSuffixView.setText(secondSuffixLabelNew);
            parentLayout.addView(labelSuffixView);
        }

        //第四列
        if (!TextUtils.isEmpty(secondPrefixLabelFour)) {
            TextView labelPrefixView = createLabelView();
            labelPrefixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelPrefixView.setText(secondPrefixLabelFour);
            parentLayout.addView(labelPrefixView);
        }
        final WheelView secondWheelViewFour = createWheelView();
        secondWheelViewFour.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        ));
        parentLayout.addView(secondWheelViewFour);

        if (!TextUtils.isEmpty(secondSuffixLabelFour)) {
            TextView labelSuffixView = createLabelView();
            labelSuffixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelSuffixView.setText(secondSuffixLabelFour);
            parentLayout.addView(labelSuffixView);
        }

        //第五列
        if (!TextUtils.isEmpty(secondPrefixLabelFive)) {
            TextView labelPrefixView = createLabelView();
            labelPrefixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelPrefixView.setText(secondPrefixLabelFive);
            parentLayout.addView(labelPrefixView);
        }
        final WheelView secondWheelViewFive = createWheelView();
        secondWheelViewFive.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        ));
        parentLayout.addView(secondWheelViewFive);

        if (!TextUtils.isEmpty(secondSuffixLabelFive)) {
            TextView labelSuffixView = createLabelView();
            labelSuffixView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            labelSuffixView.setText(secondSuffixLabelFive);
            parentLayout.addView(labelSuffixView);
        }

        // setItems receives the stored index, so the wheel opens on the item chosen through
        // setSelectedIndex or index 0 by default.
        firstWheelView.setItems(firstData, selectedFirstIndex);
        //选中事件
        firstWheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The field is updated before the callback, so the listener, the getters and a
                // later onSubmit all see the new position.
                selectedFirstIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onFirstWheeled(selectedFirstIndex, firstData.get(selectedFirstIndex));
                }
            }
        });

        secondWheelView.setItems(secondData, selectedSecondIndex);
        //选中事件
        secondWheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeled(selectedSecondIndex, secondData.get(selectedSecondIndex));
                }
            }
        });

        secondWheelViewNew.setItems(secondNewData, selectedSecondNewIndex);
        //选中事件
        secondWheelViewNew.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondNewIndex = index;
                if (onWheelListener != null) {
                    // Column three reports through onSecondWheeledNew, its own callback in the
                    // interface.
                    onWheelListener.onSecondWheeledNew(selectedSecondNewIndex, secondNewData.get(selectedSecondNewIndex));
                }
            }
        });

        secondWheelViewFour.setItems(secondFourData, selectedSecondFourIndex);
        //选中事件
        secondWheelViewFour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondFourIndex = index;
                if (onWheelListener != null) {
                    // Column four reports through onSecondWheeled, the same callback column two
                    // uses, so the listener gets the index and item without a column number.
                    onWheelListener.onSecondWheeled(selectedSecondFourIndex, secondFourData.get(selectedSecondFourIndex));
                }
            }
        });

        secondWheelViewFive.setItems(secondFiveData, selectedSecondFiveIndex);
        //选中事件
        secondWheelViewFive.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondFiveIndex = index;
                if (onWheelListener != null) {
                    // Column five also reports through onSecondWheeled, sharing it with columns
                    // two and four.
                    onWheelListener.onSecondWheeled(selectedSecondFiveIndex, secondFiveData.get(selectedSecondFiveIndex));
                }
            }
        });

        // The returned layout is what WheelPicker places as the picker's centre content.
        return parentLayout;
    }

    @Override
    public void onSubmit() {
        // Only indices are passed; a caller wanting the strings can call the getSelected...Item
        // methods, which read the same index fields.
        if (onPickListener != null) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex, selectedSecondNewIndex, selectedSecondFourIndex, selectedSecondFiveIndex);
        }
    }

    /**
     * 通过代码方式设置选项的切换事件
     *
     * @param onWheelListener 切换事件监听
     */
    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    /**
     * 通过代码方式设置点击确定按钮事件
     *
     * @param onPickListener 确定事件监听
     */
    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * Has three callbacks for five columns: column one uses onFirstWheeled, column three
     * onSecondWheeledNew, and columns two, four and five all use onSecondWheeled.
     */
    public interface OnWheelListener {
        public void onFirstWheeled(int index, String item);

        public void onSecondWheeled(int index, String item);

        public void onSecondWheeledNew(int index, String item);
    }

    public interface OnPickListener {
        /**
         * Receives the five indices in column order, left to right, as they stood when onSubmit
         * ran.
         */
        public void onPicked(int selectedFirstIndex, int selectedSecondIndex, int selectedSecondNewIndex, int selectedSecondFourIndex, int selectedSecondFiveIndex);
    }

}
