package com.demo.gatheredhui.config;

/**
 * SharedPreferences 文件名
 */
public class Config {
    //用户信息：user_id、password、grade 等
    public static final String PREFERENCES_NAME = "userinfo";
}
