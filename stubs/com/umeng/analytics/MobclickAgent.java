// Stand-in for Umeng's analytics com.umeng.analytics.MobclickAgent (not served): no page is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
