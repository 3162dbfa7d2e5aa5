/*
 * Gives the status bar height in pixels, using the platform's own dimension when it exists.
 */
package com.wellano.ssl.util;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // Fallback when the resource is absent: 24dp scaled by density, e.g. 72px at density 3.0.
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }
}
