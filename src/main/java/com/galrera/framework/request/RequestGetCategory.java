/*
 * Requests one page of the category list. The method validates appId and joins code and paging
 * into a form-style string. It Base64-encodes that string into X-Param and hashes app id + Unix
 * seconds + that text with MD5 into X-CheckSum. It then sends a GET whose response goes to the
 * StringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCategoryBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取分类列表请求类
 */
public class RequestGetCategory {
    /**
     * 方法描述：获取分类列表
     */
    public static void getData(ReqCategoryBean reqBean,StringCallback callBack) throws Exception{
        String path = "http://app.backend.example:8088/api/category/list";
        if(reqBean == null){
            throw  new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(reqBean.getAppId())){
            throw  new Exception("appId不能为空");
        }

        // Key order is fixed as app_id, code, page_index, page_size. Because the Base64 text is
        // hashed, reordering keys changes both X-Param and X-CheckSum. A null code appears as the
        // text "null".
        String param = new StringBuffer().append("app_id=")
                .append(EmptyUtils.isNotEmpty(reqBean.getAppId())?reqBean.getAppId():CommonUtils.getMyAppId())
                .append("&code=")
                .append(reqBean.getCode())
                .append("&page_index=")
                .append(reqBean.getPageIndex())
                .append("&page_size=")
                .append(reqBean.getPageSize()).toString();

        Map<String,String> headers = new HashMap<>();
        String encodeBase64 = "";
        String xAppId = "";
        String xCurtime = "";
        String CheckSum = "";
        String appid = "";
        try {
            if(EmptyUtils.isNotEmpty(reqBean.getAppId())){
                appid = reqBean.getAppId();
            } else {
                appid = CommonUtils.getMyAppId();
            }
            xAppId = appid;
            // For example, 12345678 ms becomes "12345", and with app id "a1" and Base64 "eA==" the
            // checksum is the MD5 hex of "a112345eA==".
            xCurtime =  ( System.currentTimeMillis() / 1000) + "";
            encodeBase64= new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            CheckSum = appid + xCurtime + encodeBase64 ;
            CheckSum = DigestUtils.md5Hex(CheckSum);
            headers.put("X-Param",encodeBase64);
            headers.put("X-AppId",xAppId);
            headers.put("X-CurTime",xCurtime );
            headers.put("X-CheckSum",CheckSum);
        }catch (Exception e){
            // A failure here only prints the trace, and the request still goes out with the
            // headers set so far.
            e.printStackTrace();
        }

        // The token header is sent as empty text when the bean has none, never omitted.
        OkHttpUtils.get()
                .url(path)
                .headers(headers)
                .addHeader("token", EmptyUtils.isNotEmpty(reqBean.getToken())?reqBean.getToken():"")
                .build().execute(callBack);

    }

}
