/*
 * Opens a market or web address by firing a plain ACTION_VIEW intent; both public methods share
 * one private helper.
 */
package com.wellano.ssl.util.tgutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 推广链接：打开应用市场详情页，或打开广告链接。
 */
public class UmUtils {

    public static void launchAppDetail(Context context, String marketUri) {
        view(context, marketUri);
    }

    public static void openUrl(Context context, String url, Integer duration, String title) {
        view(context, url);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not just an Activity; if no app can
     * handle the address, the error is logged and nothing opens.
     */
    private static void view(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
