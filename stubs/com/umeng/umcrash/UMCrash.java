// Stand-in for Umeng's crash SDK com.umeng.umcrash.UMCrash (not served): a custom log goes to the device log only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(String type, String content) {
        Log.e("UMCrash", type + ": " + content);
    }
}
