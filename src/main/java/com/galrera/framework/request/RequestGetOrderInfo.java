/*
 * Builds and sends signed HTTP requests for the order endpoints: creating an order, listing
 * successful orders, and looking an order up by product or by order number. Every method follows
 * the same path. It validates the bean and throws a checked exception before any network work,
 * then assembles a key=value query string and Base64-encodes it into the X-Param header. It stamps
 * that with the current time in seconds and an MD5 checksum, adds the token header, and hands the
 * request to OkHttpUtils with the caller's StringCallback. The methods share no state, so they can
 * be called in any order.
 */
package com.galrera.framework.request;

import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.codec.Base64;
import com.galrera.framework.util.codec.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestGetOrderInfo {

    /**
     * 提交订单
     */
    public static void getData(ReqOrderBean bean, StringCallback stringCallback) throws Exception {
        // These checks throw before any header or request is built, so the caller sees the failure
        // at once rather than through stringCallback.
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        // Fields are joined as app_id, product_id, pay_type, mobile and channel_number in this
        // fixed order and are not URL-encoded, because the whole text is Base64-encoded
        // afterwards.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        stringBuffer.append("&").append("product_id=").append(bean.getProductId() != null ? String.valueOf(bean.getProductId()) : null);
        // A missing pay type is sent as 1, and the mobile and channel fields below fall back to an
        // empty value and a fixed default name, so every key always appears in the string.
        stringBuffer.append("&").append("pay_type=").append(bean.getPayType() != null ? String.valueOf(bean.getPayType()) : "1");
        stringBuffer.append("&").append("mobile=").append(EmptyUtils.isNotEmpty(bean.getMobile()) ? String.valueOf(bean.getMobile()) : "");
        stringBuffer.append("&").append("channel_number=").append(EmptyUtils.isNotEmpty(bean.getChannelNumber()) ? bean.getChannelNumber() : "xiaomi");
        String param = stringBuffer.toString();
        Map<String, String> map = new HashMap<String, String>();
        try {
            // The app id is chosen by the same rule as in the query string, so X-AppId and the
            // checksum input match the app_id inside X-Param.
            String appId = EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId();
            // Whole seconds since the epoch, truncated by integer division: 1234567 ms gives
            // "1234".
            String time = System.currentTimeMillis() / 1000 + "";
            String dataParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
            // The checksum is md5Hex of appId, time and the Base64 text concatenated with no
            // separator, e.g. app id a1, time 1234 and X-Param text P hash the string "a11234P".
            String sign = DigestUtils.md5Hex(appId + time + dataParam);
            map.put("X-Param", dataParam);
            map.put("X-AppId", appId);
            map.put("X-CurTime", time);
            map.put("X-CheckSum", sign);
        } catch (Exception e) {
            // A failure here is only printed, and the request below is still sent with whatever
            // headers were put before it.
            e.printStackTrace();
        }

        // The token is a separate header outside the checksum and is sent empty when the bean has
        // none; the response reaches the caller only through stringCallback.
        OkHttpUtils.post().url("http://api.example:8088/api/order/add")
                .headers(map).addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(stringCallback);
    }

    /**
     * Requests one page of successful orders. page_index and page_size are appended as the bean
     * returns them, with no default or range check, and this is a GET rather than the POST used to
     * create an order.
     */
    public static void getSuccListData(ReqOrderBean bean, StringCallback stringCallback) throws Exception {

        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        stringBuffer.append("&").append("page_index=").append(bean.getPageIndex());
        stringBuffer.append("&").append("page_size=").append(bean.getPageSize());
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
        OkHttpUtils.get().url("http://api.example:8088/api/order/succlist")
                .headers(map).addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(stringCallback);
    }

    /**
     * Unlike getData, this also requires a product id and a non-empty token, and only app_id and
     * product_id go into the signed parameters.
     */
    public static void findOrderByProduct(ReqOrderBean bean, StringCallback stringCallback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (bean.getProductId() == null) {
            throw new Exception("产品信息为空");
        }
        if (StringUtils.isEmpty(bean.getToken())) {
            throw new Exception("token不能为空");
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        stringBuffer.append("&").append("product_id=").append(bean.getProductId() != null ? String.valueOf(bean.getProductId()) : null);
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

        OkHttpUtils.get().url("http://api.example:8088//api/order/findOrderByProduct")
                .headers(map).addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(stringCallback);

    }


    /**
     * Queries one order by its number, sent under the key outtrade_no; the order number is
     * required, but the token is not checked here and is sent empty if absent.
     */
    public static void findOrderStatus(ReqOrderBean bean, StringCallback stringCallback) throws Exception {
        if (bean == null) {
            throw new Exception("请求参数不能为空");
        }
        if (StringUtils.isEmpty(bean.getAppId())) {
            throw new Exception("appId不能为空");
        }
        if (bean.getOrderNo() == null) {
            throw new Exception("订单号不能为空");
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("app_id=").append(EmptyUtils.isNotEmpty(bean.getAppId()) ? bean.getAppId() : CommonUtils.getMyAppId());
        stringBuffer.append("&").append("outtrade_no=").append(bean.getOrderNo());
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
        OkHttpUtils.get().url("http://api.example:8088//api/order/findOrder")
                .headers(map).addHeader("token", EmptyUtils.isNotEmpty(bean.getToken()) ? bean.getToken() : "")
                .build().execute(stringCallback);
    }
}
