/*
 * Collects POST form fields in two places. The OkHttp form builder becomes the request body, and
 * the map exists only so that toString can log them. A null key or value becomes an empty string.
 */
package com.sellalin.user.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

public class HttpParamModel {

    public okhttp3.FormBody.Builder formBuilder = new FormBody.Builder();

    private Map<String,String> params = new HashMap<>();

    public static HttpParamModel create(){
        return new HttpParamModel();
    }

    private HttpParamModel(){

    }

    /**
     * The builder adds a repeated key as a second field, while the map keeps only the last value,
     * so the logged text can differ from the body.
     */
    public void put(String key, String value){
        if (key==null){
            key = "";
        }
        if (value==null){
            value = "";
        }
        formBuilder.add(key,value);
        params.put(key,value);
    }

    @Override
    public String toString() {
        return "HttpParamModel{" +
                "params=" + params +
                '}';
    }
}
