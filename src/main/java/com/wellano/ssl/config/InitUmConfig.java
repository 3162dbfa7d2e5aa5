/*
 * Starts Umeng analytics. The channel comes from UmUtils when it returns a non-empty name,
 * otherwise from channelNo. That channel is saved under app_channel_no before UMConfigure.init.
 * The code then turns on automatic page collection and asks for the OAID, which the listener
 * stores under app_aoid, or "" when none comes back. Any exception is logged and swallowed, so
 * startup carries on without analytics.
 */
package com.wellano.ssl.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellano.ssl.util.UmUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Umeng 初始化
 */
public class InitUmConfig {
    /**
     * Passed to UMConfigure.init as the app key.
     */
    public static String appKey = "YOUR_UMENG_APP_KEY";
    public static String channelNo = "Umeng";

    public static void init(Context context) {
        String umengChannelNo = channelNo;
        try {
            String channel = UmUtils.getChannelName(context);
            if (!TextUtils.isEmpty(channel)) {
                umengChannelNo = channel;
            }
            SPUtils.getInstance().put("app_channel_no", umengChannelNo);
            UMConfigure.init(context, appKey, umengChannelNo, UMConfigure.DEVICE_TYPE_PHONE, null);
            //页面采集
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            // The OAID arrives through this listener rather than as a return value, so app_aoid
            // stays unset until onGetOaid runs.
            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    //获取oaid
                    if (StringUtils.isEmpty(oaid)) {
                        //初始化oaid 空字符串
                        SPUtils.getInstance().put("app_aoid", "");
                    } else {
                        //初始化oaid
                        SPUtils.getInstance().put("app_aoid", oaid);
                    }
                }
            });

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" for the log.
            Log.e("友盟初始化异常", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }
}
