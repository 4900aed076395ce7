/*
 * Shows six side-by-side scroll wheels inside a WheelPicker dialog, each filled from one of the
 * six string lists given to the constructor. Callers first choose starting indices through
 * setSelectedIndex and optional prefix/suffix labels through the six set*Label methods.
 * makeCenterView then reads all of those fields once to build a single horizontal row and seed
 * each wheel. After that, each wheel's select listener writes the scrolled index back into its own
 * selected*Index field and notifies OnWheelListener if one is set. The getters read the current
 * text from those fields, and onSubmit hands all six indices to OnPickListener together.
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

/**
 * Works like the three-wheel picker, with a fourth, fifth and sixth wheel added and the same
 * field, label and listener pattern repeated for each.
 */
public class DoubleSixPicker extends WheelPicker {

    /**
     * One item list per wheel, in display order from left to right. The constructor swaps these
     * empty defaults for the caller's references, and nothing here checks them for null, so null
     * lists fail on the first size() call.
     */
    private List<String> firstData = new ArrayList<>();
    private List<String> secondData = new ArrayList<>();
    private List<String> secondNewData = new ArrayList<>();
    private List<String> secondFourData = new ArrayList<>();
    private List<String> secondFiveData = new ArrayList<>();
    private List<String> secondSixData = new ArrayList<>();

    /**
     * Current index per wheel, 0 until setSelectedIndex or a scroll changes it. These fields are
     * the only record of the selection, and the getters and onSubmit read them.
     */
    private int selectedFirstIndex = 0;
    private int selectedSecondIndex = 0;
    private int selectedSecondNewIndex = 0;
    private int selectedSecondFourIndex = 0;
    private int selectedSecondFiveIndex = 0;
    private int selectedSecondSixIndex = 0;
    /**
     * Prefix and suffix text for each of the six wheels. A null or empty value leaves the label
     * out, so the wheel then takes more of the row width.
     */
    private CharSequence firstPrefixLabel;
    private CharSequence firstSuffixLabel;
    private CharSequence secondPrefixLabel;
    private CharSequence secondSuffixLabel;
    private CharSequence secondPrefixLabelNew;
    private CharSequence secondSuffixLabelNew;
    private CharSequence secondPrefixLabelFour;
    private CharSequence secondSuffixLabelFour;
    private CharSequence secondPrefixLabelFive;
    private CharSequence secondSuffixLabelFive;
    private CharSequence secondPrefixLabelSix;
    private CharSequence secondSuffixLabelSix;
    /**
     * Optional callbacks for live scrolling and for the final submit. Both are null-checked before
     * each use.
     */
    private OnWheelListener onWheelListener;
    private OnPickListener onPickListener;

    /**
     * Arguments map to wheels in order: first, second, threeNew (third), secondFour, secondFive,
     * secondSix. Each list is held by reference.
     */
    public DoubleSixPicker(Activity activity, List<String> first, List<String> second,List<String> threeNew,List<String> secondFour,List<String> secondFive,List<String> secondSix) {
        super(activity);
        this.firstData = first;
        this.secondData = second;
        this.secondNewData = threeNew;
        this.secondFourData = secondFour;
        this.secondFiveData = secondFive;
        this.secondSixData = secondSix;
    }

    /**
     * Checks each index against its own list and silently ignores invalid ones. For example,
     * passing (1, -1, 2, 9, 0, 0) with 5-item lists sets wheels one, three, five and six but
     * leaves wheels two and four at their old values. This has no effect on wheels that are
     * already built, so call it before the view is created.
     */
    public void setSelectedIndex(int firstIndex, int secondIndex,int thirdIndex, int fourIndex, int fiveIndex,int sixIndex) {
        if (firstIndex >= 0 && firstIndex < firstData.size()) {
            this.selectedFirstIndex = firstIndex;
        }
        if (secondIndex >= 0 && secondIndex < secondData.size()) {
            this.selectedSecondIndex = secondIndex;
        }
        if (thirdIndex >= 0 && thirdIndex < secondNewData.size()) {
            this.selectedSecondNewIndex = thirdIndex;
        }

        // The fourth to sixth indices follow the same rule: the value must satisfy 0 <= index <
        // size of that wheel's list.
        if (fourIndex >= 0 && fourIndex < secondFourData.size()) {
            this.selectedSecondFourIndex = fourIndex;
        }

        if (fiveIndex >= 0 && fiveIndex < secondFiveData.size()) {
            this.selectedSecondFiveIndex = fiveIndex;
        }

        if (sixIndex >= 0 && sixIndex < secondSixData.size()) {
            this.selectedSecondSixIndex = sixIndex;
        }
    }

