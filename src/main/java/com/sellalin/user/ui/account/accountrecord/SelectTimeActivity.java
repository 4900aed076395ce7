/*
 * Lets the user choose the time filter for the account records: one month, a day or day range, or
 * everything. The choice goes back as a String posted on the default EventBus, and then the
 * activity finishes. initViews opens in month mode with every field set to today, and cbDate
 * switches between month and date mode. The text fields open a date picker whose choice is checked
 * against the other end of the range. toSave turns the fields into "yyyy-MM", "yyyy-MM-dd" or
 * "start 至 end", while cbAll posts "all" directly. These strings must keep the forms that
 * AccountRecordActivity.getSelectTime parses.
 */
package com.sellalin.user.ui.account.accountrecord;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SelectTimeActivity extends BasePresenterActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.rl_save)
    RelativeLayout rl_save;

    @BindView(R.id.cb_date)
    CheckBox cb_date;

    @BindView(R.id.cb_all)
    CheckBox cb_all;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * 选择模式 0：按日期、1：按月份、2：全部
     */
    private int mode = 1;
    private String selectedTime;

    /**
     * 选择时间的对象 0：开始时间、1：结束时间
     */
    private int pickTarget = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_select_time);
    }

    @OnClick(R.id.tv_month)
    void setTv_month() {
        // pickTarget keeps its last value. The yyyy-MM text then fails to parse as yyyy-MM-dd in
        // the picker callback, so the order check is skipped and the month is always accepted.
        showDatePicker(tv_month, "yyyy-MM", false);
    }

    @OnClick(R.id.tv_start)
    void tvStart() {
        pickTarget = 0;
        showDatePicker(tv_start, "yyyy-MM-dd", true);
    }

    @OnClick(R.id.tv_end)
    void tvEnd() {
        pickTarget = 1;
        showDatePicker(tv_end, "yyyy-MM-dd", true);
    }

    @OnClick(R.id.tv_save)
    void toSave() {
        // This blocks when any field the current mode needs is empty. initViews fills them with
        // today, so in practice only clear leads here.
        if ((mode == 0 && (TextUtils.isEmpty(tv_start.getText()) || TextUtils.isEmpty(tv_end.getText())))
                || (mode == 1 && TextUtils.isEmpty(tv_month.getText()))) {
            ToastUtil.showAppToast("请选择时间!");
            return;
        }
        if (mode == 0) {
            // Equal ends give a bare 10-character day, which the receiver reads as a single day.
            // Different ends are joined with " 至 ", and the receiver trims the spaces.
            if (tv_start.getText().toString().equals(tv_end.getText().toString())) {
                selectedTime = tv_start.getText().toString();
            } else {
                selectedTime = tv_start.getText().toString() + " 至 " + tv_end.getText().toString();
            }
        } else if (mode == 1) {
            selectedTime = tv_month.getText().toString();
        }
        EventBus.getDefault().post(selectedTime);
        finish();
    }

    @OnClick(R.id.cb_date)
    @SuppressLint("UseCompatLoadingForDrawables")
    void cbDate() {
        // Each click flips between mode 1, with the month field shown, and mode 0, with start,
        // separator and end shown. cb_date is set back to checked in both branches so it stays
        // checked while its label changes.
        if (mode == 0) {
            mode = 1;
            cb_date.setChecked(true);
            cb_all.setChecked(false);
            cb_date.setText("按月选择");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_date_write);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cb_date.setCompoundDrawables(null, null, drawable, null);
            tv_start.setVisibility(View.GONE);
            tv_middle.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_month.setVisibility(View.VISIBLE);
        } else {
            mode = 0;
            cb_date.setChecked(true);
            cb_all.setChecked(false);
            cb_date.setText("按日期选择");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_date_write);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cb_date.setCompoundDrawables(null, null, drawable, null);
            tv_start.setVisibility(View.VISIBLE);
            tv_middle.setVisibility(View.VISIBLE);
            tv_end.setVisibility(View.VISIBLE);
            tv_month.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cb_all)
    @SuppressLint("UseCompatLoadingForDrawables")
    void cbAll() {
        // This mode needs no fields, so it posts "all" at once and finishes without going through
        // toSave.
        mode = 2;
        cb_date.setChecked(false);
        cb_all.setChecked(true);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_date_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cb_date.setCompoundDrawables(null, null, drawable, null);
        EventBus.getDefault().post("all");
        finish();
    }

    @OnClick(R.id.iv_begin)
    void btBegin() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    void clear() {
        // After clearing, toSave refuses to post in modes 0 and 1 until new values are picked.
        tv_start.setText("");
        tv_end.setText("");
        tv_month.setText("");
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void initViews() {
        // Mode 1 is the starting mode, so only the month field is shown. Start and end are still
        // filled with today so that date mode has values ready.
        rl_save.setVisibility(View.VISIBLE);
        cb_date.setChecked(true);
        cb_all.setChecked(false);
        tv_save.setText("完成");
        tv_title.setText("选择时间");
        tv_start.setVisibility(View.GONE);
        tv_middle.setVisibility(View.GONE);
        tv_end.setVisibility(View.GONE);
        tv_month.setVisibility(View.VISIBLE);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(System.currentTimeMillis());
        tv_month.setText(format2.format(d));
        tv_start.setText(format.format(d));
        tv_end.setText(format.format(d));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_date_write);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cb_date.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Builds a new SimpleDateFormat in the default locale on each call to turn the picked Date
     * into the field's pattern.
     */
    private String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    private void showDatePicker(TextView textView, final String pattern, boolean isDay) {
        // The picker is bounded by startCalendar and today and opens on today, so no future date
        // can be picked. setType shows year and month, adds the day only when isDay is true, and
        // hides the time fields.
        Calendar startCalendar = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        int year = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
        startCalendar.set(1900, 0, 1);
        nowCalendar.set(year, month, day);
        new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Validation depends on pickTarget, not on which field opened the picker. A start
                // later than the current end, or an end earlier than the current start, shows a
                // toast and leaves the field unchanged. If either text fails to parse, as with an
                // empty field or a yyyy-MM value, the ParseException is caught and the new value
                // is set without the check.
                if (pickTarget == 0) {
                    try {
                        Date startTime, endTime;
                        startTime = sdf.parse(formatDate(date, pattern));
                        endTime = sdf.parse(tv_end.getText().toString());
                        if (!TextUtils.isEmpty(tv_end.getText()) && startTime != null && endTime != null && startTime.getTime() > endTime.getTime()) {
                            ToastUtil.showAppToast("开始时间不能大于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    textView.setText(formatDate(date, pattern));
                } else {
                    try {
                        Date startTime, endTime;
                        startTime = sdf.parse(tv_start.getText().toString());
                        endTime = sdf.parse(formatDate(date, pattern));
                        if (!TextUtils.isEmpty(tv_start.getText()) && startTime != null && endTime != null && endTime.getTime() < startTime.getTime()) {
                            ToastUtil.showAppToast("结束时间不能小于开始时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    textView.setText(formatDate(date, pattern));
                }
            }
        })
                .setType(new boolean[]{true, true, isDay, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDate(nowCalendar)
                .setRangDate(startCalendar, nowCalendar)
                .isCyclic(false)
                .build()
                .show();
    }
}
