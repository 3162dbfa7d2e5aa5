/*
 * Fetches the product list for an app with a signed GET request. getData throws on a null bean or
 * empty app id, then builds app_id, use_type, platform and product_code into a query string. It
 * Base64-encodes that string into X-Param and puts the MD5 of appId, the time in seconds and that
 * encoded text into X-CheckSum. The reply reaches the caller only through stringCallback.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestGetProductInfo {
    /***
     * 获取产品信息
     */
    public static void getData(ReqRechageBean bean, StringCallback stringCallback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        // use_type and platform are appended as the getters return them, with no default and no
        // range check.
        stringBuffer.append("&").append("use_type=").append(bean.getUseType());
        stringBuffer.append("&").append("platform=").append(bean.getPlatform());
        // An absent product code still sends the key with an empty value, e.g.
        // app_id=a1&use_type=1&platform=2&product_code=.
        stringBuffer.append("&").append("product_code=").append(EmptyUtils.isEmpty(bean.getProductCode()) ? "" : bean.getProductCode());
        String param = stringBuffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();
            String time = System.currentTimeMillis() / 1000 + "";
            String dataParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            String sign = DigestUtils.md5Hex(appId + time + dataParam);
            map.put("X-Param", dataParam);
            map.put("X-AppId", appId);
            map.put("X-CurTime", time);
            map.put("X-CheckSum", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.get().url("http://api.example:8088/api/product/list")
                .headers(map).addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(stringCallback);
    }

}
