/*
 * Write-mostly feedback request: setters fill the fields, and only appId and token can be read
 * back. Snake_case and camelCase fields exist side by side. With field-name serialization, each
 * one appears under its own key.
 */
package com.galrera.framework.bean.req;

public class ReqFeedBack {
    /**
     * setApp_id writes only app_id, while getAppId reads appId. A value set through setApp_id is
     * never returned by getAppId.
     */
    private String app_id;
    private String phone_num;
    private String feed_back;
    private String imei;
    private String appId;
    private String token;
    private String channelNumber;
    private String appCode;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
