/*
 * Each public method turns a ReqUsdBean into one signed HTTP GET and passes the reply to the
 * caller's StringCallback. Every method runs the same steps in order. It throws if the bean is
 * null or a field it needs is missing. It joins the fields into an app_id=...&key=value string and
 * Base64-encodes that string as the X-Param header. It hashes appId, a seconds timestamp and that
 * param into X-CheckSum, then sends the request with those headers plus a token header. The
 * methods share no state and can be called in any order; they differ only in the fields they need,
 * the keys they join and the endpoint path.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqUsdBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields and every method is static, building its own header map per call, so
 * concurrent calls never share request data.
 */
public class RequestUsd {
//    查询汇率
    public static void getListRate(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        // Validation runs before any network work, so a bad bean ends the call with a thrown
        // Exception and the callback is never invoked.
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        // StringUtils.isEmpty treats both null and a zero-length appId as missing; a value made
        // only of spaces passes this check.
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // The payload for this call carries only the app id, so an appId of a1 gives the string
        // app_id=a1.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId());

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
            // This is the time in whole seconds, as text. Integer division drops the milliseconds,
            // so 1234567 ms becomes "1234", and calls made within the same second get the same
            // timestamp.
            String curTime = System.currentTimeMillis() / 1000 + "";
            // This is Base64 of the UTF-8 bytes of the joined string, so app_id=a1 becomes
            // YXBwX2lkPWEx. The parameters travel only in this header and never in the URL.
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            // The checksum is the MD5 hex digest of appId, timestamp and encoded param joined in
            // that order with no separator, for example a1 + 1234 + YXBwX2lkPWEx. Changing any
            // piece, or their order, gives a different value.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            // The headers are put into the map only after all four values are computed. If
            // encoding or hashing throws, the trace is printed, the map stays empty and the
            // request below is still sent without these headers.
            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The GET has no query string, so all request data travels in the headers.
        String url = "http://api.example:8088/api/usd/list";
        // The token header is always added, as an empty string when the bean has none. The
        // response or failure reaches the caller only through stringCallback, and nothing is
        // returned.
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

///    查看币种
    public static void getCurrency(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // Besides appId, this lookup needs a non-empty code. The code becomes the second key of
        // the signed string, for example app_id=a1&code=X, so it is also covered by the checksum.
        if(StringUtils.isEmpty(usd.getCode())){
            throw new Exception("code不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId())
                .append("&code=")
                .append(EmptyUtils.isNotEmpty(usd.getCode()) ? usd.getCode() : "");

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            // The signing is the same as in getListRate, but param now holds both keys, so two
            // calls with different codes get different checksums even within the same second.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.example:8088/api/usd/currency";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "" )
                .build()
                .execute(stringCallback);
    }

//    查询银行汇率
    public static void bankrate(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // bankCode is required and is joined under the key bankCode. The key's spelling and case
        // go into the encoded param exactly as written.
        if(StringUtils.isEmpty(usd.getBankCode())){
            throw new Exception("bankcode不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId())
                .append("&bankCode=")
                .append(EmptyUtils.isNotEmpty(usd.getBankCode()) ? usd.getBankCode() : "");

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId =EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            // The string being encoded here is app_id=...&bankCode=..., so the bank code travels
            // only inside X-Param.
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.example:8088/api/usd/bankrate";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

//    查询黄金价格

    public static void gold(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // shopCode is required and is joined as &shopCode=, so it is part of both the encoded
        // param and the checksum.
        if(StringUtils.isEmpty(usd.getShopCode())){
            throw new Exception("shopCode不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId())
                .append("&shopCode=")
                .append(EmptyUtils.isNotEmpty(usd.getShopCode()) ? usd.getShopCode() : "");

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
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
        String url = "http://api.example:8088/api/usd/gold";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

    //    个人所得税
    public static void incomeTax(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }

        // Only app_id is signed here, so the encoded param is the same as getListRate's for the
        // same appId; only the endpoint path tells the two calls apart.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId());
        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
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
        String url = "http://api.example:8088/api/usd/incometax";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

//    LPR
    public static void lpr(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // year is checked only for being a non-empty string. Its format and range are not checked
        // before it is joined as &year=.
        if(StringUtils.isEmpty(usd.getYear())){
            throw new Exception("year不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId())
                .append("&year=")
                .append(EmptyUtils.isNotEmpty(usd.getYear()) ? usd.getYear() : "");

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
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
        String url = "http://api.example:8088/api/usd/lpr";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

    /**
     * This method signs only app_id, like getListRate, and sends it to the oilprice path.
     */
    public static void oilPrice(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId());

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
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
        String url = "http://api.example:8088/api/usd/oilprice";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }


    /**
     * This is the only method in the class that needs four inputs besides the bean: appId, money,
     * from and to, all of which end up in the signed string.
     */
    public static void exchange(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        // Null is checked before intValue so that a missing amount is rejected instead of
        // throwing. The comparison uses only the integer part, so zero is accepted and a negative
        // whole part is rejected.
        if(usd.getMoney() == null || usd.getMoney().intValue() <0){
            throw new Exception("money不能为空");
        }
        if(StringUtils.isEmpty(usd.getFrom())){
            throw new Exception("from不能为空");
        }
        if(StringUtils.isEmpty(usd.getTo())){
            throw new Exception("to不能为空");
        }
        // The amount is added through string concatenation, so its toString form goes into the
        // payload. For example, an amount printing as 100 with from USD and to CNY gives
        // app_id=a1&money=100&from=USD&to=CNY.
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId())
                .append("&money=")
                .append("" + usd.getMoney())
                .append("&from=")
                .append(EmptyUtils.isNotEmpty(usd.getFrom()) ? usd.getFrom() : "USD")
                .append("&to=")
                .append(EmptyUtils.isNotEmpty(usd.getTo()) ? usd.getTo() : "CNY");

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
            String curTime = System.currentTimeMillis() / 1000 + "";
            String param = new String(Base64.encodeBase64(str.getBytes("UTF-8")));
            // Because money, from and to are all inside param, changing any of them changes the
            // checksum.
            String checkSum = DigestUtils.md5Hex(appId + curTime + param);
            map.put("X-Param", param);
            map.put("X-AppId", appId);
            map.put("X-CurTime", curTime);
            map.put("X-CheckSum", checkSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.example:8088/api/usd/exchange";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }

    /**
     * This method signs only app_id and sends it to the currencyrate path; apart from the URL it
     * matches getListRate step for step.
     */
    public static void getCurrencyRate(final ReqUsdBean usd, StringCallback stringCallback) throws Exception {
        if(usd==null){
            throw new Exception("请求参数不能为空");
        }
        if(StringUtils.isEmpty(usd.getAppId())){
            throw new Exception("appId不能为空");
        }
        StringBuffer buffer = new StringBuffer()
                .append("app_id=")
                .append(EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId());

        String str = buffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            String appId = EmptyUtils.isNotEmpty(usd.getAppId()) ? usd.getAppId() : CommonUtils.getMyAppId();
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
        String url = "http://api.example:8088/api/usd/currencyrate";
        OkHttpUtils
                .get()
                .url(url)
                .headers(map)
                .addHeader("token",EmptyUtils.isNotEmpty(usd.getToken()) ? usd.getToken() : "")
                .build()
                .execute(stringCallback);
    }
}
