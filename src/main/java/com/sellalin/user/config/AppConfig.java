package com.sellalin.user.config;

/**
 * The signed-in user's name and picture as the referral forms show them.
 */
public class AppConfig {
    public static String userName = "";
    public static String nickName = "";
    public static String headUrl = "";
    public static String avatarUrl = "";
}
