/*
 * Groups three upload-related POSTs that all report to the caller's StringCallback. uploadFile
 * sends a multipart form with the file and a token header and no signature headers. checkLimit and
 * saveLog sign an ordered key=value string the same way as the other requests: Base64 in X-Param,
 * time in seconds, and the MD5 of appId + time + X-Param. All three methods need a non-empty appId
 * and token.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCheckQrcodeLimit;
import com.galrera.framework.bean.req.ReqUploadFile;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传信息
 */
public class RequestUpload {

    /**
     * 上传文件
     *
     * @param bean     请求参数
     * @param callback 接收网络请求回调
     * @throws Exception 异常
     */
    public static void uploadFile(ReqUploadFile bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // Only the File object is checked. The file name passed to addFile is not validated here.
        if (bean.getFile() == null) {
            throw new Exception("file不能为空");
        }

        // coverImagFlag is always sent as "false". The connect, read and write timeouts are each
        // 120000 ms (two minutes) and apply only to this upload call.
        OkHttpUtils.post().url("http://app.server.example:8088/api/commmon/uploadfile")
                .addParams("app_id", EmptyUtils.isNotEmpty(bean.getAppId())?bean.getAppId():CommonUtils.getMyAppId())//文件参数
                .addParams("coverImagFlag", "false")//文件参数
                .addFile("file", bean.getFileName(), bean.getFile())
                .addHeader("token",EmptyUtils.isNotEmpty(bean.getToken())?bean.getToken():"")
                .build()
                .connTimeOut(120000)
                .readTimeOut(120000)
                .writeTimeOut(120000)
                .execute(callback);
    }


    /**
     * 检查次数限制
     *
     * @param bean     请求参数
     * @param callback 接收网络请求回调
     * @throws Exception 异常
     */
    public static void checkLimit(ReqCheckQrcodeLimit bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        StringBuffer reqContent = new StringBuffer();
        // times falls back to "1" when null. Otherwise its value is turned into text, e.g. times 3
        // gives "app_id=a1&times=3".
        reqContent.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&").append("times=").append(bean.getTimes() == null ? "1" : bean.getTimes() + "");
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

        // The POST carries no form fields. The app id and times reach the server only through the
        // signed headers.
        OkHttpUtils.post().url("http://app.server.example:8088/api/commmon/checkLimit")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(bean.getToken())?bean.getToken():token)
                .build()
                .execute(callback);
    }

    /**
     * 保存上传日志
     *
     * @param bean     请求参数
     * @param callback 接收网络请求回调
     * @throws Exception 异常
     */
    public static void saveLog(ReqUploadLogBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        StringBuffer reqContent = new StringBuffer();
        // url, suffix and file_name are appended without a null check, so StringBuffer writes a
        // null value as the text "null". request_no becomes empty when absent.
        reqContent.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&").append("url=").append(bean.getUrl())
                .append("&").append("suffix=").append(bean.getSuffix())
                .append("&").append("file_name=").append(bean.getFileName())
                .append("&").append("request_no=").append(EmptyUtils.isEmpty(bean.getRequestNo()) ? "" : bean.getRequestNo());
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

        // The token header comes from the bean, which the check above requires to be non-empty, so
        // the empty fallback is not reached here.
        OkHttpUtils.post().url("http://app.server.example:8088/api/commmon/savelog")
                .headers(headers)
                .addHeader("token",EmptyUtils.isNotEmpty(bean.getToken())?bean.getToken():token)
                .build()
                .execute(callback);
    }


}
