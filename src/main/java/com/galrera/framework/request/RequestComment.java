/*
 * Sends the comment calls (list, add, delete and upvote) to one backend, each as a static method
 * that validates its bean and hands the response to the caller's StringCallback through
 * OkHttpUtils. List, add and delete share one signing scheme. The payload is Base64-encoded into
 * X-Param, the current Unix time in seconds goes into X-CurTime, the app id goes into X-AppId, and
 * X-CheckSum is the MD5 hex of app id + time + Base64 text. Upvote skips that scheme and sends
 * plain form fields. No state is shared between calls, because each call builds its own headers.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCommentAddBean;
import com.galrera.framework.bean.req.ReqCommentBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 描述：评论请求类
 */
public class RequestComment {
    /**
     * 方法描述：获取评论列表
     */
    public static void getData(ReqCommentBean reqBean,StringCallback callBack) throws Exception{
        // Validation failures are thrown as plain Exception before anything is sent, so callers
        // must catch them; network results arrive only through callBack.
        String path = "http://app.backend.example:8088/api/comment/list";
        if(reqBean == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqBean.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqBean.getVideoId())){
            throw  new Exception("资源id不能为空");
        }

        // The whole bean is serialized to JSON, and that JSON reaches the server only
        // Base64-encoded inside X-Param, never in the body.
        Gson gson = new Gson();
        String json = gson.toJson(reqBean);

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        String appid = "";
        // If any step in this block throws, the trace is printed and the request is still sent
        // with whichever headers were already put; CheckSum may then still be the empty string.
        try {
            if(EmptyUtils.isNotEmpty(reqBean.getAppId())){
                appid = reqBean.getAppId();
            } else {
                appid = CommonUtils.getMyAppId();
            }
            xAppId = appid;
            // Seconds, not milliseconds: 12345678 ms becomes "12345". The checksum covers this
            // exact text, so the same string must go into X-CurTime.
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            encodeBase64= new String(Base64.encodeBase64(json.getBytes("UTF-8")));
            // Order matters: app id, then time, then Base64 text, with no separators. For example,
            // appid "a1", time "12345" and payload Base64 "eA==" hash the string "a112345eA==".
            CheckSum = appid + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
            headers.put("Content-Type", "application/json");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The body carries only the checksum, as {"data":"<md5>"}. The token header is set to an
        // empty string when the bean has none.
        OkHttpUtils.postString()
                .url(path)
                .content("{\"data\":\""+CheckSum+"\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():"")
                .build().execute(callBack);


    }

    /**
     * 方法描述：发表评论
     */
    public static void addData(ReqCommentAddBean reqCommentBean,StringCallback callBack) throws Exception{
        String path = "http://app.backend.example:8088/api/comment/add";
        if(reqCommentBean == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getTargetId())){
            throw  new Exception("资源id不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getToken())){
            throw  new Exception("token不能为空");
        }

        // Same signing as the list call, but here the serialized ReqCommentAddBean is what X-Param
        // carries; a token is required for this call, unlike listing.
        Gson gson = new Gson();
        String json = gson.toJson(reqCommentBean);

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        String appid = "";
        try {
            if(EmptyUtils.isNotEmpty(reqCommentBean.getAppId())){
                appid = reqCommentBean.getAppId();
            } else {
                appid = CommonUtils.getMyAppId();
            }
            xAppId = appid;
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            encodeBase64= new String(Base64.encodeBase64(json.getBytes("UTF-8")));
            CheckSum = appid + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
            headers.put("Content-Type", "application/json");
        }catch (Exception e){
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url(path)
                .content("{\"data\":\""+CheckSum+"\"}")
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqCommentBean.getToken())?reqCommentBean.getToken():"")
                .build().execute(callBack);


    }

    /**
     * 方法描述：删除评论
     */
    public static void delData(ReqCommentAddBean reqCommentBean,StringCallback callBack) throws Exception{
        String path = "http://app.backend.example:8088/api/comment/del";
        if(reqCommentBean == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getCommentId())){
            throw  new Exception("commentid不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getToken())){
            throw  new Exception("token不能为空");
        }

        // Delete signs a form-style string instead of JSON, for example
        // app_id=a1&commentId=7&commentType=0. A null add type becomes "0", and values are joined
        // without URL-encoding.
        String param = new StringBuffer().append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqCommentBean.getAppId())?reqCommentBean.getAppId():CommonUtils.getMyAppId())
                .append("&commentId=")
                .append(EmptyUtils.isNotEmpty(reqCommentBean.getCommentId())?reqCommentBean.getCommentId():"-1")
                .append("&commentType=")
                .append(reqCommentBean.getAddType() == null?"0":""+reqCommentBean.getAddType()).toString();

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        String appid = "";
        try {
            if(EmptyUtils.isNotEmpty(reqCommentBean.getAppId())){
                appid = reqCommentBean.getAppId();
            } else {
                appid = CommonUtils.getMyAppId();
            }
            xAppId = appid;
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            // This encodes param, not JSON, and no Content-Type header is added here. The param
            // string is not sent as form fields by the post below and reaches the server only
            // through X-Param.
            encodeBase64= new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            CheckSum = appid + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Posted with no body parameters, so everything the server gets is in the signed headers
        // and the token header.
        OkHttpUtils.post()
                .url(path)
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqCommentBean.getToken())?reqCommentBean.getToken():"")
                .build().execute(callBack);


    }
    /**
     * 方法描述：点赞评论
     */
    public static void upVote(ReqCommentAddBean reqCommentBean,StringCallback callBack) throws Exception{
        // Upvote requires appId and commentId but not a token, and sends no X-* signing headers.
        String path = "http://app.backend.example:8088/api/comment/upvote";
        if(reqCommentBean == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqCommentBean.getCommentId())){
            throw  new Exception("commentid不能为空");
        }
        // Fields go as ordinary form parameters with the same fallbacks as delete: commentId
        // becomes "-1" when empty, and commentType becomes "0" when the add type is null.
        OkHttpUtils.post()
                .url(path)
                .addParams("app_id",EmptyUtils.isNotEmpty(reqCommentBean.getAppId())?reqCommentBean.getAppId():CommonUtils.getMyAppId())
                .addParams("commentId",EmptyUtils.isNotEmpty(reqCommentBean.getCommentId())?reqCommentBean.getCommentId():"-1")
                .addParams("commentType",reqCommentBean.getAddType() == null?"0":""+reqCommentBean.getAddType())
                .addHeader("token", EmptyUtils.isNotEmpty(reqCommentBean.getToken())?reqCommentBean.getToken():"")
                .build()
                .execute(callBack);

    }

}
