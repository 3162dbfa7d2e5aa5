/*
 * Keeps feature switches as strings in shared preferences. A switch counts as on only when its
 * stored value equals "0". An unset key reads as "-1" and so counts as off.
 */
package com.wellano.ssl.config;

import com.wellano.ssl.util.SharePreferenceUtils;

/**
 * App 开关配置
 */
public class InitSwitchConfig {
    public final static String PAY_OPEN = "0";//支付开关

    public final static String COUPON_OPEN = "0"; //代金券开关
    public final static String AD_OPEN = "0"; //广告开关

    /**
     * The value is stored as given; only the exact string "0" later turns ads on.
     */
    public static void setAdFlag(String adFlag) {
        SharePreferenceUtils.putString("app.ad.switch", adFlag);
    }

    public static boolean isOpenAdFlag() {
        if (AD_OPEN.equals(SharePreferenceUtils.getString("app.ad.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }

    public static void setPayFlag(String payFlag) {
        SharePreferenceUtils.putString("app.pay.switch", payFlag);
    }

    public static boolean isOpenPayFlag() {
        // Any stored value other than "0", including the "-1" default, reports the switch as off.
        if (PAY_OPEN.equals(SharePreferenceUtils.getString("app.pay.switch", "-1"))) {
            return true;
        } else {
            return false;
        }
    }
}
