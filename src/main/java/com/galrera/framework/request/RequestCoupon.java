/*
 * Asks the backend whether a coupon code is valid for this app and returns the answer through a
 * StringCallback. It requires appId and coupon, and fills app code and channel with defaults. It
 * then signs the resulting form-style string: Base64 into X-Param, and the MD5 of app id + Unix
 * seconds + Base64 into X-CheckSum. Finally it posts with only those headers and the token.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCoupon;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：优惠券请求类
 */
public class RequestCoupon {
    /**
     * 方法描述：检测优惠券参数是否合法
     */
    public static void checkData(ReqCoupon reqCoupon,StringCallback callBack) throws Exception{
        String path = "http://app.backend.example:8088/api/coupon/check";
        if(reqCoupon == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqCoupon.getAppId())){
            throw  new Exception("appId不能为空");
        }
        if(StringUtils.isEmpty(reqCoupon.getCoupon())){
            throw  new Exception("coupon不能为空");
        }

        // An empty app code falls back to the installed app's version name from AppUtils. An empty
        // channel falls back to a fixed channel name rather than an empty value, so both keys
        // always carry text.
        String param = new StringBuffer().append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqCoupon.getAppId())?reqCoupon.getAppId():CommonUtils.getMyAppId())
                .append("&coupon=")
                .append(EmptyUtils.isNotEmpty(reqCoupon.getCoupon())?reqCoupon.getCoupon():"")
                .append("&app_code=")
                .append(EmptyUtils.isNotEmpty(reqCoupon.getAppCode())?reqCoupon.getAppCode():AppUtils.getAppVersionName())
                .append("&channel_number=")
                .append(EmptyUtils.isNotEmpty(reqCoupon.getChannelNumber())?reqCoupon.getChannelNumber():"xiaomi").toString();

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        String appid = "";
        try {
            if(EmptyUtils.isNotEmpty(reqCoupon.getAppId())){
                appid = reqCoupon.getAppId();
            } else {
                appid = CommonUtils.getMyAppId();
            }
            xAppId = appid;
            // The time is read once, so the hashed value and the X-CurTime header always match;
            // for example, 12345678 ms becomes "12345".
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            encodeBase64= new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            CheckSum = appid + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
        }catch (Exception e){
            // If signing fails part-way, only the trace is printed and the POST below is still
            // sent.
            e.printStackTrace();
        }

        // POST without form fields, so the coupon code reaches the server only inside the Base64
        // X-Param header.
        OkHttpUtils.post()
                .url(path)
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqCoupon.getToken())?reqCoupon.getToken():"")
                .build().execute(callBack);

    }

}
