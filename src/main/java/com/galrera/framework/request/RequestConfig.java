/*
 * Fetches configuration for one key from the backend with a GET request whose parameters travel
 * only inside signed headers. The method checks appId and keyword, then builds a form-style
 * string. It Base64-encodes that string into X-Param and signs app id, Unix seconds and that text
 * with MD5 into X-CheckSum. OkHttpUtils then delivers the response to the callback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取配置请求类
 */
public class RequestConfig {
    /**
     * 方法描述：获取配置
     */
    public static void getData(ReqConfig reqConfig,StringCallback callBack) throws Exception{
        String path = "http://app.backend.example:8088/api/config/list";
        if(reqConfig == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqConfig.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqConfig.getKeyword())){
            throw  new Exception("keyWords不能为空");
        }

        // Missing app code, channel number or device number become empty values rather than being
        // dropped, so the string always has all five keys, for example
        // app_id=a1&config_key=k&app_code=&channel_number=&device_no=.
        String param = new StringBuffer().append("app_id=")
                .append(reqConfig.getAppId())
                .append("&config_key=")
                .append(EmptyUtils.isNotEmpty(reqConfig.getKeyword())?reqConfig.getKeyword():"")
                .append("&app_code=")
                .append(EmptyUtils.isNotEmpty(reqConfig.getAppCode())?reqConfig.getAppCode():"")
                .append("&channel_number=")
                .append(EmptyUtils.isNotEmpty(reqConfig.getChannelNumber())?reqConfig.getChannelNumber():"")
                .append("&device_no=")
                .append(EmptyUtils.isNotEmpty(reqConfig.getDeviceNo())?reqConfig.getDeviceNo():"").toString();

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        // The app id here comes straight from the bean with no fallback. A failure in this block
        // only prints the trace, and the GET still goes out with whatever headers were set.
        try {
            xAppId = reqConfig.getAppId();
            // For example, 12345678 ms gives "12345", and with app id "a1" and Base64 "eA==" the
            // checksum is the MD5 hex of "a112345eA==".
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            encodeBase64= new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            CheckSum = xAppId + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The URL is fixed with no query string, so the server sees the parameters only in
        // X-Param.
        OkHttpUtils.get()
                .url(path)
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqConfig.getToken())?reqConfig.getToken():"")
                .build().execute(callBack);

    }

}
