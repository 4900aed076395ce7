/*
 * Formats dates and durations as text. The date methods build a new SimpleDateFormat on each call,
 * using the default locale and time zone. The duration methods split milliseconds into whole
 * hours, minutes and seconds, drop the leftover milliseconds, and pad each part to two digits.
 * Hours do not wrap at 24.
 */
package com.sellalin.user.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 获取当前年份
     */
    @SuppressLint("SimpleDateFormat")
    public static int getCurrentYear() {
        // 2100 is returned only if formatting or parsing the year throws.
        int year = 2100;
        try {
            year = Integer.parseInt(new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return year;
    }

    /**
     * 获取默认格式的日期格式字符串
     *
     * @param milliseconds
     * @return
     */
    public static String formatDefaultDate(long milliseconds) {
        return formatDate(new Date(milliseconds), "yyyy-MM-dd");
    }

    /**
     * 获取指定格式的日期格式字符串
     *
     * @param milliseconds
     * @return
     */
    public static String formatDateMillis(long milliseconds, String pattern) {
        return formatDate(new Date(milliseconds), pattern);
    }

    /**
     * 日期格式化
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        // The pattern is passed straight through, and an invalid pattern makes SimpleDateFormat
        // throw IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 格式化计时器事件（时分钟秒）
     */
    public static String formatDuration(long milliseconds) {
        String finalMillisecond = null;
        // For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as
        // "01:02:05". 100 hours shows as "100:00:00".
        long second = milliseconds / 1000;
        long hour = second / 60 / 60;
        second = second - (hour * 60 * 60);
        long minute = second / 60;
        second = second - 60 * minute;
        if (hour < 10) {
            finalMillisecond = "0" + hour;
        } else {
            finalMillisecond = hour + "";
        }
        if (minute < 10) {
            finalMillisecond = finalMillisecond + ":0" + minute;
        } else {
            finalMillisecond = finalMillisecond + ":" + minute;
        }
        if (second < 10) {
            finalMillisecond = finalMillisecond + ":0" + second;
        } else {
            finalMillisecond = finalMillisecond + ":" + second;
        }
        return finalMillisecond;
    }

    /**
     * 格式化时间
     *
     * @param milliseconds
     * @param formatType   如："investDetails","Hours"
     * @return
     */
    public static String formatCountdown(long milliseconds, String formatType) {
        String finalMillisecond = null;
        long second = milliseconds / 1000;
        long hour = second / 60 / 60;
        second = second - (hour * 60 * 60);
        long minute = second / 60;
        second = second - 60 * minute;
        String hourStr = "";
        String minutesStr = "";
        String secondStr = "";
        if (hour < 10) {
            hourStr = 0 + "" + hour;
        } else {
            hourStr = hour + "";
        }
        if (minute < 10) {
            minutesStr = 0 + "" + minute;
        } else {
            minutesStr = minute + "";
        }
        if (second < 10) {
            secondStr = 0 + "" + second;
        } else {
            secondStr = second + "";
        }

        // An unknown or null formatType falls back to HH:MM:SS. "Hours" returns the minutes field
        // and "Minutes" the seconds field. "investNowRelease" uses unpadded numbers, so 1 h 2 min
        // gives "1时2分".
        if ("investDetails".equals(formatType)) {
            finalMillisecond = hourStr + " 时 " + minutesStr + " 分 " + secondStr + " 秒 ";
        } else if ("investNowDaoJiShi".equals(formatType)) {
            finalMillisecond = hourStr + " : " + minutesStr + " : " + secondStr;
        } else if ("investNowRelease".equals(formatType)) {
            finalMillisecond = hour + "时" + minute + "分";
        } else if ("Hours".equals(formatType)) { //分钟
            finalMillisecond = "" + minutesStr;
        } else if ("Minutes".equals(formatType)) { // 秒
            finalMillisecond = "" + secondStr;
        } else { //默认格式  01:01:01
            finalMillisecond = hourStr + ":" + minutesStr + ":" + secondStr;
        }
        return finalMillisecond;
    }

    /**
     * 获取距离小时数（不足一小时按一小时计）
     *
     * @param times
     * @return
     */
    public static String formatHoursText(long times) {
        // Truncates to whole hours, but any positive value under one hour counts as 1. For
        // example, 1,000 ms gives "1小时" and 5,400,000 ms (1.5 h) also gives "1小时", while zero or
        // negative input gives "0小时".
        long hour = times / 1000 / 60 / 60;
        String finalMillisecond = "";
        if (times > 0 && hour == 0) {
            finalMillisecond = (hour + 1) + "";
        } else {
            finalMillisecond = hour + "";
        }
        return finalMillisecond + "小时";
    }
}
