/*
 * Configuration request with app id, keyword, app code, channel number, device number and token.
 * Every field but token has a setter, so a caller builds it field by field. token has no setter,
 * and nothing here assigns it.
 */
package com.galrera.framework.bean.req;

public class ReqConfig {
    private String appId;
    private String keyword;
    private String appCode;
    private String channelNumber;
    /**
     * deviceNo is a free-form string; no format is checked here.
     */
    private String deviceNo;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getToken() {
        return token;
    }
}
