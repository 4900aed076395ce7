/*
 * Reads values out of org.json trees, turning every parse or lookup failure into a logged stack
 * trace and a fallback value instead of an exception. parseObject and parseArray build the root.
 * The typed getters walk a chain of keys down through nested objects. The array helpers read
 * entries by index, copy an array into a list, or regroup it into rows of n. Callers never need a
 * try block, but a miss and a stored default value look the same. The alias names at the end only
 * forward to these methods.
 */
package com.sellalin.user.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelUtil {

    /**
     * Gives null for a null or empty string and also for text that JSONObject rejects, so callers
     * must null-check the result.
     */
    public static JSONObject parseObject(String json){
        JSONObject object = null;
        if (!TextUtils.isEmpty(json)){
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * Same contract as parseObject, for arrays: null on empty input or on text that is not a JSON
     * array.
     */
    public static JSONArray parseArray(String json){
        JSONArray array = null;
        if (!TextUtils.isEmpty(json)){
            try {
                array = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Treats keys as a path: every key but the last must name a nested object, and the last names
     * the object returned. For {"data":{"user":{...}}}, getObject(root, "data", "user") steps into
     * data and returns user. A missing or JSON-null key anywhere, a null starting object, or no
     * keys at all gives null.
     */
    public static JSONObject getObject(JSONObject object,String... keys){
        JSONObject result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    // Breaking here leaves result null, so a path that ends early never returns an
                    // intermediate object.
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getJSONObject(key);
                        }else {
                            // Reassigning the parameter carries the walk one level down; if this
                            // value is not an object, getJSONObject throws and the catch leaves
                            // result null.
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same path walk as getObject, but the last key must hold an array. The result is never null:
     * any miss gives a new empty array, so callers can loop over it directly.
     */
    public static JSONArray getArray(JSONObject object,String... keys){
        JSONArray result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getJSONArray(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (result == null)
            result = new JSONArray();
        return result;
    }

    /**
     * Walks the key path like getObject and reads the last key as an int. Any miss, JSON null or
     * unreadable value gives -1, so a stored -1 can't be told apart from a missing one. With
     * {"data":{"count":3}}, getInt(root, "data", "count") is 3; with {"data":null} the loop breaks
     * at data and the result is -1.
     */
    public static int getInt(JSONObject object,String... keys){
        Integer result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getInt(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // result is a boxed Integer so that null can mean nothing was read before the -1 fallback
        // is applied.
        if (result == null)
            result = -1;
        return result;
    }

    /**
     * Long counterpart of getInt, with -1L as the fallback for any miss.
     */
    public static long getLong(JSONObject object, String... keys){
        Long result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getLong(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (result == null)
            result = -1L;
        return result;
    }

    /**
     * Double counterpart of getInt; here the fallback is 0.0, so a missing value reads as zero.
     */
    public static double getDouble(JSONObject object, String... keys){
        Double result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getDouble(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (result == null)
            result = 0.00;
        return result;
    }

    /**
     * Anything not found or not readable as a boolean gives false.
     */
    public static boolean getBoolean(JSONObject object, String... keys){
        Boolean result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getBoolean(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result != null ? result : false;
    }

    /**
     * The fallback is the empty string, so the result is never null and a missing key looks the
     * same as an empty value.
     */
    public static String getString(JSONObject object, String... keys){
        String result = null;
        try {
            if (keys != null && keys.length > 0){
                for (int i=0;i<keys.length;i++){
                    String key = keys[i];
                    if (object != null && object.has(key) && !object.isNull(key)){
                        if (key != null && i == keys.length - 1){
                            result = object.getString(key);
                        }else {
                            object = object.getJSONObject(key);
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (result == null)
            result = "";
        return result;
    }

    /**
     * Null when the array is null or when getJSONObject throws for this index, for example on an
     * entry that is not an object.
     */
    public static JSONObject getObjectAt(JSONArray array, int index){
        JSONObject object = null;
        try {
            if (array != null)
                object = array.getJSONObject(index);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * There is no null check on array here; a JSONException from getString is logged and turned
     * into the empty string.
     */
    public static String getStringAt(JSONArray array, int index){
        String result = null;
        try {
            result = array.getString(index);
        }catch (JSONException e){
            e.printStackTrace();
        }
        if (result == null)
            result = "";
        return result;
    }

    /**
     * Copies the leading run of object entries and stops at the first entry getObjectAt can't
     * read, so [{a},{b},5,{c}] gives [{a},{b}]. A null or empty array gives an empty list.
     */
    public static List<JSONObject> toObjectList(JSONArray array){
        List<JSONObject> result = new ArrayList<>();
        if (array != null && array.length() > 0){
            for (int i=0;i<array.length();i++){
                JSONObject object = getObjectAt(array,i);
                if (object != null)
                    result.add(object);
                else
                    return result;
            }
        }
        return result;
    }

    /**
     * Packs the array into rows of n, each row an object keyed model1 to modeln. With 5 items and
     * n = 2, full rows come from i = 0 and 2; then last = 5 % 2 = 1 adds {model1: item4}. n must
     * be positive, since 0 divides by zero.
     */
    public static JSONArray groupModels(JSONArray array,int n){
        JSONArray groups = new JSONArray();
        try {
            // length / n * n is the largest multiple of n that fits, so this loop builds only full
            // rows.
            for (int i=0;i<(array.length()/n * n);i+=n){
                JSONObject object = new JSONObject();
                for (int j=0;j<n;j++){
                    object.put("model" + (j+1),getObjectAt(array,i+j));
                }
                groups.put(object);
            }
            int last = array.length() % n;
            if (last != 0){
                JSONObject object = new JSONObject();
                for (int j=0;j<last;j++){
                    // (length / n) * n is the first index after the full rows, and the short row's
                    // keys start again at model1.
                    object.put("model" + (j+1),getObjectAt(array,j + ((array.length() / n) * n)));
                }
                groups.put(object);
            }
        }catch (JSONException e){
            e.printStackTrace();
            // A failure throws away any rows already built and returns an empty array.
            groups = new JSONArray();
        }
        return groups;
    }

    /**
     * Returns the object it was given so calls can be chained; a JSONException from put is only
     * logged.
     */
    public static JSONObject putString(JSONObject object, String key, String value){
        try {
            object.put(key,value);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    public static JSONObject putInt(JSONObject object, String key, int value){
        try {
            object.put(key,value);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    // The names the v1 screens and adapters call for the readers above
    public static JSONObject getJSONObject(JSONObject object, String key) {
        return getObject(object, key);
    }

    public static JSONObject getJsonObject(JSONObject object, String key) {
        return getObject(object, key);
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        return getArray(object, key);
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return getArray(object, key);
    }

    public static JSONObject getJSONObjectAt(JSONArray array, int index) {
        return getObjectAt(array, index);
    }

    public static JSONObject getJsonObjectAt(JSONArray array, int index) {
        return getObjectAt(array, index);
    }

    public static int getNestedInt(JSONObject object, String key, String childKey) {
        // Reads object[key][childKey] through getInt's two-key path, so a miss at either level
        // gives -1.
        return getInt(object, key, childKey);
    }

    public static String getStringValue(JSONObject object, String key) {
        return getString(object, key);
    }

    public static JSONArray groupArray(JSONArray array, int n) {
        return groupModels(array, n);
    }

    public static JSONArray partition(JSONArray array, int n) {
        return groupModels(array, n);
    }

    public static List<JSONObject> toList(JSONArray array) {
        return toObjectList(array);
    }

    /** Rows of n items each (model1 … modeln), as groupModels makes them. */
    public static List<JSONObject> toList(JSONArray array, int n) {
        // For 7 items and n = 3 this gives three rows, the last holding only model1.
        return toObjectList(groupModels(array, n));
    }
}
