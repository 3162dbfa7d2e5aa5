/*
 * Version-check request. Package name, app code, channel number and app id can be set, while imei
 * and token only have getters.
 */
package com.galrera.framework.bean.req;

public class ReqVersion {
    private String appId;
    private String packageName;
    private String appCode;
    private String channelNumber;
    /**
     * imei and token have no setters, so they stay null unless filled reflectively. Each setter
     * simply replaces its field.
     */
    private String imei;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public String getImei() {
        return imei;
    }

    public String getToken() {
        return token;
    }
}
