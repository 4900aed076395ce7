/*
 * Shows five side-by-side wheels in a picker, each listing its own string list, with optional text
 * labels before and after each wheel. The caller supplies the five lists and may set labels,
 * starting indexes and listeners. makeCenterView reads all of those fields when it builds the row,
 * so they must be set before it runs. Each wheel scroll writes the chosen index into that level's
 * index field and forwards the index and its text to the select listener. Submitting passes all
 * five stored indexes to the confirm listener. The wheels are independent: scrolling one never
 * changes another wheel's list or index.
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
 * Levels are numbered 1 to 5 in the order their wheels are added to the row. Every per-level field
 * below comes in a set of five that must stay aligned by that number.
 */
public class FiveLevelPicker extends cn.qqtheme.framework.picker.WheelPicker {
    /**
     * Called on submit with all five indexes; when null, onSubmit reports nothing.
     */
    private OnFiveSelectedListener confirmListener;
    /**
     * Notified on every wheel scroll; when null, scrolling only updates the index fields.
     */
    private OnFiveItemSelectListener selectListener;
    /**
     * The lists behind the five wheels. A null list makes the matching getter and
     * setSelectedIndexes throw NullPointerException.
     */
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;
    private List<String> options4;
    private List<String> options5;
    /**
     * Optional label text placed before (prefix) or after (suffix) each wheel; null or empty means
     * no label view is created for that slot.
     */
    private CharSequence prefix1;
    private CharSequence suffix1;
    private CharSequence prefix2;
    private CharSequence suffix2;
    private CharSequence prefix3;
    private CharSequence suffix3;
    private CharSequence prefix4;
    private CharSequence suffix4;
    private CharSequence prefix5;
    private CharSequence suffix5;
    /**
     * Current selection per level, starting at 0 and changed only by setSelectedIndexes or by
     * scrolling a wheel; onSubmit and the getters read them.
     */
    private int index1;
    private int index2;
    private int index3;
    private int index4;
    private int index5;

    /**
     * 五级联动
     *
     * @param activity 传入Activity对象即可
     */
    public FiveLevelPicker(Activity activity, List<String> options1, List<String> options2, List<String> options3, List<String> options4, List<String> options5) {
        super(activity);
        this.options1 = new ArrayList<>();
        this.options2 = new ArrayList<>();
        this.options3 = new ArrayList<>();
        this.options4 = new ArrayList<>();
        this.options5 = new ArrayList<>();
        this.index1 = 0;
        this.index2 = 0;
        this.index3 = 0;
        this.index4 = 0;
        this.index5 = 0;
        // The caller's list objects are stored, not copied, so changes the caller later makes to
        // them are seen by the getters and setSelectedIndexes.
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.options4 = options4;
        this.options5 = options5;
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        // Each level adds, in order, an optional prefix label, its wheel and an optional suffix
        // label, so the row holds five wheels and between zero and ten labels.
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // TextUtils.isEmpty treats null and "" alike, so a label passed as null adds no view.
        if (!TextUtils.isEmpty(this.prefix1)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix1);
            linearLayout.addView(textView1);
        }

        WheelView wheelView1 = this.createWheelView();
        // Width 0 with weight 1 makes the five wheels split the row's leftover width equally after
        // the wrap-content labels take their space; for example, a 500px row with 100px of labels
        // gives each wheel 80px.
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

