/*
 * Reads the channel value from the app's manifest meta-data and returns null whenever it can't be
 * found.
 */
package com.wellano.ssl.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号：清单里的 UMENG_CHANNEL，没有时为 null。
 */
public class UmUtils {

    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf keeps non-string meta-data, such as a number, usable as a channel
                // name.
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged; the method then falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}
