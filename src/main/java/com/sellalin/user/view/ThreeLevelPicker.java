/*
 * Shows three side-by-side wheels in a picker, each listing its own string list, with optional
 * text labels before and after each wheel. The caller supplies the three lists and may set labels,
 * starting indexes and listeners before makeCenterView builds the row from those fields. Scrolling
 * a wheel stores the new index for that level and forwards the index and text to the select
 * listener. Submitting hands the three stored indexes to the confirm listener. The wheels are
 * independent, so moving one never changes the list or index of another.
 */
package com.sellalin.user.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Levels are numbered 1 to 3 in the order their wheels are added to the row. The options, prefix,
 * suffix and index fields each come in sets of three aligned by that number.
 */
public class ThreeLevelPicker extends cn.qqtheme.framework.picker.WheelPicker {
    /**
     * Called on submit with all three indexes; when null, onSubmit reports nothing.
     */
    private ThreeLevelPicker.OnThreeSelectedListener confirmListener;
    /**
     * Notified on every wheel scroll; when null, scrolling only updates the index fields.
     */
    private ThreeLevelPicker.OnThreeItemSelectListener selectListener;
    /**
     * Backing lists for the three wheels. A null list makes the matching getter and
     * setSelectedIndexes throw NullPointerException.
     */
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;
    /**
     * Optional label text around each wheel; null or empty means no label view for that slot.
     */
    private CharSequence prefix1;
    private CharSequence suffix1;
    private CharSequence prefix2;
    private CharSequence suffix2;
    private CharSequence prefix3;
    private CharSequence suffix3;
    /**
     * Current selection per level, starting at 0 and changed only by setSelectedIndexes or by
     * scrolling.
     */
    private int index1;
    private int index2;
    private int index3;

