/*
 * Sends two signed GET requests for ad data, one general and one for a specific ad slot code. Both
 * methods check the request bean first and throw before any network call. They then build an
 * ordered key=value string joined by "&", and put its UTF-8 Base64 form in X-Param, the time in
 * whole seconds in X-CurTime, and the MD5 hex of appId + time + X-Param in X-CheckSum. The server
 * reply goes to the caller's StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPlatAdBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告信息
 */
public class RequestPlatAd {

    /**
     * 获取广告
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getData(ReqPlatAdBean bean, StringCallback callback) throws Exception {
        // Each check throws a plain Exception with a Chinese message, so callers must catch it. No
        // request is made when any check fails.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getAdType())) {
            throw new Exception("adType不能为空");
        }
        // The field order here is part of what gets signed. Reordering changes X-Param and
        // therefore the checksum. Values are appended as-is, and a missing ad_position or
        // device_no still yields its key with an empty value, e.g. "ad_position=&".
        StringBuffer reqContent = new StringBuffer();
        reqContent.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&").append("ad_type=").append(EmptyUtils.isNotEmpty(bean.getAdType()) ? bean.getAdType() : "splash")
                .append("&").append("ad_position=").append(EmptyUtils.isNotEmpty(bean.getAdPosition()) ? bean.getAdPosition() : "")
                .append("&").append("app_code=").append(EmptyUtils.isNotEmpty(bean.getAppCode()) ? bean.getAppCode() : AppUtils.getAppVersionName())
                .append("&").append("channel_number=").append(EmptyUtils.isNotEmpty(bean.getChannelNumber()) ? bean.getChannelNumber() : "xiaomi")//先取渠道，没有传递的情况下使用默认值
                .append("&").append("device_no=").append(EmptyUtils.isNotEmpty(bean.getDeviceNo()) ? bean.getDeviceNo() : "");//先取传递的值，没有才用默认值
        Map<String, String> headers = new HashMap<>();
        String token = "";
        // If UTF-8 encoding throws, the error is only printed. The request still goes out,
        // carrying whichever headers were put before the failure.
        try {
            String myAppId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();//先取收到的appId，没有才用默认的
            // Milliseconds are divided down to whole seconds, e.g. 1234567 ms becomes "1234".
            String xCurTime = System.currentTimeMillis() / 1000 + "";
            String xParam = new String(Base64.encodeBase64(reqContent.toString().getBytes("UTF-8")));
            // The checksum input is a plain concatenation with no separator. For example, appId
            // "a1", time "1234" and X-Param "QUJD" are hashed as "a11234QUJD".
            String xCheckSum = DigestUtils.md5Hex(myAppId + xCurTime + xParam);
            headers.put("X-Param", xParam);
            headers.put("X-AppId", myAppId);
            headers.put("X-CurTime", xCurTime);
            headers.put("X-CheckSum", xCheckSum);//md5计算获取，放到headers里
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token header uses the bean's token when present. Otherwise it uses the local token,
        // which is never reassigned and so stays an empty string.
        OkHttpUtils.get().url("http://app.server.example:8088/api/config/getad")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : token)
                .build()
                .execute(callback);
    }


    /**
     * 根据广告位编码获取广告
     *
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getAdsenseData(ReqPlatAdBean bean, StringCallback callback) throws Exception {
        // Same checks as getData, plus a required adsense code.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getAdType())) {
            throw new Exception("adType不能为空");
        }
        if (StringUtils.isEmpty(bean.getAdsenseCode())) {
            throw new Exception("广告位编码不能为空");
        }
        // adsense_code is placed right after ad_type. The rest of the string matches getData, so
        // the two requests differ in both X-Param and checksum even for the same bean.
        StringBuffer reqContent = new StringBuffer();
        reqContent.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&").append("ad_type=").append(EmptyUtils.isNotEmpty(bean.getAdType()) ? bean.getAdType() : "splash")
                .append("&").append("adsense_code=").append(EmptyUtils.isNotEmpty(bean.getAdsenseCode()) ? bean.getAdsenseCode() : "0")
                .append("&").append("ad_position=").append(EmptyUtils.isNotEmpty(bean.getAdPosition()) ? bean.getAdPosition() : "")
                .append("&").append("app_code=").append(EmptyUtils.isNotEmpty(bean.getAppCode()) ? bean.getAppCode() : AppUtils.getAppVersionName())
                .append("&").append("channel_number=").append(EmptyUtils.isNotEmpty(bean.getChannelNumber()) ? bean.getChannelNumber() : "xiaomi")
                .append("&").append("device_no=").append(EmptyUtils.isNotEmpty(bean.getDeviceNo()) ? bean.getDeviceNo() : "");//先取传递的值，没有才用默认值
        Map<String, String> headers = new HashMap<>();
        String token = "";
        try {
            String myAppId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();//先取收到的appId，没有才用默认的
            String xCurTime = System.currentTimeMillis() / 1000 + "";
            String xParam = new String(Base64.encodeBase64(reqContent.toString().getBytes("UTF-8")));
            String xCheckSum = DigestUtils.md5Hex(myAppId + xCurTime + xParam);
            headers.put("X-Param", xParam);
            headers.put("X-AppId", myAppId);
            headers.put("X-CurTime", xCurTime);
            headers.put("X-CheckSum", xCheckSum);//md5计算获取，放到headers里
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the endpoint differs from getData; the header and token handling are identical.
        OkHttpUtils.get().url("http://app.server.example:8088/api/config/getadsense")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : token)
                .build()
                .execute(callback);
    }

}
