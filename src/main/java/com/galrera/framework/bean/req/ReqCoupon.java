/*
 * Request carrying a coupon string plus app id, app code, channel number and token, with getters
 * only.
 */
package com.galrera.framework.bean.req;

public class ReqCoupon {
    private String appId;
    /**
     * coupon is kept as given, with no trimming or validation in this class.
     */
    private String coupon;
    private String appCode;
    private String channelNumber;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getToken() {
        return token;
    }
}
