/*
 * Converts between JSON text and Java objects with Gson, and looks up a single key with org.json.
 * Most methods catch failures, print them and return null. parseJsonList declares its exceptions
 * and fromJsonListType has no catch, so callers of those two must handle malformed input.
 */
package com.sellalin.user.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: json工具类
 */

public class JsonUtils {
    /**
     * gson转javaBean(使用范型)
     *
     * @param jsonData json数据
     * @param cls      javaBean的字节码
     * @param <T>      javaBean类型
     * @return javaBean
     */
    public static <T> List<T> parseJsonList(String jsonData, Class<T> cls) throws Exception {
        List<T> list = new ArrayList<>();
        // The top level must be a JSON array. Each element is converted separately, so a
        // two-object array yields a two-element list in the same order.
        JsonArray jsonArray = new JsonParser().parse(jsonData).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            list.add(new Gson().fromJson(jsonElement, cls));
        }
        return list;
    }

    /**
     * 获取 键值
     *
     * @param jsonStr
     * @param name
     * @return
     */
    public static String getJsonString(String jsonStr, String name) {
        // Returns null for null or empty input, and "" when the raw text does not contain the name
        // at all. The contains check is only textual, because the name may appear as a value or in
        // a nested object; a missing top-level key or a parse error therefore also ends in "".
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        if (!jsonStr.contains(name)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解析json数据
     *
     * @param josnStr
     * @param cls
     * @return
     */
    public static <T> T fromJson2(String josnStr, Class<T> cls) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(josnStr, cls);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 解析json数据
     *
     * @param josnStr
     * @param type
     * @param <T>
     * @return
     */
    public static <T> List<T> fromJsonListType(String josnStr, Type type) {
        Gson gson = new Gson();
        List<T> t = gson.fromJson(josnStr, type);
        return t;
    }

    /**
     * 解析json数据
     *
     * @param josnStr
     * @return
     */
    public static HashMap<String, Object> parseJsonMap(String josnStr) {
        Gson gson = new Gson();
        // TypeToken keeps the generic HashMap type so Gson builds a map. With untyped values, JSON
        // numbers come back as Double, so {"a":1} gives a=1.0.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        HashMap<String, Object> resultMap = null;
        try {
            resultMap = gson.fromJson(josnStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * Map数据转json
     *
     * @param map
     * @return
     */
    public static String toJsonString(Map<?, ?> map) {
        Gson gson = new Gson();
        String jsonStr = null;
        try {
            jsonStr = gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
