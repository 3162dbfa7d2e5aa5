/*
 * Thin static wrappers that read and write string preferences through SPUtils' default instance,
 * holding no state of their own.
 */
package com.wellano.ssl.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 偏好设置读写：与 SPUtils.getInstance() 同一个默认存储，
 * 所以这里写的 "login_token" 与 StartActivity 用 SPUtils 写的 "app.ad.switch" 两边都读得到。
 */
public class SharePreferenceUtils {

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /**
     * A missing key reads as an empty string, so callers can't tell it apart from a stored empty
     * value.
     */
    public static String getString(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static String getString(String key, String def) {
        return SPUtils.getInstance().getString(key, def);
    }
}