        if (!TextUtils.isEmpty(this.prefix4)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix4);
            linearLayout.addView(textView1);
        }

        WheelView wheelView4 = this.createWheelView();
        wheelView4.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        linearLayout.addView(wheelView4);

        if (!TextUtils.isEmpty(this.suffix4)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.suffix4);
            linearLayout.addView(textView1);
        }

        if (!TextUtils.isEmpty(this.prefix5)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.prefix5);
            linearLayout.addView(textView1);
        }

        WheelView wheelView5 = this.createWheelView();
        wheelView5.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        linearLayout.addView(wheelView5);

        if (!TextUtils.isEmpty(this.suffix5)) {
            TextView textView1 = this.createLabelView();
            textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView1.setText(this.suffix5);
            linearLayout.addView(textView1);
        }

        // Each wheel starts at the index stored when this method runs, so setSelectedIndexes only
        // pre-selects items if it is called before the row is built.
        wheelView1.setItems(this.options1, this.index1);
        // Only the first wheel reports through onFirstItemSelected. Wheels two to five all use
        // onItemSelected with no level number, so a listener cannot tell from the call alone which
        // of those four moved.
        wheelView1.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The index is stored even when there is no listener, so onSubmit and the getters
                // see the scrolled value.
                index1 = index;
                if (selectListener != null) {
                    selectListener.onFirstItemSelected(FiveLevelPicker.this.index1, (String) options1.get(FiveLevelPicker.this.index1));
                }
            }
        });

        wheelView2.setItems(this.options2, this.index2);
        wheelView2.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                index2 = index;
                if (selectListener != null) {
                    selectListener.onItemSelected(FiveLevelPicker.this.index2, (String) options2.get(FiveLevelPicker.this.index2));
                }
            }
        });

        wheelView3.setItems(this.options3, this.index3);
        wheelView3.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                index3 = index;
                if (selectListener != null) {
                    selectListener.onItemSelected(FiveLevelPicker.this.index3, (String) options3.get(FiveLevelPicker.this.index3));
                }
            }
        });

        wheelView4.setItems(this.options4, this.index4);
        wheelView4.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                index4 = index;
                if (selectListener != null) {
                    selectListener.onItemSelected(FiveLevelPicker.this.index4, (String) options4.get(FiveLevelPicker.this.index4));
                }
            }
        });

        wheelView5.setItems(this.options5, this.index5);
        wheelView5.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                index5 = index;
                if (selectListener != null) {
                    selectListener.onItemSelected(FiveLevelPicker.this.index5, (String) options5.get(FiveLevelPicker.this.index5));
                }
            }
        });

        return linearLayout;
    }

    @Override
    public void onSubmit() {
        // Reports the five stored indexes rather than texts; a caller that needs the text can use
        // the getters.
        if (confirmListener != null) {
            confirmListener.onSelected(index1, index2, index3, index4, index5);
        }
    }

    public String getSelectedItem1() {
        // Returns "" instead of throwing when the index is past the end; for example, with three
        // items and index1 = 3 the result is "". Negative indexes are not checked here, but
        // setSelectedIndexes only stores values from 0 up.
        return this.options1.size() > index1 ? this.options1.get(index1) : "";
    }

    /**
     * Same bounds rule as getSelectedItem1, applied to the fifth level.
     */
    public String getSelectedItem5() {
        return this.options5.size() > index5 ? this.options5.get(index5) : "";
    }

    public String getSelectedItem4() {
        return this.options4.size() > index4 ? this.options4.get(index4) : "";
    }

    public String getSelectedItem2() {
        return this.options2.size() > index2 ? this.options2.get(index2) : "";
    }

    public String getSelectedItem3() {
        return this.options3.size() > index3 ? this.options3.get(index3) : "";
    }

    /**
     * 设置第一级单位文字
     *
     * @param prefix1 first prefix 如选择器无单位则传入null
     * @param suffix1 first suffix 如选择器无单位则传入null
     */
    public void setFirstLabels(CharSequence prefix1, CharSequence suffix1) {
        // Only stored here; the label appears only if it is set before makeCenterView builds the
        // row.
        this.prefix1 = prefix1;
        this.suffix1 = suffix1;
    }

    public void setFifthLabels(CharSequence prefix5, CharSequence suffix5) {
        this.prefix5 = prefix5;
        this.suffix5 = suffix5;
    }

    public void setFourthLabels(CharSequence prefix4, CharSequence suffix4) {
        this.prefix4 = prefix4;
        this.suffix4 = suffix4;
    }

    /**
     * 选择选中回调
     *
     * @param listener 确认选择时的回调
     */
    public void setOnConfirmListener(OnFiveSelectedListener listener) {
        // Replaces any earlier listener; only one confirm listener is kept.
        this.confirmListener = listener;
    }

    public void setSelectListener(OnFiveItemSelectListener listener) {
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
    public void setSelectedIndexes(int index1, int index2, int index3, int index4, int index5) {
        // Each index is checked against its own list and kept only when 0 <= index < size. An
        // out-of-range value leaves that level's previous index unchanged while the other levels
        // still update. For example, with four items in options2, index2 = 4 keeps index2 as it
        // was.
        if (index1 >= 0 && index1 < this.options1.size()) {
            this.index1 = index1;
        }

        if (index2 >= 0 && index2 < this.options2.size()) {
            this.index2 = index2;
        }

        if (index3 >= 0 && index3 < this.options3.size()) {
            this.index3 = index3;
        }

        if (index4 >= 0 && index4 < this.options4.size()) {
            this.index4 = index4;
        }

        if (index5 >= 0 && index5 < this.options5.size()) {
            this.index5 = index5;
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
     * Receives the five level indexes, in level order, when the picker is submitted.
     */
    public interface OnFiveSelectedListener {
        void onSelected(int index1, int index2, int index3, int index4, int index5);
    }

    /**
     * Per-scroll callback carrying the new index and the text of that item.
     */
    public interface OnFiveItemSelectListener {
        void onItemSelected(int index, String indexValue);

        void onFirstItemSelected(int index, String indexValue);

        void onItemPicked(int index, String indexValue);
    }
}
