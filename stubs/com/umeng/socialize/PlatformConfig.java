// Stand-in for Umeng's share SDK com.umeng.socialize.PlatformConfig (not served): keeps the platform keys it is given.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;
    public static String weixinFileProvider;
    public static String qqId;
    public static String qqKey;
    public static String qqFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String fileProvider) {
        weixinFileProvider = fileProvider;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static void setQQFileProvider(String fileProvider) {
        qqFileProvider = fileProvider;
    }
}
