/*
 * Submits and lists user feedback. Submission serialises the whole bean to JSON with Gson, signs
 * the Base64 form of that JSON in the headers, and posts a small JSON body. Listing uses the
 * key=value string scheme of the other request classes. Both send the same four X- headers plus a
 * token header and pass the response to the caller's callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 意见反馈
 */
public class RequsetFeedBack {

    public static void addData(ReqFeedBack back, StringCallback callback) throws Exception {
        if (back == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(back.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // Gson writes every non-null field of the bean, using the bean's own field names; null
        // fields are left out of the JSON by default.
        Gson gson = new Gson();
        String info = gson.toJson(back);
        Map<String, String> headers = new HashMap<>();
        // Declared outside the try so the body below can use it; it stays empty if signing throws.
        String checkSum = "";
        try {
            String X_AppId = EmptyUtils.isNotEmpty(back.getAppId()) ? back.getAppId() : CommonUtils.getMyAppId();
            String X_CurTime = (System.currentTimeMillis() / 1000) + "";
            String X_Param = new String(Base64.encodeBase64(info.getBytes("UTF-8")));
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            checkSum = X_CheckSum;
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", X_AppId);
            headers.put("X-CurTime", X_CurTime);
            headers.put("X-CheckSum", X_CheckSum);
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url("http://api.service.example:8088/api/feedback/add")
                .content("{\"data\":\"" + checkSum + "\"}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(back.getToken()) ? back.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * Lists a page of feedback; only the bean and its app id are checked, and token is optional.
     */
    public static void getData(ReqFeedBackList list, StringCallback callback) throws Exception {
        if (list == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(list.getAppId())) {
            throw new Exception("appId不能为空");
        }
        StringBuffer sb = new StringBuffer();
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(list.getAppId()) ? list.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(list.getPageIndex())
                .append("&page_size=")
                .append(list.getPageSize())
                .append("&imei=")
                .append(EmptyUtils.isNotEmpty(list.getImei()) ? String.valueOf(list.getImei()) : "11")
        ;
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(list.getAppId()) ? list.getAppId() : CommonUtils.getMyAppId();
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
        // Sent as a POST with no form body; page and IMEI values exist only inside X-Param.
        OkHttpUtils.post()
                .url("http://api.service.example:8088/api/feedback/get")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(list.getToken()) ? list.getToken() : "")
                .build()
                .execute(callback);
    }

}
