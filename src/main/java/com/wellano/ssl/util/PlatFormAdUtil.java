/*
 * Ends the start screen at once by opening MainActivity without showing any ad. The interstitial
 * entry point does nothing.
 */
package com.wellano.ssl.util;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.wellano.ssl.ui.activity.MainActivity;

/**
 * 广告平台的替身（stand-in）：广告平台不在本项目里重建，这里不展示任何广告。
 * 开屏广告位直接按“广告结束”处理，进入主页面；插屏广告什么也不做。
 */
public class PlatFormAdUtil {

    public static void getStartAd(Activity activity, ViewGroup container) {
        // Clears the container and then finishes the start activity, so Back from MainActivity
        // does not return to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        container.removeAllViews();
        activity.finish();
    }

    public static void getScreenAd(Activity activity, String adsenseCode, boolean finishOnClose) {
    }
}
