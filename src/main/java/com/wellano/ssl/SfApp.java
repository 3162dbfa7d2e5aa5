/*
 * Sets up process-wide state when the app starts. onCreate stores the application context in a
 * static field, configures the video player, records screen size and a channel label, then sets up
 * payment. context, H and W are public statics, so they hold usable values only after onCreate has
 * run.
 */
package com.wellano.ssl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.wellano.ssl.util.UmUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.pay.InitPayConfig;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class SfApp extends Application {
    public static int H;
    public static int W;

    public static Context context;
    @Override
    public void onCreate() {
    super.onCreate();
    // Must come before initConfig, which reads context; if context were still null there, the
    // exception would be caught and printed.
    context=getApplicationContext();
        // Runs outside both try blocks, so a failure here ends onCreate before the channel and
        // payment steps.
        setupDk();
        try {
            Logger.addLogAdapter(new AndroidLogAdapter());
            getScreen(this);
            // A failed channel lookup or preference write is logged here without skipping the
            // rest, while the outer try still guards logger setup and getScreen.
            try {
                String channel_str = "Umeng";
                String channel = UmUtils.getChannelName(context);
                // A null or empty channel keeps the default label, so "app_channel_no" always
                // receives a non-empty value.
                if (!TextUtils.isEmpty(channel)) {
                    channel_str = channel;
                }
               SPUtils.getInstance().put("app_channel_no",channel_str);
            } catch (Exception e) {
                Log.d("mmmmmmmmmmmmmmmmmmmm","错误::$e ");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both try blocks, so payment setup happens even if the earlier steps failed.
        initConfig();
    }

    private void setupDk(){
        //设置dk
        VideoViewConfig config = VideoViewConfig.newBuilder()
                //使用使自带的IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                //使用ExoPlayer解码
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                //使用MediaPlayer解码
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
                VideoViewManager.setConfig(config);
    }


    /**
     * Reads the pixel size once at startup; nothing here refreshes H or W on rotation.
     */
    private void getScreen(SfApp app) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics ();
        H = dm.heightPixels;
        W = dm.widthPixels;
        //heightPixels就是H ;widthPixels 就是w ;
    }
    //初始化支付
    public static void initConfig() {
        // Any exception, including one from a null context, is caught and printed, so no payment
        // setup failure reaches the caller.
        try {
            ReqPayConfig reqPayConfig = new ReqPayConfig();
            // Package name plus "provider" with no separator, e.g. "com.wellano.ssl" becomes
            // "com.wellano.sslprovider".
            reqPayConfig.setAppProvider(context .getPackageName() + "provider");
            reqPayConfig.setAppId("YOUR_APP_ID");
            InitPayConfig.initConfig(reqPayConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
