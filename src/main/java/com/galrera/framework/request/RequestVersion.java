/*
 * Asks the version endpoint about the app's release, using the signed-header scheme of the other
 * request classes: a key=value string encoded into X-Param, an MD5 checksum over app id, time in
 * seconds and that parameter, and a token header.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本
 */
public class RequestVersion {

    /**
     * App id, app code and channel number must all be non-empty, or an exception is thrown before
     * any request; package name, IMEI and token are optional.
     */
    public static void getData(ReqVersion version, StringCallback callback) throws Exception {
        if (version == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(version.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(version.getAppCode())) {
            throw new Exception("版本号不能为空");
        }
        if (StringUtils.isEmpty(version.getChannelNumber())) {
            throw new Exception("渠道号不能为空");
        }
        StringBuffer sb = new StringBuffer();
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(version.getAppId()) ? version.getAppId() : CommonUtils.getMyAppId())
                .append("&package_name=")
                .append(EmptyUtils.isNotEmpty(version.getPackageName()) ? version.getPackageName() : "")
                .append("&app_code=")
                .append(EmptyUtils.isNotEmpty(version.getAppCode()) ? version.getAppCode() : AppUtils.getAppVersionName())
                .append("&channel_id=")
                .append(EmptyUtils.isNotEmpty(version.getChannelNumber()) ? version.getChannelNumber() : "Umeng")
                .append("&imei=")
                .append(EmptyUtils.isNotEmpty(version.getImei()) ? version.getImei() : "")
        ;
        // The signing steps match the other request classes: current seconds and the Base64
        // parameter are concatenated after the app id and hashed with MD5.
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(version.getAppId()) ? version.getAppId() : CommonUtils.getMyAppId();
            String X_CurTime = (System.currentTimeMillis() / 1000) + "";
            String X_Param = new String(Base64.encodeBase64(sb.toString().getBytes("UTF-8")));
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", X_AppId);
            headers.put("X-CurTime", X_CurTime);
            headers.put("X-CheckSum", X_CheckSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.get()
                .url("http://api.service.example:8088/api/version/get")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(version.getToken()) ? version.getToken() : "")
                .build()
                .execute(callback);
    }

}
