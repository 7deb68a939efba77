/*
 * Turns a failed HTTP request into one fixed Toast saying the network connection failed; the
 * exception's details are not shown.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;

import com.demo.gatheredhui.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

/**
 * 网络请求失败时的提示
 */
public class ConfigErrorInfo {
    public static void getError(Context context, HttpException e) {
        ToastUtil.show(context, "网络连接失败，请稍后重试");
    }
}
