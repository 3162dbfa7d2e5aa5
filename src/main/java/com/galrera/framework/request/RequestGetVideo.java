/*
 * Builds and sends the video, collection and detail HTTP calls to one fixed API host, each as a
 * static method that takes a request bean and hands the string response to the caller's
 * StringCallback. Every method checks the bean and its required fields first and throws a plain
 * Exception before any network work. Most calls join their fields into an ordered key=value
 * string, Base64 it into the X-Param header and sign it with an MD5 X-CheckSum over app id, second
 * timestamp and that text. getMyVideo and updateCollect send query or form fields unsigned
 * instead.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqVideoAddBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.req.ReqVideoCollectBean;
import com.galrera.framework.bean.req.ReqVideoExtBean;
import com.galrera.framework.bean.req.ReqVideoExtDetailBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

/**
 * Holds no state; every method is static and independent, so calls may run in any order and from
 * any caller.
 */
public class RequestGetVideo {
    
    /**
     * 获取数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getData(ReqVideoBean bean, StringCallback callback) throws Exception {
        // A null bean fails fast with a checked Exception, so no request is built and the callback
        // is never reached; callers must catch it.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        
        // Required because the same app id goes into the signed text, the X-AppId header and the
        // checksum.
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        // Video type defaults to 0 when the bean leaves it empty, so the signed text never carries
        // an empty video_type.
        String videoType = "0";
        if (!EmptyUtils.isEmpty(bean.getVideoType())) {
            videoType = bean.getVideoType();
        }

        // The field order here is part of what gets signed: the server sees this exact text
        // Base64-encoded, so reordering or renaming keys changes X-Param and the checksum. Values
        // are appended raw, and a null object shows up as the text null, e.g. category_id=null.
        StringBuffer param = new StringBuffer();
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
        .append("&category_id=").append(bean.getCategoryId())
        .append("&order_by=").append(bean.getOrderBy())
        .append("&page_index=").append(bean.getPageIndex()).append("&page_size=").append(bean.getPageSize())
        .append("&search_val=").append(bean.getSearchVal())
        .append("&video_type=").append(videoType)
        .append("&user_id=").append(bean.getUserId())
        .append("&ext_flag=").append(bean.getExtFlag())
        .append("&status=").append(bean.getStatus() != null ? "" + bean.getStatus() : "0");
        // 添加CheckSum
        String checkSum = "";
        Map<String, String> headers = new HashMap<>();
        try {
            String appId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();
            // Unix time in whole seconds: 1700000000123 ms divided by 1000 gives 1700000000, which
            // is sent as X-CurTime and mixed into the checksum.
            String timeStamp = System.currentTimeMillis() / 1000 + "";
            // Base64 of the UTF-8 query text; for the text app_id=a1 alone this would be
            // YXBwX2lkPWEx.
            String param2 = new String(Base64.encodeBase64(param.toString().getBytes("UTF-8")));
            // Hex MD5 of appId, timestamp and the Base64 text joined with no separator, e.g.
            // md5Hex of a11700000000YXBwX2lkPWEx; all three parts must equal the header values put
            // below.
            checkSum = DigestUtils.md5Hex(appId + timeStamp + param2);
            // 添加header
            headers.put("X-Param", param2);
            headers.put("X-AppId", appId);
            headers.put("X-CurTime", timeStamp);
            headers.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            // A failure here is only printed: the request still goes out with whatever headers
            // were set before the error, possibly none.
            e.printStackTrace();
        }
        // The URL carries no query string, so the filters reach the server only through X-Param;
        // the library delivers the response or error to callback.
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/video/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getDataNew(ReqVideoBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        String videoType = "0";
        if (!EmptyUtils.isEmpty(bean.getVideoType())) {
            videoType = bean.getVideoType();
        }

        // Same signing scheme as getData, but status now comes before the added video_min and
        // video_max bounds and ext_flag goes last. String.valueOf turns a null bound into the text
        // null.
        StringBuffer param = new StringBuffer();
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&category_id=").append(bean.getCategoryId())
                .append("&order_by=").append(bean.getOrderBy())
                .append("&page_index=").append(bean.getPageIndex()).append("&page_size=").append(bean.getPageSize())
                .append("&search_val=").append(bean.getSearchVal())
                .append("&video_type=").append(videoType)
                .append("&user_id=").append(bean.getUserId())
                .append("&status=").append(bean.getStatus() != null ? "" + bean.getStatus() : "0")
                .append("&video_min=").append(String.valueOf(bean.getVideoMin()))
                .append("&video_max=").append(String.valueOf(bean.getVideoMax()))
                .append("&ext_flag=").append(bean.getExtFlag());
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
            e.printStackTrace();
        }
        // Differs from getData only in endpoint and in the extra bounds inside X-Param.
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/video/listNew")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取我的视频
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getMyVideo(ReqVideoBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        // Unlike getData, an empty token is rejected here before anything is sent.
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }

        // Sent as plain query parameters with no X-Param or checksum headers; a null status is
        // sent as 0.
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/video/myvideo")
                .addParams("app_id", EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .addParams("page_index", bean.getPageIndex())
                .addParams("page_size", bean.getPageSize())
                .addParams("status", bean.getStatus() == null ? "0" : bean.getStatus() + "")
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getVideoExt(ReqVideoExtBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // The video id is required because it is part of the signed text.
        if (StringUtils.isEmpty(bean.getVideoId())) {
            throw new Exception("videoId不能为空");
        }

        // order_by and status default to 0 and search_val to an empty string, so only the page
        // fields can end up as the text null.
        StringBuffer param = new StringBuffer();
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
        .append("&page_index=").append(bean.getPageIndex()).append("&page_size=").append(bean.getPageSize())
        .append("&video_id=").append(bean.getVideoId()).append("&order_by=").append(bean.getOrderBy() == null ? "0" : "" + bean.getOrderBy())
        .append("&status=").append(bean.getStatus() != null ? "" + bean.getStatus() : "0")
        .append("&search_val=").append(EmptyUtils.isNotEmpty(bean.getSearchVal()) ? bean.getSearchVal() : "");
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
            e.printStackTrace();
        }
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/video/ext")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * 获取收藏数据
     * @param bean
     * @param callback
     * @throws Exception
     */
    public static void getCollectList(ReqVideoCollectBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // Rejects an empty token before any request is built.
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }

        // Unlike getData, video_type has no default and is appended exactly as the bean holds it.
        StringBuffer param = new StringBuffer();
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .append("&page_index=").append(bean.getPageIndex()).append("&page_size=").append(bean.getPageSize())
                .append("&video_type=").append(bean.getVideoType());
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
            e.printStackTrace();
        }
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/collect/list")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * Sends a PUT with a form body in place of the signed headers; imei falls back to an empty
     * string, while type and video_id go in as given.
     */
    public static void updateCollect(ReqVideoCollectBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        // The video id names which item to change and is the only field besides app id and token
        // that is checked.
        if (StringUtils.isEmpty(bean.getVideoId())) {
            throw new Exception("video不能为空");
        }

        FormBody formBody = new FormBody.Builder()
                .add("imei", EmptyUtils.isNotEmpty(bean.getImei()) ? bean.getImei() : "")
                .add("app_id", EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
                .add("type", bean.getType())
                .add("video_id", bean.getVideoId())
                .build();

        OkHttpUtils
                .put()
                .url("http://api.videoapp.example:8088/api/collect/update")
                .requestBody(formBody)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

    /**
     * Signs the Gson JSON of the whole bean rather than a key=value string, using the same
     * timestamp and checksum steps as the GET calls.
     */
    public static void addVideoInfo(ReqVideoAddBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }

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
            // Content-Type is set inside the try, so it is lost together with the other headers if
            // encoding fails.
            headers.put("Content-Type", "application/json");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON body holds only the checksum under data; the bean itself reaches the server
        // only through the X-Param header.
        OkHttpUtils.postString()
                .url("http://api.videoapp.example:8088/api/video/addVideo")
                .content("{\"data\":\"" + checkSum + "\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(callback);
    }

    /**
     * 获取视频扩展详情列表
     * @param bean
     * @param callback
     */
    public static void getVideoExtDetail(ReqVideoExtDetailBean bean, StringCallback callback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }

        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (StringUtils.isEmpty(bean.getVideoId())) {
            throw new Exception("videoId不能为空");
        }

        // ext_id is a third required key and is signed together with video_id.
        if (StringUtils.isEmpty(bean.getExtId())) {
            throw new Exception("extId不能为空");
        }

        // Same defaults as getVideoExt, with ext_id placed after video_id; that order is part of
        // the signed text.
        StringBuffer param = new StringBuffer();
        param.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId())
        .append("&page_index=").append(bean.getPageIndex()).append("&page_size=").append(bean.getPageSize())
        .append("&video_id=").append(bean.getVideoId())
        .append("&ext_id=").append(bean.getExtId())
        .append("&order_by=").append(bean.getOrderBy() == null ? "0" : "" + bean.getOrderBy())
        .append("&status=").append(bean.getStatus() != null ? "" + bean.getStatus() : "0")
        .append("&search_val=").append(EmptyUtils.isNotEmpty(bean.getSearchVal()) ? bean.getSearchVal() : "");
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
            e.printStackTrace();
        }
        // No query string, so the server reads every filter from X-Param.
        OkHttpUtils
                .get()
                .url("http://api.videoapp.example:8088/api/video/detail")
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build()
                .execute(callback);
    }

}
