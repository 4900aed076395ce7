package com.sellalin.user.utils;

import com.sellalin.user.util.CommonUtils;

import java.util.List;

/**
 * The list, number and date helpers of util.CommonUtils under the names of the older adapters.
 */
public class Tools extends CommonUtils {

    public static String listToStringAdapter(List<String> list) {
        return joinWithSemicolon(list);
    }

    public static String StringToInteger(Object number) {
        return toIntString(number);
    }

    public static int getDay(String date) {
        return getDayOfMonth(date);
    }
}
