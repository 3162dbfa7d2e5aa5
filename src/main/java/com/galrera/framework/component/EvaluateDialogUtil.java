/*
 * Opens an app-market page with an ACTION_VIEW intent and shows a short toast instead of crashing
 * when no app can handle the link.
 */
package com.galrera.framework.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 去应用市场评分：打开给定的地址，没有给时打开本应用在市场里的详情页。
 */
public class EvaluateDialogUtil {

    public static void showEvaluateDialog(Activity activity, String marketUrl) {
        // Only null triggers the fallback, which is built from this app's own package name.
        String url = marketUrl != null ? marketUrl : "market://details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
