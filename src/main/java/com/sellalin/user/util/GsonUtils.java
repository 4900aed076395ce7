package com.sellalin.user.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 类说明：json转换工具类
 */
public class GsonUtils {
    /**
     * 工具类，不允许实例化
     */
    private GsonUtils() {
    }

    /**
     * 解析json数据
     *
     * @param josnStr
     * @param cls
     * @return
     */
    public static <T> T fromJson3(String josnStr, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(josnStr, cls);
    }

    /**
     * 解析json数据
     *
     * @param josnStr
     * @param type
     * @param <T>
     * @return
     */
    public static <T> T fromJsonType(String josnStr, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(josnStr, type);
    }

    /**
     * 将object 转成 json
     *
     * @param object
     * @return
     */
    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }
}
