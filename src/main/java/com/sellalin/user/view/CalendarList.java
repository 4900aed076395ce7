/*
 * A month-by-month date-range picker. On creation it builds one flat list of month headers, blank
 * placeholders and day cells, running from the current month through five months later, and shows
 * it in a seven-column grid where each header spans a full row. Taps go through DateAdapter's
 * click listener to selectDate. That method rejects days before today and moves startBean and
 * endBean through a few states: the first tap sets the start, a later tap sets the end and fills
 * the days between, an earlier tap moves the start, and a tap after a finished range starts over.
 * Each change updates the item states the adapter draws from, reports yyyy-MM-dd strings to
 * OnDateSelectedListener, and writes each date with its weekday into tv_start and tv_end.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.bean.DateBean;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.main.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarList extends FrameLayout {
    private static final String TAG = MainActivity.class.getSimpleName() + "_LOG";

    public CalendarList(Context context) {
        super(context);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    RecyclerView recyclerView;
    DateAdapter adapter;
    /**
     * The tapped list items themselves; their state is changed in place, and their list positions
     * bound the range loops.
     */
    private DateBean startBean;
    /**
     * Null while only a start is chosen.
     */
    private DateBean endBean;

    OnDateSelectedListener dateListener;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The inflated item_calendar view that holds the grid and the tv_start and tv_end labels.
     */
    private View rootView;

    /**
     * Inflates the layout, sets up a seven-column grid, fills the adapter once from buildCalendar
     * and sends every click to selectDate.
     */
    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false);
        addView(rootView);
        // The id comes from the picture library's R class, so item_calendar needs a RecyclerView
        // with that id.
        recyclerView = findViewById(com.luck.picture.lib.R.id.recyclerView);
        adapter = new DateAdapter();
        GridLayoutManager levelLayout = new GridLayoutManager(context, 7);
        levelLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                //代表独占一行
                if (DateBean.item_type_month == adapter.items.get(position).getItemType()) {
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(levelLayout);
        recyclerView.setAdapter(adapter);
        List<DateBean> list = buildCalendar("", "");
        // The list is filled during construction, before the grid is laid out, so no notify call
        // is made.
        adapter.items.addAll(list);

        CalendarItemDecoration itemDecoration = new CalendarItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new DateAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                selectDate(adapter.items.get(position));
            }
        });
    }

    /**
     * Returns the start and end. With only a start chosen, both entries are the start; with
     * nothing chosen, both are null.
     */
    public Date[] getDate() {

        Date[] dates = new Date[2];
        if (startBean != null && startBean.getDate() != null) {
            dates[0] = startBean.getDate();
        } else {
            dates[0] = null;
        }
        if (endBean != null && endBean.getDate() != null) {
            dates[1] = endBean.getDate();
        } else {
            dates[1] = dates[0];
        }
        return dates;
    }

    private void selectDate(DateBean itemBean) {

        // Taps on month headers and on items with empty day text, such as placeholders, change
        // nothing.
        if (itemBean.getItemType() == DateBean.item_type_month
                || TextUtils.isEmpty(itemBean.getDay())) {
            return;
        }
        // Compares today and the tapped day by their yyyy-MM-dd parts, year first, then month,
        // then day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String datestring = sdf.format(new Date(System.currentTimeMillis()));
        String[] dateListInt = datestring.split("-");

        String date = sdf.format(itemBean.getDate());
        String[] dateList = date.split("-");

        // Becomes 1 only for a day before today, so today itself can be chosen. For example, in
        // the same year and month, today's day 10 against a tapped day 9 gives 1, while a tapped
        // later month gives 0.
        int iType = 0;
        if (Integer.parseInt(dateListInt[0]) <= Integer.parseInt(dateList[0])) {
            if (Integer.parseInt(dateListInt[0]) == Integer.parseInt(dateList[0])){
                if (Integer.parseInt(dateListInt[1]) > Integer.parseInt(dateList[1])){
                    iType = 1;
                }else if (Integer.parseInt(dateListInt[1]) == Integer.parseInt(dateList[1])){
                    if (Integer.parseInt(dateListInt[2]) > Integer.parseInt(dateList[2])){
                        iType = 1;
                    }
                }
            }
        } else {
            iType = 1;
        }
        if (iType == 1) {
            ToastUtil.showAppToast("预期时间不可小于当前时间");
            return;
        }

        // With no start yet, the tap becomes a one-day range: both labels and both listener
        // arguments show the same day.
        if (startBean == null) {

            startBean = itemBean;
            startBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            dateListener.onDateSelected(sdf.format(startBean.getDate()),sdf.format(startBean.getDate()));
            TextView tv = rootView.findViewById(R.id.tv_start);
            String getWeek = getWeekdayName(sdf.format(startBean.getDate()));
            tv.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);

            TextView tv1 = rootView.findViewById(R.id.tv_end);
            tv1.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);
        } else {

            // A start exists but no end. Tapping the start again does nothing, an earlier day
            // moves the start, and a later day becomes the end.
            if (endBean == null) {
                if (startBean != itemBean) {
                    // An earlier day replaces the start rather than forming a backwards range, and
                    // the old start goes back to normal.
                    if (itemBean.getDate().getTime() < startBean.getDate().getTime()) {
                        startBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startBean = itemBean;
                        startBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        dateListener.onDateSelected(sdf.format(startBean.getDate()),sdf.format(startBean.getDate()));
                        TextView tv = rootView.findViewById(R.id.tv_start);
                        String getWeek = getWeekdayName(sdf.format(startBean.getDate()));
                        tv.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);

                        TextView tv1 = rootView.findViewById(R.id.tv_end);
                        tv1.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);
                    } else {
                        endBean = itemBean;
                        endBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                        // Runs only after endBean is set, because it walks from the start's
                        // position to the end's.
                        highlightRange();
                        if (null != dateListener) {
                            dateListener.onDateSelected(sdf.format(startBean.getDate()),sdf.format(endBean.getDate()));
                            TextView tv = rootView.findViewById(R.id.tv_start);
                            String getWeek = getWeekdayName(sdf.format(startBean.getDate()));
                            tv.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);

                            TextView tv1 = rootView.findViewById(R.id.tv_end);
                            String getWeek1 = getWeekdayName(sdf.format(endBean.getDate()));
                            tv1.setText(sdf.format(endBean.getDate()) + "   周"+getWeek1);
                        }
                    }
                }
            } else {
                // A full range exists: the next valid tap clears it and begins a new one-day range
                // at the tapped day, even when that day lies inside the old range.
                if (startBean != null && endBean != null) {
                    // Runs while endBean is still set, because it needs both positions; the two
                    // ends are reset just after.
                    clearRange();
                    endBean.setItemState(DateBean.ITEM_STATE_NORMAL);

                    endBean = null;
                    startBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                    startBean = itemBean;
                    startBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    dateListener.onDateSelected(sdf.format(startBean.getDate()),sdf.format(startBean.getDate()));
                    TextView tv = rootView.findViewById(R.id.tv_start);
                    String getWeek = getWeekdayName(sdf.format(startBean.getDate()));
                    tv.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);

                    TextView tv1 = rootView.findViewById(R.id.tv_end);
                    tv1.setText(sdf.format(startBean.getDate()) + "   周"+getWeek);
                }
            }
        }
        // Redraws every cell, because states may have changed anywhere between the old and new
        // range.
        adapter.notifyDataSetChanged();
    }
    /**
     * Parses a yyyy-MM-dd string and returns the weekday character shown after 周; for example,
     * DAY_OF_WEEK 2 (Monday) gives 一. If parsing fails, the calendar keeps the current time.
     */
    private String getWeekdayName(String dateStr) {

        SimpleDateFormat  df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(df.parse(dateStr));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String week = "";
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            // week is still empty here, so this yields just 天.
            week += week+"天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            week+="一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            week+="二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            week+="三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            week+="四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            week+="五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            week+="六";
        }

        return week ;

    }
    /**
     * Resets every item strictly between start and end to normal, whatever its type; the caller
     * resets the two ends.
     */
    private void clearRange() {
        if (endBean != null && startBean != null) {
            for (int i = adapter.items.indexOf(startBean) + 1, len = adapter.items.indexOf(endBean); i < len; i
                    ++) {
                adapter.items.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * Marks the items strictly between start and end as selected, skipping any with empty day
     * text. For example, a start at position 10 and an end at 14 mark positions 11, 12 and 13.
     */
    private void highlightRange() {
        if (endBean != null && startBean != null) {
            for (int i = adapter.items.indexOf(startBean) + 1, len = adapter.items.indexOf(endBean); i < len; i
                    ++) {
                DateBean tempBean = adapter.items.get(i);
                if (!TextUtils.isEmpty(tempBean.getDay())) {
                    tempBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }
            }
        }
    }

    //生成从当前月起共六个月的日期列表

    private List<DateBean> buildCalendar(String beginStr, String endStr) {

        List<DateBean> list = new ArrayList<>();
        try {
            // Both calendars use the default time zone, and the list covers fixed months counted
            // from the moment it is built.
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
            Date date = new Date();
            endCalendar.setTime(date);
            // The end bound is today plus five months, cut to midnight by formatting and parsing
            // again. The loop therefore covers the current month and the five after it: six in
            // all.
            endCalendar.add(Calendar.MONTH, 5);
            Date endTime = new Date(endCalendar.getTimeInMillis());
            String endStr2 = sdf.format(endTime);
            Date endDate = sdf.parse(endStr2);
            String startStr2 = sdf.format(date);
            // Starts from the first of the current month at midnight, so the first pass is always
            // the current month.
            startCalendar.setTime(sdf.parse(startStr2));
            startCalendar.set(Calendar.DATE, 1);

            //记录每个月中,有多少个空文本,日期占位用
            Calendar tempStartCalendar = Calendar.getInstance();
            // Runs once per month while that month's 1st is not after the end bound.
            while (startCalendar.getTimeInMillis() <= endDate.getTime()) {

                // monthStr is yyyy-MM and is copied to every placeholder and day of the month, so
                // the adapter can find today's cell.
                DateBean monthItemBean = new DateBean();
                monthItemBean.setDate(startCalendar.getTime());
                monthItemBean.setMonthStr(sdf2.format(monthItemBean.getDate()));
                monthItemBean.setItemType(DateBean.item_type_month);
                list.add(monthItemBean);

                // Finds the month's last day as the 1st of next month minus one day, then goes
                // back to the 1st to walk every day.
                tempStartCalendar.setTime(startCalendar.getTime());
                tempStartCalendar.set(Calendar.DATE, 1);
                tempStartCalendar.add(Calendar.MONTH, 1);
                tempStartCalendar.add(Calendar.DATE, -1);
                Date tempEndDate = tempStartCalendar.getTime();
                tempStartCalendar.set(Calendar.DATE, 1);
                while (tempStartCalendar.getTimeInMillis() <= tempEndDate.getTime()) {

                    // Before the 1st, adds one blank per day that comes before it in a
                    // Sunday-first week. For example, a month starting on Wednesday gets 3 blanks,
                    // for Sunday to Tuesday, so the 1st sits in the fourth column.
                    if (tempStartCalendar.get(Calendar.DATE) == 1) {

                        switch (tempStartCalendar.get(Calendar.DAY_OF_WEEK)) {

                            case Calendar.MONDAY:

                                addPlaceholders(list, 1,monthItemBean.getMonthStr());
                                break;

                            case Calendar.TUESDAY:

                                addPlaceholders(list, 2,monthItemBean.getMonthStr());
                                break;

                            case Calendar.WEDNESDAY:

                                addPlaceholders(list, 3 ,monthItemBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(list, 4,monthItemBean.getMonthStr());
                                break;

                            case Calendar.FRIDAY:

                                addPlaceholders(list, 5 ,monthItemBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:

                                addPlaceholders(list, 6 ,monthItemBean.getMonthStr());
                                break;
                            case Calendar.SUNDAY:
                                break;

                            default:
                                break;
                        }
                    }

                    DateBean dayItemBean = new DateBean();
                    dayItemBean.setDate(tempStartCalendar.getTime());
                    dayItemBean.setDay(tempStartCalendar.get(Calendar.DATE) + "");
                    dayItemBean.setMonthStr(monthItemBean.getMonthStr());
                    list.add(dayItemBean);
                    // After the last day, pads the final row to 7 cells. For example, a month
                    // ending on Tuesday gets 4 blanks, Saturday gets none and Sunday gets 6.
                    if (tempStartCalendar.getTimeInMillis() == tempEndDate.getTime()) {

                        switch (tempStartCalendar.get(Calendar.DAY_OF_WEEK)) {

                            case Calendar.MONDAY:
                                addPlaceholders(list, 5 ,monthItemBean.getMonthStr());
                                break;

                            case Calendar.TUESDAY:
                                addPlaceholders(list, 4 ,monthItemBean.getMonthStr());
                                break;

                            case Calendar.WEDNESDAY:
                                addPlaceholders(list, 3 ,monthItemBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(list, 2 ,monthItemBean.getMonthStr());
                                break;

                            case Calendar.FRIDAY:
                                addPlaceholders(list, 1 ,monthItemBean.getMonthStr());
                                break;

                            case Calendar.SATURDAY:

                                break;
                            case Calendar.SUNDAY:
                                addPlaceholders(list, 6 ,monthItemBean.getMonthStr());
                                break;

                            default:
                                break;
                        }
                    }
                    tempStartCalendar.add(Calendar.DATE, 1);
                }

                String temp = "日期";
                temp +=
                        (sdf.format(startCalendar.getTime()) + "----" + "周" + toWeekChinese("" + startCalendar.get(Calendar.DAY_OF_WEEK)));

                startCalendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {

        }
        // Any exception ends building and returns the items added so far.
        return list;
    }

    /**
     * 日期占位
     */
    private void addPlaceholders(List<DateBean> list, int day,String monthStr) {
        // Each placeholder carries only the month string and no day text, so selectDate returns
        // early for it.
        for (int i = 0; i < day; i++) {

            DateBean emptyBean = new DateBean();
            emptyBean.setMonthStr(monthStr);
            list.add(emptyBean);
        }
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK number given as text, 1 for Sunday through 7 for Saturday, to
     * its Chinese weekday character; any other input comes back unchanged.
     */
    private String toWeekChinese(String str) {
        String newStr = str;
        if ("1".equals(str)) {
            newStr = "天";
        } else if ("2".equals(str)) {
            newStr = "一";
        } else if ("3".equals(str)) {
            newStr = "二";
        } else if ("4".equals(str)) {
            newStr = "三";
        } else if ("5".equals(str)) {
            newStr = "四";
        } else if ("6".equals(str)) {
            newStr = "五";
        } else if ("7".equals(str)) {
            newStr = "六";
        }
        return newStr;
    }

    /**
     * Grid adapter over the flat items list, which CalendarList fills and changes directly; each
     * item's type picks its holder and its itemState picks its look.
     */
    public static class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Shared with CalendarList, which indexes it for span sizes, clicks and range loops.
         */
        ArrayList<DateBean> items = new ArrayList<>();
        private OnItemClickListener listener;

        public OnItemClickListener getListener() {
            return listener;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {

            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        /**
         * Holders are reused, so each bind first resets the day text to visible and the status to
         * hidden. Then start and end cells get a drawable and the words 最快 or 最晚, cells inside the
         * range get a light fill, and any other cell is white, except today's, which shows 今天 in
         * place of its number.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof MonthViewHolder) {

                ((MonthViewHolder) holder).monthText.setText(items.get(position).getMonthStr());
            } else {

                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.dayText.setText(items.get(position).getDay());
                dayViewHolder.dayText.setVisibility(View.VISIBLE);
                dayViewHolder.statusText.setVisibility(View.GONE);
                DateBean dateBean = items.get(position);
                if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE
                        || dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {

                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                    dayViewHolder.statusText.setVisibility(View.VISIBLE);
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.statusText.setText("最晚");
                        dayViewHolder.itemView.setBackground(MyApplication.appContext.getDrawable(R.drawable.time_last_background));
                    } else {
                        dayViewHolder.statusText.setText("最快");
                        dayViewHolder.itemView.setBackground(MyApplication.appContext.getDrawable(R.drawable.time_fastest_background));
                    }
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#E1F3F0"));
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                } else {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.dayText.setTextColor(Color.BLACK);

                    // Splitting today on 月 gives a yyyy-MM part matching monthStr and a day
                    // without a leading zero, matching setDay; for example, day 5 gives "5".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM月d");
                    String datestring = sdf.format(new Date(System.currentTimeMillis()));
                    String[] list = datestring.split("月");
                    if (dateBean.getMonthStr().equals(list[0]) && list[1].equals(dateBean.getDay())){
                        dayViewHolder.itemView.setBackground(MyApplication.appContext.getDrawable(R.drawable.time_day_background));
                        dayViewHolder.statusText.setText("今天");
                        dayViewHolder.statusText.setTextColor(Color.BLACK);
                        dayViewHolder.statusText.setVisibility(View.VISIBLE);
                        dayViewHolder.dayText.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * The click handlers read getLayoutPosition when the click happens, so the position
         * matches the current list; month-header clicks reach selectDate, which ignores them.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == DateBean.item_type_day) {

                View dayRootView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent,
 false);
                DayViewHolder dayHolder = new DayViewHolder(dayRootView);
                dayHolder.itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View dateView) {

                        if (null != listener) {
                            listener.onItemClick(dateView, dayHolder.getLayoutPosition());
                        }
                    }
                });
                return dayHolder;
            } else if (viewType == DateBean.item_type_month) {

                View monthRootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_month, parent, false);

                MonthViewHolder monthHolder = new MonthViewHolder(monthRootView);
                monthHolder.itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (null != listener) {
                            listener.onItemClick(v, monthHolder.getLayoutPosition());
                        }
                    }
                });

                return monthHolder;
            } else {

                return null;
            }
        }

        /**
         * dayText shows the day number; statusText shows the start, end or today word.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {

            public TextView dayText;
            public TextView statusText;

            public DayViewHolder(@NonNull View itemView) {

                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                statusText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {

            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {

                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        /**
         * The position passed is the index into items, which CalendarList uses to fetch the tapped
         * DateBean.
         */
        public interface OnItemClickListener {

            /**
             * @param view The item's root view
             */
            void onItemClick(View view, int position);
        }
    }

    /**
     * Receives both ends as yyyy-MM-dd; for a one-day range both arguments are the same.
     */
    public interface OnDateSelectedListener {

        void onDateSelected(String startDate, String endDate);
    }

    /**
     * Needs to be set before the first valid tap, because selectDate calls dateListener directly
     * on every path except the one that sets the end.
     */
    public void setOnDateSelected(OnDateSelectedListener listener) {

        this.dateListener = listener;
    }
}