    /**
     * 三级联动
     *
     * @param activity 传入Activity对象即可
     */
    public ThreeLevelPicker(Activity activity, List<String> options1, List<String> options2, List<String> options3) {
        super(activity);
        this.options1 = new ArrayList<>();
        this.options2 = new ArrayList<>();
        this.options3 = new ArrayList<>();
        this.index1 = 0;
        this.index2 = 0;
        this.index3 = 0;
        this.options1 = options1;
        this.options2 = options2;
        // The caller's lists are kept by reference, not copied, so later changes to them are seen
        // by the getters and by setSelectedIndexes.
        this.options3 = options3;
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        // Each level adds an optional prefix label, its wheel and an optional suffix label, so the
        // row holds three wheels and zero to six labels.
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(this.prefix1)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix1);
            linearLayout.addView(textView1);
        }

        WheelView wheelView1 = this.createWheelView();
        // Width 0 with weight 1 gives the three wheels equal shares of the width left after the
        // labels; for example, a 360px row with 60px of labels gives each wheel 100px.
        wheelView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        linearLayout.addView(wheelView1);

        if (!TextUtils.isEmpty(this.suffix1)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.suffix1);
            linearLayout.addView(textView1);
        }

        if (!TextUtils.isEmpty(this.prefix2)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix2);
            linearLayout.addView(textView1);
        }

        WheelView wheelView2 = this.createWheelView();
        wheelView2.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        linearLayout.addView(wheelView2);

        if (!TextUtils.isEmpty(this.suffix2)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.suffix2);
            linearLayout.addView(textView1);
        }

        if (!TextUtils.isEmpty(this.prefix3)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix3);
            linearLayout.addView(textView1);
        }

        WheelView wheelView3 = this.createWheelView();
        wheelView3.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        linearLayout.addView(wheelView3);

        if (!TextUtils.isEmpty(this.suffix3)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.suffix3);
            linearLayout.addView(textView1);
        }

        // The starting position is the index stored when the row is built, so setSelectedIndexes
        // must be called earlier to take effect on screen.
        wheelView1.setItems(this.options1, this.index1);
        // Only the first wheel calls onFirstItemSelected; wheels two and three both call
        // onItemSelected with no level number, so the listener cannot tell them apart from the
        // call alone.
        wheelView1.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Stored even when there is no listener, so onSubmit and the getters reflect the
                // scroll.
                ThreeLevelPicker.this.index1 = index;
                if (ThreeLevelPicker.this.selectListener != null) {
                    ThreeLevelPicker.this.selectListener.onFirstItemSelected(ThreeLevelPicker.this.index1, (String) ThreeLevelPicker.this.options1.get(ThreeLevelPicker.this.index1));
                }
            }
        });

        wheelView2.setItems(this.options2, this.index2);
        wheelView2.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                ThreeLevelPicker.this.index2 = index;
                if (ThreeLevelPicker.this.selectListener != null) {
                    ThreeLevelPicker.this.selectListener.onItemSelected(ThreeLevelPicker.this.index2, (String) ThreeLevelPicker.this.options2.get(ThreeLevelPicker.this.index2));
                }

            }
        });

        wheelView3.setItems(this.options3, this.index3);
        wheelView3.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                ThreeLevelPicker.this.index3 = index;
                if (ThreeLevelPicker.this.selectListener != null) {
                    ThreeLevelPicker.this.selectListener.onItemSelected(ThreeLevelPicker.this.index3, (String) ThreeLevelPicker.this.options3.get(ThreeLevelPicker.this.index3));
                }

            }
        });

        return linearLayout;
    }

    @Override
    public void onSubmit() {
        if (this.confirmListener != null) {
            // Passes indexes, not texts; the getters turn them into item text.
            this.confirmListener.onSelected(this.index1, this.index2, this.index3);
        }

    }

    public String getSelectedItem1() {
        // Returns "" when index1 is past the end; for example, with two items and index1 = 2 the
        // result is "". Negative values are not checked here, but setSelectedIndexes only stores
        // values from 0 up.
        return this.options1.size() > this.index1 ? this.options1.get(this.index1) : "";
    }

    public String getSelectedItem2() {
        return this.options2.size() > this.index2 ? this.options2.get(this.index2) : "";
    }

    public String getSelectedItem3() {
        return this.options3.size() > this.index3 ? this.options3.get(this.index3) : "";
    }

    /**
     * 设置第一级单位文字
     *
     * @param prefix1 first prefix 如选择器无单位则传入null
     * @param suffix1 first suffix 如选择器无单位则传入null
     */
    public void setFirstLabels(CharSequence prefix1, CharSequence suffix1) {
        // Only stored here; the labels show only if set before makeCenterView runs.
        this.prefix1 = prefix1;
        this.suffix1 = suffix1;
    }

    /**
     * 选择选中回调
     *
     * @param listener 确认选择时的回调
     */
    public void setOnConfirmListener(ThreeLevelPicker.OnThreeSelectedListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.confirmListener = listener;
    }

    public void setSelectListener(ThreeLevelPicker.OnThreeItemSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 设置第二级单位文字
     *
     * @param prefix2 second prefix 如选择器无单位则传入null
     * @param suffix2 second suffix 如选择器无单位则传入null
     */
    public void setSecondLabels(CharSequence prefix2, CharSequence suffix2) {
        this.prefix2 = prefix2;
        this.suffix2 = suffix2;
    }

    /**
     * 设置默认选中的项
     *
     * @param index1 第一项
     * @param index2 第二项
     * @param index3 第三项
     */
    public void setSelectedIndexes(int index1, int index2, int index3) {
        // Each index is checked against its own list and kept only when 0 <= index < size.
        // Otherwise that level keeps its previous index while the others still update. For
        // example, with five items in options3, index3 = 7 leaves index3 unchanged.
        if (index1 >= 0 && index1 < this.options1.size()) {
            this.index1 = index1;
        }

        if (index2 >= 0 && index2 < this.options2.size()) {
            this.index2 = index2;
        }

        if (index3 >= 0 && index3 < this.options3.size()) {
            this.index3 = index3;
        }

    }

    /**
     * 设置第三级单位文字
     *
     * @param prefix3 third prefix
     * @param suffix3 third suffix
     */
    public void setThirdLabels(CharSequence prefix3, CharSequence suffix3) {
        this.prefix3 = prefix3;
        this.suffix3 = suffix3;
    }

    /**
     * Receives the three level indexes, in level order, when the picker is submitted.
     */
    public interface OnThreeSelectedListener {
        void onSelected(int index1, int index2, int index3);
    }

    /**
     * Per-scroll callback carrying the new index and the text of that item.
     */
    public interface OnThreeItemSelectListener {
        void onItemSelected(int index, String indexValue);

        void onFirstItemSelected(int index, String indexValue);

        void onItemPicked(int index, String indexValue);
    }
}
