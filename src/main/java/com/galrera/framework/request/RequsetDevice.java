/*
 * Registers a device with one POST whose fields travel only inside the Base64 X-Param header. That
 * header is signed with an MD5 checksum over app id, time in seconds and the header value itself.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqAddDevice;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备
 */
public class RequsetDevice {

    /**
     * Only the bean and its app id are checked; channel id, device name and device number are sent
     * as they are.
     */
    public static void addData(ReqAddDevice device, StringCallback callback) throws Exception {
        if (device == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(device.getAppId())) {
            throw new Exception("appId不能为空");
        }
        StringBuffer sb = new StringBuffer();
        // An unset device field is appended as the text null, so the server receives, e.g.,
        // device_name=null rather than an empty value.
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(device.getAppId()) ? device.getAppId() : CommonUtils.getMyAppId())
                .append("&channel_id=")
                .append(device.getChannelId())
                .append("&device_name=")
                .append(device.getDeviceName())
                .append("&device_no=")
                .append(device.getDeviceNo())
        ;
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(device.getAppId()) ? device.getAppId() : CommonUtils.getMyAppId();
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
        OkHttpUtils.post()
                .url("http://api.service.example:8088/api/device/add")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(device.getToken()) ? device.getToken() : "")
                .build()
                .execute(callback);
    }

}
