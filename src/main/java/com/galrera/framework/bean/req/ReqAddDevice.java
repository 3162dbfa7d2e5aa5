/*
 * Mutable request holder of five strings: app id, channel, device name, device number and token.
 * Callers set the fields they need, and any field left unset stays null.
 */
package com.galrera.framework.bean.req;

public class ReqAddDevice {
    /**
     * Nothing here defaults appId; it is null until setAppId runs.
     */
    private String appId;
    private String channelId;
    private String deviceName;
    private String deviceNo;
    /**
     * Calling setToken again replaces the stored value; no earlier token is kept.
     */
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public void setToken(String token) {
        this.token = token;
    }
}
