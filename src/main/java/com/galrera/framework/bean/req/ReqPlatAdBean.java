/*
 * Request describing one ad slot: app id, ad type, adsense code, position, app code, channel,
 * device number and token, all strings. No setter exists, so every value stays null unless an
 * instance is filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqPlatAdBean {
    private String appId;
    private String adType;
    private String adsenseCode;
    private String adPosition;
    private String appCode;
    private String channelNumber;
    private String deviceNo;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdsenseCode() {
        return adsenseCode;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getToken() {
        return token;
    }
}
