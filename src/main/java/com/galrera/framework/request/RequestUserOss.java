/*
 * Calls three record endpoints of one HTTP service: list a page of records, update one record, and
 * fetch one record by log id. Each static method first checks the request bean. It then builds a
 * key=value string, Base64-encodes it into the X-Param header and signs it with an MD5 checksum
 * over app id, time in seconds and that encoded string. The token goes in its own header, and the
 * caller's StringCallback gets the response. No state is shared between calls, so they can be made
 * in any order.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作云记录
 */
public class RequestUserOss {

    /**
     * Requires a non-null bean with non-empty app id and token, otherwise throws before any
     * network work; page index and size are sent as given with no range check.
     */
    public static void getData(ReqUserOss oss, StringCallback callback) throws Exception {
        if (oss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(oss.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(oss.getToken())) {
            throw new Exception("token不能为空");
        }
        // This string is never sent as a query; it only feeds the Base64 X-Param header, so its
        // key names and order must match what the server decodes.
        StringBuffer sb = new StringBuffer();
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=")
                .append(oss.getPageIndex())
                .append("&page_size=")
                .append(oss.getPageSize())
        ;
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId();
            // Whole seconds since the epoch, e.g. 1234567890 ms becomes "1234567"; the value is
            // part of the signed input, so it must be sent exactly as hashed.
            String X_CurTime = (System.currentTimeMillis() / 1000) + "";
            String X_Param = new String(Base64.encodeBase64(sb.toString().getBytes("UTF-8")));
            // The hash input is a plain concatenation without separators, e.g. app id "a1", time
            // "1234567" and param "YXBw" are hashed as "a11234567YXBw".
            String X_CheckSum = DigestUtils.md5Hex(X_AppId + X_CurTime + X_Param);
            headers.put("X-Param", X_Param);
            headers.put("X-AppId", X_AppId);
            headers.put("X-CurTime", X_CurTime);
            headers.put("X-CheckSum", X_CheckSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.get()
                .url("http://api.service.example:8088/api/record/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(oss.getToken()) ? oss.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * Besides app id and token, at least one of log id and request number must be non-empty; both
     * may be given.
     */
    public static void updateData(ReqUserOss oss, StringCallback callback) throws Exception {
        if (oss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(oss.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(oss.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils.isEmpty(oss.getLogId()) && StringUtils.isEmpty(oss.getRequestNo())) {
            throw new Exception("logId和requestNo不能同时为空");
        }
        // Every field is appended even when unset, and a null String becomes the text null, so
        // with only a request number the server sees log_id=null.
        StringBuffer sb = new StringBuffer();
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId())
                .append("&log_id=")
                .append(oss.getLogId())
                .append("&request_no=")
                .append(oss.getRequestNo())
                .append("&status=")
                .append(oss.getUserStatus())
                .append("&del_flag=")
                .append(oss.getDelFlag())
                .append("&code_type=")
                .append(oss.getCodeType())
                .append("&content=")
                .append(oss.getContent())
                .append("&file_name=")
                .append(oss.getFileName())
                .append("&file_suffix=")
                .append(oss.getFileSuffix())
                .append("&req_url=")
                .append(oss.getDomain())
                .append("&user_remark=")
                .append(oss.getUserRemark())
                .append("&user_templete=")
                .append(oss.getUserTemplete())
                .append("&code_color=")
                .append(oss.getCodeColor())
        ;
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId();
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
        // This is a POST, but no form body is added, so all fields still travel only in the
        // X-Param header.
        OkHttpUtils.post()
                .url("http://api.service.example:8088/api/record/updateRecord")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(oss.getToken()) ? oss.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * Fetches one record: log id is required here, and the request number is not read at all.
     */
    public static void findData(ReqUserOss oss, StringCallback callback) throws Exception {
        if (oss == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(oss.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(oss.getToken())) {
            throw new Exception("token不能为空");
        }
        if (StringUtils.isEmpty(oss.getLogId())) {
            throw new Exception("logId不能为空");
        }
        StringBuffer sb = new StringBuffer();
        sb
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId())
                .append("&log_id=")
                .append(oss.getLogId())
        ;
        Map<String, String> headers = new HashMap<>();
        try {
            String X_AppId = EmptyUtils.isNotEmpty(oss.getAppId()) ? oss.getAppId() : CommonUtils.getMyAppId();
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
                .url("http://api.service.example:8088/api/record/findById")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(oss.getToken()) ? oss.getToken() : "")
                .build()
                .execute(callback);
    }
}
