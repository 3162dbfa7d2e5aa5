/*
 * Fetches the pay configuration for one app with a signed GET. The only signed field is app_id,
 * which is Base64-encoded into X-Param and checked by an MD5 X-CheckSum over app id, second
 * timestamp and that text. The token header is added, and the response is passed to the caller's
 * StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestPayConfig {
    
    /**
     * 获取数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getData(ReqPayConfig bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        StringBuffer param = new StringBuffer();
        // The whole signed text is app_id followed by the id; for the id a1, X-Param would be
        // YXBwX2lkPWEx.
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        // 添加CheckSum
        String checkSum = "";
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();
            String timeStamp = System.currentTimeMillis() / 1000 + "";
            String param2 = new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));
            checkSum = DigestUtils.md5Hex(appId + timeStamp + param2);
            // 添加header
            headers.put("X-Param", param2);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", timeStamp);
            headers.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            // Encoding failures are only printed; the GET is still sent, possibly without the
            // signing headers.
            e.printStackTrace();
        }
        // No query string is added, so the server reads app_id only from X-Param.
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/order/payconfig")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

}
