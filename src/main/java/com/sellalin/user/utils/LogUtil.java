/*
 * Writes Android info-level log lines only when Config.debugEnabled is true. log simply forwards
 * to info.
 */
package com.sellalin.user.utils;

import android.util.Log;

import com.sellalin.user.app.Config;

public class LogUtil {
    public static void info(String msg,String info){
        if (Config.debugEnabled){
            Log.i(msg,info);
        }
    }

    public static void log(String msg, String info) {
        info(msg, info);
    }
}
