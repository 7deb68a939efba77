/*
 * Opens the system share chooser for a plain-text intent whose subject is the title and whose body
 * is the text.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：弹出系统的分享选择，标题和文字交给选中的应用（调用处的文字就是链接）
 */
public class ShareSDKUtil {

    public static void showShare(Context context, String title, String url, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
