/*
 * Formats a Double that may be null as text with two decimals, rounding half up. A null value
 * counts as zero.
 */
package com.sellalin.user.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleUtil {

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(Double doubleValue){
        if (doubleValue==null){
            doubleValue = 0d;
        }
        DecimalFormat fnum = new DecimalFormat("#.00");
        fnum.setRoundingMode(RoundingMode.HALF_UP);  //设置取舍规则
        String dd = fnum.format(doubleValue);
        // The "#.00" pattern drops the zero before the point. For example, 0.5 gives ".50", which
        // becomes "0.50", and -0.5 gives "-.50", which becomes "-0.50".
        if (dd.startsWith(".")){
            return "0"+dd;
        }else if (dd.startsWith("-.")){
            return dd.replace("-","-0");
        }
        return dd;
    }

    public static String format(Double doubleValue) {
        return formatTwoDecimals(doubleValue);
    }
}
