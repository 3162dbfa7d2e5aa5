package com.galrera.framework.bean.req;

public class ReqAddDevice {
    private String appId;
    private String channelId;
    private String deviceName;
    private String deviceNo;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getToken() {
        return token;
    }
}