    /**
     * The label setters only store text. makeCenterView reads it when building the row, so later
     * changes do not reach views that already exist.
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

    /**
     * The fourth-wheel labels go directly before and after the fourth wheel in the row.
     */
    public void setFourLabel(CharSequence secondPrefixLabelFour, CharSequence secondSuffixLabelFour) {
        this.secondPrefixLabelFour = secondPrefixLabelFour;
        this.secondSuffixLabelFour = secondSuffixLabelFour;
    }

    public void setFiveLabel(CharSequence secondPrefixLabelFive, CharSequence secondSuffixLabelFive) {
        this.secondPrefixLabelFive = secondPrefixLabelFive;
        this.secondSuffixLabelFive = secondSuffixLabelFive;
    }

    /**
     * The sixth-wheel labels close the row, and the suffix is the last view added.
     */
    public void setSixLabel(CharSequence secondPrefixLabelSix, CharSequence secondSuffixLabelSix) {
        this.secondPrefixLabelSix = secondPrefixLabelSix;
        this.secondSuffixLabelSix = secondSuffixLabelSix;
    }

    /**
     * 获取选中的第一个的item
     *
     * @return 第一个item
     */
    public String getSelectedFirstItem() {
        // Guards against an empty list: with size 0, index 0 is not below the size, so the method
        // returns an empty string instead of throwing IndexOutOfBoundsException.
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

    /**
     * 获取选中的第三个的item
     *
     * @return 第三个item
     */
    public String getSelectedThreeItem() {
        // Returns the third wheel's text, using the secondNewData list and selectedSecondNewIndex
        // pair.
        if (secondNewData.size() > selectedSecondNewIndex) {
            return secondNewData.get(selectedSecondNewIndex);
        } else {
            return "";
        }
    }


    /**
     * 获取选中的第四个的item
     *
     * @return 第四个item
     */
    public String getSelectedFourItem() {
        // The fourth-wheel getter uses the same guard, reading secondFourData at
        // selectedSecondFourIndex.
        if (secondFourData.size() > selectedSecondFourIndex) {
            return secondFourData.get(selectedSecondFourIndex);
        } else {
            return "";
        }
    }

    /**
     * 获取选中的第五个的item
     *
     * @return 第五个item
     */
    public String getSelectedFiveItem() {
        if (secondFiveData.size() > selectedSecondFiveIndex) {
            return secondFiveData.get(selectedSecondFiveIndex);
        } else {
            return "";
        }
    }

    /**
     * 获取选中的第六个的item
     *
     * @return 第六个item
     */
    public String getSelectedSixItem() {
        // The sixth-wheel getter follows the same pattern, so an empty sixth list yields an empty
        // string.
        if (secondSixData.size() > selectedSecondSixIndex) {
            return secondSixData.get(selectedSecondSixIndex);
        } else {
            return "";
        }
    }

    @Override
    protected View makeCenterView() {
        // Adds every view to this horizontal, centered row strictly left to right, so the add
        // order below is the on-screen order.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Each wheel block has an optional prefix, then the wheel, then an optional suffix. All
        // blocks repeat this shape, and labels are added only when their text is non-empty.
        if (!TextUtils.isEmpty(firstPrefixLabel)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(firstPrefixLabel);
            layout.addView(prefix);
        }

        final WheelView firstWv = createWheelView();
        // Zero width with weight 1.0 gives each of the six wheels an equal share of the width left
        // after the labels. For example, 600px remaining gives 100px per wheel.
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

        // The fourth-wheel block starts here and repeats the prefix, wheel, suffix pattern.
        if (!TextUtils.isEmpty(secondPrefixLabelFour)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(secondPrefixLabelFour);
            layout.addView(prefix);
        }

        final WheelView secondFourWv = createWheelView();
        secondFourWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(secondFourWv);

        if (!TextUtils.isEmpty(secondSuffixLabelFour)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(secondSuffixLabelFour);
            layout.addView(suffix);
        }

        if (!TextUtils.isEmpty(secondPrefixLabelFive)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(secondPrefixLabelFive);
            layout.addView(prefix);
        }

        // The fifth wheel uses the same equal weight, so adding or removing a wheel changes every
        // wheel's width.
        final WheelView secondFiveWv = createWheelView();
        secondFiveWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(secondFiveWv);

        if (!TextUtils.isEmpty(secondSuffixLabelFive)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(secondSuffixLabelFive);
            layout.addView(suffix);
        }

        if (!TextUtils.isEmpty(secondPrefixLabelSix)) {
            TextView prefix = createLabelView();
            prefix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            prefix.setText(secondPrefixLabelSix);
            layout.addView(prefix);
        }

        // The sixth wheel is the last one in the row, and only its optional suffix label follows
        // it.
        final WheelView secondSixWv = createWheelView();
        secondSixWv.setLayoutParams(new
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f));
        layout.addView(secondSixWv);

        if (!TextUtils.isEmpty(secondSuffixLabelSix)) {
            TextView suffix = createLabelView();
            suffix.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            suffix.setText(secondSuffixLabelSix);
            layout.addView(suffix);
        }

        // Items and listeners are attached only after all views are added. Each wheel starts at
        // the index stored by setSelectedIndex, or at 0.
        firstWv.setItems(firstData, selectedFirstIndex);
        firstWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // Saves the new index before notifying, so a listener that calls a getter sees the
                // updated text.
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

        // The third wheel keeps selectedSecondNewIndex current and reports through
        // onSecondWheeledNew.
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

        // The fourth wheel keeps selectedSecondFourIndex current for getSelectedFourItem and
        // onSubmit.
        secondFourWv.setItems(secondFourData, selectedSecondFourIndex);
        secondFourWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                selectedSecondFourIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeled(selectedSecondFourIndex, secondFourData.get(selectedSecondFourIndex));
                }
            }
        });

        // The fifth wheel follows the same listener pattern, updating selectedSecondFiveIndex on
        // each scroll.
        secondFiveWv.setItems(secondFiveData, selectedSecondFiveIndex);
        secondFiveWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                selectedSecondFiveIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeled(selectedSecondFiveIndex, secondFiveData.get(selectedSecondFiveIndex));
                }
            }
        });

        // The sixth wheel updates selectedSecondSixIndex, which getSelectedSixItem and onSubmit
        // read.
        secondSixWv.setItems(secondSixData, selectedSecondSixIndex);
        secondSixWv.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                selectedSecondSixIndex = selectedIndex;
                if (onWheelListener != null) {
                    onWheelListener.onSecondWheeled(selectedSecondSixIndex, secondSixData.get(selectedSecondSixIndex));
                }
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // Passes the six indices in wheel order, from first to sixth. With no pick listener set,
        // nothing is reported.
        if (null != onPickListener) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex,selectedSecondNewIndex,selectedSecondFourIndex,selectedSecondFiveIndex,selectedSecondSixIndex);
        }
    }

    /**
     * 监听选项中回调接口
     *
     * @param onWheelListener 监听接口
     */
    public void setOnWheelListener(OnWheelListener onWheelListener) {
        // Replaces any earlier listener. Wheels that are already built read this field on each
        // scroll, so the change takes effect at once.
        this.onWheelListener = onWheelListener;
    }

    /**
     * The listener is read only in onSubmit, so it can be set at any point before submit.
     */
    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * Receives live scroll changes as an index plus the item text at that index.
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
         * 提交选项中六个各自的下标
         *
         * @param index1 第一个下标
         * @param index2 第二个下标
         * @param index3 第三个下标
         * @param index4 第四个下标
         * @param index5 第五个下标
         * @param index6 第六个下标
         */
        void onPicked(int index1, int index2,int index3,int index4,int index5,int index6);
    }

}
