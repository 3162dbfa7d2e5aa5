/*
 * Registers this device with the backend through RequsetDevice. It also builds the OkHttp client
 * that UploadHelper keeps in a shared static field.
 */
package com.wellano.ssl.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrera.framework.bean.req.ReqAddDevice;
import com.galrera.framework.request.RequsetDevice;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 设备登记与上传配置
 */
public class DeviceUtils {

    /**
     * 向后台登记本设备：渠道号、机型、设备号（优先 oaid，没有则用设备 UUID）。
     */
    public static void addDevice(Context context) throws Exception {
        ReqAddDevice device = new ReqAddDevice();
        device.setAppId("shuashuale");
        // Falls back to a fixed default channel when none has been saved in SPUtils.
        device.setChannelId(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        device.setDeviceName(Build.MODEL);
        String aoid = SPUtils.getInstance().getString("app_aoid");
        // A saved app_aoid is used when it is non-empty. Otherwise the persisted UUID from
        // DeviceUuidFactory is sent, which stays the same across launches.
        device.setDeviceNo(StringUtils.isEmpty(aoid) ? String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()) : aoid);
        device.setToken(ResponseUtils.getUserToken());
        // Both callbacks are empty, so success and failure have no visible effect, and nothing is
        // retried.
        RequsetDevice.addData(device, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * 准备文件上传用的连接（与 RequestUpload 相同的 120 秒超时）。
     */
    public static void initOssConfig() {
        // Each call replaces the shared client with a new one, with connect, read and write
        // timeouts of 120 seconds each.
        UploadHelper.client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }
}
