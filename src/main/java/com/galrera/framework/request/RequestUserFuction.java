/*
 * Sends signed requests about per-user functions: two reads by GET and one use-count update by
 * POST, each built from a ReqUserFuction. Each method throws before any network work if the bean,
 * appId or token is missing. It then joins its fields into an app_id=... string, Base64-encodes it
 * into X-Param and puts an MD5 checksum of appId, a seconds timestamp and that param into
 * X-CheckSum. The token is required, so the token header always carries a non-empty value. The
 * reply reaches the caller only through the StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUserFuction;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * 
 * 用户功能
 */
public class RequestUserFuction {
    /***
     * 获取用户具有的功能
     * @param function
     * @param stringCallback
     * @throws Exception
     */
    public static void getUserFunction(ReqUserFuction function , StringCallback stringCallback) throws Exception {
        if(function==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(function.getAppId())){
            throw new Exception("appId不能为空");
        }
        // Unlike the lookups in RequestUsd, these calls reject a missing token, because the user
        // is identified only by the token header.
        if(StringUtils.isEmpty(function.getToken())){
            throw new Exception("token不能为空");
        }
        // The product code must not be empty. It is joined as the second key, product_code, so it
        // is covered by the checksum.
        if(StringUtils.isEmpty(function.getProductCode())){
            throw new Exception("功能标识不能为空");
        }
        // The product code is added without a fallback because the check above already guarantees
        // it has a value.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId())
                .append("&product_code=")
                .append(function.getProductCode());

        String str = buffer.toString();

        Map<String, String> map = new HashMap<String, String>();

        try {
            // 生成签名头
            String appId = EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId();
            // The timestamp is in whole seconds and is signed together with appId and param, so
            // the checksum changes every second even for the same request.
            String curTime = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);

            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            // If signing throws, the trace is printed and the map stays empty, so the request is
            // still sent without the X- headers.
            e.printStackTrace();
        }
        String url =  "http://api.example:8088/api/user/func/getUserFunction" ;

        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token", EmptyUtils.isNotEmpty(function.getToken()) ? function.getToken() : "")
                .build()
                .execute(stringCallback);
    }

    /***
     * 获取用户具有的功能列表
     * @param function
     * @param stringCallback
     * @throws Exception
     */
    public static void getUserFunctionList(ReqUserFuction function , StringCallback stringCallback) throws Exception {
        if(function==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(function.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(function.getToken())){
            throw new Exception("token不能为空");
        }
        // The list call signs only app_id, so only the token header tells the server which user is
        // meant.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId());

        String str = buffer.toString();

        Map<String, String> map = new HashMap<String, String>();

        try {
            // 生成签名头
            String appId = EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);

            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url =  "http://api.example:8088/api/user/func/getUserFunctionList" ;

        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token", EmptyUtils.isNotEmpty(function.getToken()) ? function.getToken() : "")
                .build()
                .execute(stringCallback);
    }

    /***
     * 修改功能使用次数
     * @param function
     * @param stringCallback
     * @throws Exception
     */
    public static void editUseNum(ReqUserFuction function , StringCallback stringCallback) throws Exception {
        if(function==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(function.getAppId())){
            throw new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(function.getToken())){
            throw new Exception("token不能为空");
        }
        // Null is tested first because comparing a null funcId with <= 0 would unbox it and throw
        // a NullPointerException. Only positive ids pass.
        if(function.getFuncId()==null||function.getFuncId()<=0){
            throw new Exception("功能id无效");
        }

        // The use count must also be positive; zero or a negative count is rejected before
        // anything is sent.
        if(function.getUseNum()==null||function.getUseNum().intValue()<=0){
            throw new Exception("使用次数无效");
        }

        // Both numbers are written with String.valueOf, so a funcId of 7 and a useNum of 2 give
        // app_id=a1&func_id=7&use_num=2.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId())
                .append("&func_id=")
                .append(String.valueOf( function.getFuncId()))
                .append("&use_num=")
                .append(String.valueOf( function.getUseNum()));

        String str = buffer.toString();

        Map<String, String> map = new HashMap<String, String>();

        try {
            // 生成签名头
            String appId = EmptyUtils.isNotEmpty(function.getAppId()) ? function.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);

            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url =  "http://api.example:8088/api/user/func/editUseNum" ;

        // This call uses POST, but no form body is added, so the function id and count reach the
        // server only through the encoded X-Param header.
        OkHttpUtils
                .post()
                .url(url)
                .headers(map)
                .addHeader("token", EmptyUtils.isNotEmpty(function.getToken()) ? function.getToken() : "")
                .build()
                .execute(stringCallback);
    }
}
