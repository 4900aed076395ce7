/*
 * Every call opens the same private preferences file through MyApplication.appContext, so that
 * context must be set before use. put chooses the typed setter from the value's class. get chooses
 * the typed getter from the default's class, so a key must be read with a default of the type it
 * was written with.
 */
package com.sellalin.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellalin.user.app.MyApplication;

/**
 * Key-value settings of the live screens (token, user_id …), in one preferences file. get gives
 * back a value of the default's type (String, Boolean, Integer, Long or Float).
 */
public class SpUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return MyApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, and a null value passed to putString
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default also lands here. Reading a key stored as another type throws
            // ClassCastException: after put("user_id", 12), get("user_id", "") fails.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
