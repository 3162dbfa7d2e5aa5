/*
 * Posts an order notification with the same signed-header scheme as login: the bean is written as
 * JSON by Gson, Base64-encoded into X-Param and signed with an MD5 X-CheckSum. The response goes
 * to the caller's StringCallback.
 */
package com.galrera.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestOrderNotify {
    
    /**
     * 获取数据
     * @param bean
     * @param callback
     */
    public static void notify(ReqOrderNotifyBean bean, StringCallback callback) {

        // There are no null or field checks and no throws clause; Gson writes a null bean as the
        // text null, and that is what gets signed.
        String data = new Gson().toJson(bean);

        // 添加CheckSum
        String checkSum = "";
        Map<String, String> headers = new HashMap<>();
        try {
            // The app id always comes from CommonUtils.getMyAppId, never from the bean, and no
            // token header is sent.
            String appId = CommonUtils.getMyAppId();
            String timeStamp = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(data.getBytes("UTF-8")));
            checkSum = DigestUtils.md5Hex(appId + timeStamp + param);
            // 添加header
            headers.put("X-Param", param);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", timeStamp);
            headers.put("X-CheckSum", checkSum);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            // An encoding failure is only printed, and the post still goes out, possibly without
            // any signing headers.
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url("http://api.videoapp.example:8088/api/order/notify")
                .content("{\"data\":\"" + checkSum + "\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .build().execute(callback);

    }

}
