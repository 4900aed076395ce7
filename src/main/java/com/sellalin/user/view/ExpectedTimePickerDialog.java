/*
 * Keeps one list, one prefix and suffix pair and one selected index per wheel, each addressed by a
 * level from 0 to 5 in the order start year, month, day, then end year, month, day. Labels and
 * first positions have to be set before the picker builds its center view, because makeCenterView
 * reads prefixes, suffixes and indexes only once, when it lays out the wheels. While the picker is
 * shown, each wheel's select listener writes its index back into indexes. The getSelected methods
 * then turn that index into the item text of the matching list.
 */
package com.sellalin.user.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Expected-time range picker of the referral forms: six wheels side by side, the start year,
 * month and day, then the end year, month and day, each with its own list. The forms read the
 * picked texts when the submit button is tapped.
 */
public class ExpectedTimePickerDialog extends cn.qqtheme.framework.picker.WheelPicker {
    /**
     * Arrays.asList gives a fixed-size list of the six lists in level order.
     */
    private final List<List<String>> options;
    private final CharSequence[] prefixes = new CharSequence[6];
    private final CharSequence[] suffixes = new CharSequence[6];
    /**
     * Every level starts at index 0; setSelectedIndex changes these before showing, and the wheels
     * change them while shown.
     */
    private final int[] indexes = new int[6];

    public ExpectedTimePickerDialog(Activity activity, List<String> startYears, List<String> startMonths, List<String> startDays,
                                    List<String> endYears, List<String> endMonths, List<String> endDays) {
        super(activity);
        this.options = Arrays.asList(startYears, startMonths, startDays, endYears, endMonths, endDays);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            // Copied into a final local so that each listener writes only its own wheel's slot.
            final int level = i;
            addLabel(linearLayout, prefixes[i]);
            WheelView wheelView = this.createWheelView();
            // With useWeight each wheel gets width 0 and weight 1, so the six share the row width
            // equally; without it each wheel takes its own content width.
            wheelView.setLayoutParams(useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(wheelView);
            addLabel(linearLayout, suffixes[i]);
            // The wheel opens at the index already held for its level.
            wheelView.setItems(options.get(i), indexes[i]);
            wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    indexes[level] = index;
                }
            });
        }
        return linearLayout;
    }

    private void addLabel(LinearLayout linearLayout, CharSequence text) {
        // A null or empty label adds no view.
        if (!TextUtils.isEmpty(text)) {
            TextView label = this.createLabelView();
            label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            label.setText(text);
            linearLayout.addView(label);
        }
    }

    /**
     * Only a center view built after this call shows the new labels.
     */
    private void setLabel(int level, CharSequence prefix, CharSequence suffix) {
        prefixes[level] = prefix;
        suffixes[level] = suffix;
    }

    private String selected(int level) {
        List<String> items = options.get(level);
        // An index past the end of the list, such as any index on an empty list, yields an empty
        // string rather than throwing.
        return items.size() > indexes[level] ? items.get(indexes[level]) : "";
    }

    public void setStartYearLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(0, prefix, suffix);
    }

    public void setStartMonthLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(1, prefix, suffix);
    }

    public void setStartDayLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(2, prefix, suffix);
    }

    public void setEndYearLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(3, prefix, suffix);
    }

    public void setEndMonthLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(4, prefix, suffix);
    }

    public void setEndDayLabel(CharSequence prefix, CharSequence suffix) {
        setLabel(5, prefix, suffix);
    }

    /**
     * Sets the wheels' first positions; an index outside its list is ignored and the previous one
     * (0 by default) kept.
     */
    public void setSelectedIndex(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // Put in level order so that the loop can check each value against its own list's size.
        int[] given = {startYear, startMonth, startDay, endYear, endMonth, endDay};
        for (int i = 0; i < 6; i++) {
            if (given[i] >= 0 && given[i] < options.get(i).size()) {
                indexes[i] = given[i];
            }
        }
    }

    public String getSelectedStartYear() {
        return selected(0);
    }

    public String getSelectedStartMonth() {
        return selected(1);
    }

    public String getSelectedStartDay() {
        return selected(2);
    }

    public String getSelectedEndYear() {
        return selected(3);
    }

    public String getSelectedEndMonth() {
        return selected(4);
    }

    public String getSelectedEndDay() {
        return selected(5);
    }
}
