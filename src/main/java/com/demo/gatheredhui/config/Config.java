package com.demo.gatheredhui.config;

/**
 * SharedPreferences 文件名
 */
public class Config {
    //用户信息：user_id、password、grade 等
    public static final String PREFERENCES_NAME = "userinfo";
    //首页缓存：savejson（上次的首页数据）、showdialog
    public static final String PREFERENCES_INDEX = "indexinfo";
}
