/*
 * Formats dates and times in the Asia/Shanghai zone with Locale.CHINA, whatever the device's zone.
 * getTodayStartMillis gives the instant of the midnight that starts the current Shanghai day, and
 * getTodayString and isSameDay format it as yyyyMMdd.
 */
package com.sellalin.user.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {


    public static String getTodayString() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(getTodayStartMillis());
    }

    /**
     * True when time falls on the current Shanghai calendar day; both sides are reduced to
     * yyyyMMdd strings, so 00:00:00.000 through 23:59:59.999 all match.
     */
    public static boolean isSameDay(long time) {

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String times = df.format(getTodayStartMillis());

        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        df1.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String times1 = df1.format(time);
        return TextUtils.equals(times,times1);
    }

    public static String formatTime(long time,String pattern){
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(time);
    }


    /**
     * Zeroing the four time fields of a Shanghai calendar gives midnight in that zone, whatever
     * the device zone.
     */
    public static  long getTodayStartMillis(){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis();
    }

    public static String getCurrentDate() {
        return getTodayString();
    }
}
