/*
 * Fetches payment and sharing configuration from the backend and stores it in static fields for
 * other code to read. initConfig sends the request, parses a successful body with Gson into rows
 * and routes each row by appType. Type 1 fills the wxpay fields and sets up sharing, type 2 fills
 * the alipay fields and notify URLs, and type 3 sets up QQ sharing. Success shows only in the four
 * INIT_FLAG booleans, which callers should check before reading the fields.
 */
package com.galrera.framework.pay;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.PayConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.bean.resp.RespPayConfigBean;
import com.galrera.framework.request.RequestPayConfig;

import okhttp3.Call;

public class InitPayConfig {

    //公共参数

    private static String TAG = "InitPayConfig";
    //支付、授权结果标识
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    //微信参数

    //微信AppId
    public static String WECHAT_APP_ID = "";
    //商户密钥
    public static String WECHAT_SECRET_KEY = "";
    //商户号
    public static String WECHAT_MCH_ID = "";

    //支付宝参数

    // PID
    public static String PID = "";
    // App_id
    public static String APPID = "";
    // 开发者私钥
    public static final String RSA_PRIVATE = "";
    // RSA2 私钥
    public static String RSA2_PRIVATE = "";
    //地址
    public static String ALI_NOTIFY_URL = "http://pay-server.example:8089/pay/api/alinotify" ;
    /**
     * Both notify URLs start with preset values and are replaced only when a type 2 row supplies a
     * non-empty value.
     */
    public static String ALI_SIGNNOTIFY_URL = "http://pay-server.example:8089/pay/api/alisignnotify" ;

    //初始化状态
    public static boolean WX_INIT_FLAG;
    /**
     * All four flags start false and this class only ever sets them to true, so a later call that
     * returns no rows never clears them.
     */
    public static boolean WX_H5_INIT_FLAG;
    public static boolean QQ_INIT_FLAG;
    public static boolean ALI_INIT_FLAG;

    /**
     * Overwrites all three fields together, so earlier values are replaced, not merged.
     */
    public static void wxpay(String appId, String chanelSecretId, String merId) {
        //公共参数
        WECHAT_APP_ID = appId;
        //商户密钥
        WECHAT_SECRET_KEY = chanelSecretId;
        WECHAT_MCH_ID = merId;
    }

    /**
     * The caller passes the row's mchId as pid, so the argument order matters.
     */
    public static void alipay(String appId, String pid, String privateKey) {
        //公共参数
        APPID = appId;
        PID = pid;
        RSA2_PRIVATE = privateKey;
    }

    /**
     * 请求支付配置，初始化参数
     */
    public static void initConfig(ReqPayConfig reqConfig) {
        try {
            // Exceptions raised inside onResponse, such as a Gson parse failure, have no try of
            // their own there.
            RequestPayConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a request error only a log line is written and every flag keeps its
                    // earlier value.
                    Log.e("InitPayConfig", "erre " + "onError.." + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseA = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(responseA)) {
                        Gson gson = new Gson();
                        RespPayConfigBean payConfigBean = gson.fromJson(responseA, RespPayConfigBean.class);
                        if (payConfigBean != null && payConfigBean.getRows() != null && payConfigBean.getRows().size() > 0) {
                            for (PayConfigBean beanData : payConfigBean.getRows()) {
                                //微信
                                if ("1".equals(beanData.getAppType())) {
                                    // A type 1 row with tradeType app, in any letter case,
                                    // configures payment and sharing; any other tradeType only
                                    // sets WX_H5_INIT_FLAG and leaves the wxpay fields unchanged.
                                    if (StringUtils.equalsIgnoreCase("app", beanData.getTradeType())) {
                                        //初始化微信支付配置
                                        wxpay(beanData.getAppId(), beanData.getPayKey(), beanData.getMchId());
                                        //初始化微信分享
                                        initWxShare(beanData,reqConfig.getAppProvider());
                                        // Sets the flag even when initWxShare threw and caught an
                                        // exception.
                                        WX_INIT_FLAG = true;
                                    } else {
                                        WX_H5_INIT_FLAG = true;
                                    }
                                    //支付宝
                                } else if ("2".equals(beanData.getAppType())) {
                                    //初始化阿里支付配置
                                    alipay(beanData.getAppId(),beanData.getMchId(),beanData.getPrivateKey());
                                    if(!StringUtils.isEmpty(beanData.getNotifyUrl())){
                                        ALI_NOTIFY_URL = beanData.getNotifyUrl();
                                    }

                                    if(!StringUtils.isEmpty(beanData.getSignNotifyUrl())){
                                        ALI_SIGNNOTIFY_URL = beanData.getSignNotifyUrl().trim();
                                    }
                                    ALI_INIT_FLAG = true;
                                } else if ("3".equals(beanData.getAppType())) {
                                    //初始化QQ分享
                                    initQQShare(beanData,reqConfig.getAppProvider());
                                }
                            }
                        }
                    }
                    Log.d(TAG, "微信APP初始化参数：" + WX_INIT_FLAG);
                    Log.d(TAG, "微信H5初始化参数：" + WX_H5_INIT_FLAG);
                    Log.d(TAG, "QQ初始化参数：" + QQ_INIT_FLAG);
                    Log.d(TAG, "支付宝初始化参数：" + ALI_INIT_FLAG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InitPayConfig", "erre " + "初始化失败.." + e.getMessage());
        }

    }

    /**
     * 初始化微信分享
     *
     * @param beanData     支付配置
     * @param fileProvider FileProvider 授权名
     */
    private static void initWxShare(PayConfigBean beanData, String fileProvider) {
        try {

            // Sharing takes the row's privateKey, while payment stored payKey as the secret, so
            // one row feeds two different key fields.
            PlatformConfig.setWeixin(beanData.getAppId(), beanData.getPrivateKey());
            if (!StringUtils.isEmpty(fileProvider)) {
                PlatformConfig.setWXFileProvider(fileProvider);
            }
            WX_INIT_FLAG=true;
        } catch (Exception e) {
            Log.e("initWxShare", "erre " + "初始化失败.." + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 初始化QQ分享
     *
     * @param beanData     支付配置
     * @param fileProvider FileProvider 授权名
     */
    private static void initQQShare(PayConfigBean beanData, String fileProvider) {
        try {

            PlatformConfig.setQQZone(beanData.getAppId(), beanData.getPrivateKey());
            if (!StringUtils.isEmpty(fileProvider)) {
                PlatformConfig.setQQFileProvider(fileProvider);
            }
            // Set only after both PlatformConfig calls return, so an exception leaves QQ_INIT_FLAG
            // false.
            QQ_INIT_FLAG=true;
        } catch (Exception e) {
            Log.e("initQQShare", "erre " + "初始化失败.." + e.getMessage());
            e.printStackTrace();
        }
    }

}
