// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView): a dialog with a
// cancel and a submit button over one platform NumberPicker wheel for each date field that setType
// turns on (year, month, day, hour, minute, second). Submit hands the picked date, kept within the
// range set, to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar picked = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        if (builder.date != null) picked.setTimeInMillis(builder.date.getTimeInMillis());
        clampToRange();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        RelativeLayout bar = new RelativeLayout(context);
        TextView cancel = barButton(bar, builder.cancelText, RelativeLayout.ALIGN_PARENT_LEFT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = barButton(bar, builder.submitText, RelativeLayout.ALIGN_PARENT_RIGHT);
        submit.setOnClickListener(v -> {
            clampToRange();
            dialog.dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), v);
        });
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type.length <= i || !builder.type[i]) continue;
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((p, oldValue, newValue) -> {
                int day = picked.get(Calendar.DAY_OF_MONTH);
                picked.set(Calendar.DAY_OF_MONTH, 1);
                picked.set(field, field == Calendar.MONTH ? newValue - 1 : newValue);
                if (field != Calendar.DAY_OF_MONTH) {
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refreshWheels();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        refreshWheels();
        dialog.setContentView(root);
    }

    private TextView barButton(RelativeLayout bar, String text, int rule) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        int pad = (int) (14 * builder.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        bar.addView(button, lp);
        return button;
    }

    private void clampToRange() {
        if (builder.start != null && picked.before(builder.start)) picked.setTimeInMillis(builder.start.getTimeInMillis());
        if (builder.end != null && picked.after(builder.end)) picked.setTimeInMillis(builder.end.getTimeInMillis());
    }

    /** Sets each wheel's bounds (the days follow the picked month) and shows the picked date. */
    private void refreshWheels() {
        int firstYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int lastYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows the range in this stub. The month and day wheels always span
        // the whole year and month, and a pick outside the range is pulled back into it on submit.
        // The library's wheels also bound the months and days in the range's first and last year.
        int[][] bounds = {{firstYear, lastYear}, {1, 12}, {1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(bounds[i][0]);
            wheel.setMaxValue(bounds[i][1]);
            wheel.setWrapSelectorWheel(builder.cyclic);
            int value = picked.get(FIELDS[i]);
            wheel.setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String cancelText = "Cancel";
        private String submitText = "OK";
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** True: each wheel wraps around from its last value to its first. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
