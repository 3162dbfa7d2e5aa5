/*
 * Sends the login request: the bean is checked, written as JSON by Gson, Base64-encoded into
 * X-Param and signed with an MD5 X-CheckSum over app id, second timestamp and that text. It is
 * then posted to the login endpoint, and the response is handed to the caller's StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestLogin {
    
    /**
     * 获取数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void login(ReqLoginBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        // Account type and login account are both required; other fields go into the JSON
        // unchecked.
        if (StringUtils.isEmpty(bean.getAccountType())) {
            throw new Exception("accountType不能为空");
        }
        if (StringUtils.isEmpty(bean.getLoginAccount())) {
            throw new Exception("loginAccount不能为空");
        }

        // Gson writes the bean's fields as JSON, and that exact text is what gets encoded and
        // signed.
        String data = new Gson().toJson(bean);

        // 添加CheckSum
        String checkSum = "";
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();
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
            e.printStackTrace();
        }

        // No token header is sent, unlike the video calls; the body carries only the checksum
        // under data, and the bean travels in X-Param.
        OkHttpUtils.postString()
                .url("http://api.videoapp.example:8088/api/login")
                .content("{\"data\":\"" + checkSum + "\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .build().execute(callback);

    }

}
