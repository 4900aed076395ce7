package com.sellalin.user.utils;

import com.sellalin.user.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * Gson parsing of util.GsonUtils under the name that the v1 http classes use.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJsonType(json, type);
    }
}
