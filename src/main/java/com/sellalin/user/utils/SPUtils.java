/*
 * Persists session data and app flags in private SharedPreferences files. Login data lives in
 * SHARE_USERINFO_V2. The guide version, simple-home mode, change flag, sign-in time, download id,
 * push channel id and device id each have a file of their own. Every setter writes with apply,
 * which updates the in-memory preferences at once and the disk in the background, so a read right
 * after a write in the same process sees the new value. Getters return an empty string, false or 0
 * when nothing was stored. The alias methods near the end forward to the login, simple-mode and
 * sign-in accessors.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class SPUtils {

    /**
     * 保存登录个人信息
     * @param context
     * @param phone
     * @param memberId
     * @param token
     */
    public static void saveUserInfo(Context context, String phone, String memberId, String token) {
        // One editor and one apply store all three keys together; the login flag is separate and
        // must be set through setLogin.
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_USERINFO_V2", Context.MODE_PRIVATE).edit();
        editor.putString("SHARE_USER_PHONE_V2", phone);
        editor.putString("SHARE_USER_MEMBERID_V2", memberId);
        editor.putString("SHARE_USER_TOKEN_V2", token);
        editor.apply();
    }

    public static JSONObject getUserInfo(Context context){
        // Builds a new object on each call with the keys Phone, Password, UserID and Token; any
        // value not stored reads as the empty string.
        JSONObject object = new JSONObject();
        SharedPreferences share = context.getSharedPreferences("SHARE_USERINFO_V2",Context.MODE_PRIVATE);
        try {
            object.put("Phone",share.getString("SHARE_USER_PHONE_V2",""));
            object.put("Password",share.getString("SHARE_USER_PWD_V2",""));
            object.put("UserID",share.getString("SHARE_USER_MEMBERID_V2",""));
            object.put("Token",share.getString("SHARE_USER_TOKEN_V2",""));
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 设置当前登录状态
     * @param context
     * @param isLogin
     */
    public static void setLogin(Context context, boolean isLogin){
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_USERINFO_V2",Context.MODE_PRIVATE).edit();
        editor.putBoolean("SHARE_USER_ISLOGIN_V2",isLogin);
        editor.apply();
    }

    /**
     * 判断当前是否处于登录状态
     * @param context
     * @return
     */
    public static boolean isLogin(Context context){
        SharedPreferences share = context.getSharedPreferences("SHARE_USERINFO_V2",Context.MODE_PRIVATE);
        // false until setLogin has stored true, so a fresh install counts as logged out.
        return share.getBoolean("SHARE_USER_ISLOGIN_V2",false);
    }

    public static void savePhone(Context context,String phone){
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_USERINFO_V2",
                Context.MODE_PRIVATE).edit();
        // This is the same key saveUserInfo uses, so it overwrites the phone saved at login.
        editor.putString("SHARE_USER_PHONE_V2",phone);
        editor.apply();
    }

    public static String getPhone(Context context){
        SharedPreferences share = context.getSharedPreferences("SHARE_USERINFO_V2", Context.MODE_PRIVATE);
        // Empty when neither savePhone nor saveUserInfo has stored a phone.
        return share.getString("SHARE_USER_PHONE_V2", "");
    }

    public static void saveYindaoVersion(Context context, String version) {
        // Kept in its own file, so clearing or editing the login file does not touch it.
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_YINDAO", Context.MODE_PRIVATE).edit();
        editor.putString("SHARE_YINDAO_VERSION", version);
        editor.apply();
    }

    public static String getYindaoVersion(Context context) {
        SharedPreferences share = context.getSharedPreferences("SHARE_YINDAO", Context.MODE_PRIVATE);
        return share.getString("SHARE_YINDAO_VERSION", "");
    }

    public static void setSimpleHome(Context context, boolean isSimple){
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_SIMPLEHOME",Context.MODE_PRIVATE).edit();
        editor.putBoolean("SHARE_SIMPLE_HOME",isSimple);
        editor.apply();
    }

    public static boolean isSimpleHome(Context context){
        SharedPreferences share = context.getSharedPreferences("SHARE_SIMPLEHOME",Context.MODE_PRIVATE);
        return share.getBoolean("SHARE_SIMPLE_HOME",false);
    }

    public static void toggleChange(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_ISCHANGE", Context.MODE_PRIVATE).edit();
        // Reads the current flag and writes its negation, so each call flips it: the first call on
        // a fresh install stores true, the next stores false.
        editor.putBoolean("SHARE_UPDATA_ISCHANGE", !SPUtils.isChanged(context));
        editor.apply();
    }

    public static boolean isChanged(Context context) {
        SharedPreferences share = context.getSharedPreferences("SHARE_ISCHANGE", Context.MODE_PRIVATE);
        return share.getBoolean("SHARE_UPDATA_ISCHANGE", false);
    }

    public static void saveSignInTime(Context context, String time){
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_SIGNIN",Context.MODE_PRIVATE).edit();
        editor.putString("SHARE_SIGNIN_TIME",time);
        editor.apply();
    }

    public static long getDownloadId(Context context){
        SharedPreferences share = context.getSharedPreferences("APK_ID",Context.MODE_PRIVATE);
        // 0 means no download id has been saved yet.
        return share.getLong("APK_DOWNLOAD_ID",0);
    }
    public static void saveDownloadId(Context context,long id){
        SharedPreferences.Editor editor = context.getSharedPreferences("APK_ID",
                Context.MODE_PRIVATE).edit();
        editor.putLong("APK_DOWNLOAD_ID",id);
        editor.apply();
    }

    public static String getSignInTime(Context context){
        SharedPreferences share = context.getSharedPreferences("SHARE_SIGNIN", Context.MODE_PRIVATE);
        // Returned exactly as saveSignInTime stored it, or empty if it was never saved.
        return share.getString("SHARE_SIGNIN_TIME", "");
    }

    public static String getPushChannelId(Context context){
        SharedPreferences share = context.getSharedPreferences("SHARE_PUSH",Context.MODE_PRIVATE);
        // Empty until savePushChannelId has stored an id.
        return share.getString("SHARE_PUSH_CHANNELID","");
    }

    public static void savePushChannelId(Context context,String channelId){
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_PUSH",
                Context.MODE_PRIVATE).edit();
        editor.putString("SHARE_PUSH_CHANNELID",channelId);
        editor.apply();
    }

    // The names the v1 screens call for the login, simple-mode and sign-in values above
    public static boolean isLoggedIn(Context context) {
        // isLoggedIn, getLoginFlag and getLoginState all read the same flag as isLogin.
        return isLogin(context);
    }

    public static boolean getLoginFlag(Context context) {
        return isLogin(context);
    }

    public static boolean getLoginState(Context context) {
        return isLogin(context);
    }

    public static void setLoggedIn(Context context, boolean isLogin) {
        // Writes the flag that isLogin and its alias names read.
        setLogin(context, isLogin);
    }

    public static boolean isSimpleMode(Context context) {
        return isSimpleHome(context);
    }

    public static void setSimpleMode(Context context, boolean isSimple) {
        setSimpleHome(context, isSimple);
    }

    public static String getSignInDate(Context context) {
        return getSignInTime(context);
    }

    /** The device id, kept when the guide pages are left. */
    public static void saveDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_DEVICE", Context.MODE_PRIVATE).edit();
        editor.putString("SHARE_DEVICE_ID", deviceId);
        editor.apply();
    }
}
