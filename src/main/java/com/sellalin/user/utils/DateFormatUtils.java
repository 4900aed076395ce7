/*
 * Turns millisecond durations and timestamps into display strings. The two getHours overloads
 * split a duration into hours, minutes and seconds, zero-padded to two digits. The type argument
 * picks one of several layouts. getOnlyHours gives a whole-hour label, and the date methods format
 * a timestamp through SimpleDateFormat.
 */
package com.sellalin.user.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtils {
    public static String getHours(long s) {
        // Integer division drops leftover milliseconds, and hours are not capped at 24. For
        // example, 3,725,000 ms becomes 3725 s, which is 1 h, 2 min, 5 s, giving "01:02:05".
        s = s / 1000;
        long hours = s / 60 / 60;
        s = s - (hours * 60 * 60);
        long minutes = (s / 60);
        long seconds = (s - 60 * minutes);
        String st = "";
        String sm = "";
        String ss = "";
        // Padding only adds a leading zero below 10, so 100 hours or more print in full, as in
        // "123:00:00".
        if (hours < 10) {
            st = "0" + hours;
        } else {
            st = hours + "";
        }
        if (minutes < 10) {
            sm = "0" + minutes;
        } else {
            sm = minutes + "";
        }
        if (seconds < 10) {
            ss = "0" + seconds;
        } else {
            ss = seconds + "";
        }
        return st + ":" + sm + ":" + ss;
    }

    public static String getHours(long s, String type) {     //h-i-s  倒计时计算
        s = s / 1000;
        long hours = s / 60 / 60;
        s = s - (hours * 60 * 60);
        long minutes = (s / 60);
        long seconds = (s - 60 * minutes);
        String st = "";
        String sm = "";
        String ss = "";
        if (hours < 10) {
            st = "0" + hours;
        } else {
            st = hours + "";
        }
        if (minutes < 10) {
            sm = "0" + minutes;
        } else {
            sm = minutes + "";
        }
        if (seconds < 10) {
            ss = "0" + seconds;
        } else {
            ss = seconds + "";
        }
        // The "Hours" case returns the padded minutes field and "Minutes" returns the padded
        // seconds field. "investNowRelease" uses the unpadded numbers. Any other or null type
        // falls through to the colon form at the end.
        if ("investDetails".equals(type)) {
            return st + " 时 " + sm + " 分 " + ss + " 秒 ";
        } else if ("investNowDaoJiShi".equals(type)) {
            return st + " : " + sm + " : " + ss;
        } else if ("investNowRelease".equals(type)) {
            return hours + "时" + minutes + "分";
        }else if ("Hours".equals(type)) {
            return sm + "";
        }else if ("Minutes".equals(type)) {
            return ss+ "";
        }
        return st + ":" + sm + ":" + ss;
    }

    public static String getOnlyHours(long s) {
        long hours = s / 1000 / 60 / 60;
        String st = "";
        // Durations under one hour but above zero round up to 1, so 1 ms gives "1小时". Longer
        // durations truncate, so 5,400,000 ms gives "1小时". Zero or negative input gives "0小时".
        if (s > 0 && hours == 0) {
            st = (hours + 1) + "";
        } else {
            st = hours + "";
        }
        return st + "小时";
    }

    public static String getDateTime(long s) {
        return getFormatDateTime(new Date(s), "yyyy-MM-dd");
    }

    public static String getDateTime(long s, String format) {
        return getFormatDateTime(new Date(s), format);
    }

    public static String getFormatDateTime(Date s, String format) {
        // A new formatter is built per call, using the default locale and time zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        String timesString = sdf1.format(s);
        return timesString;
    }

    public static int getCurrentYear() {
        // 2100 is returned only if formatting or parsing the year throws.
        int year = 2100;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy");
            year = Integer.parseInt(dateformat.format(cal.getTime()));
        }catch (Exception e) {
            e.printStackTrace();
        }

        return year;
    }
}
