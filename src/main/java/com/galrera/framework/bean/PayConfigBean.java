/*
 * Read-only payment configuration as delivered: app type, trade type, ids, keys and two notify
 * URLs.
 */
package com.galrera.framework.bean;

public class PayConfigBean {
    /**
     * Every field is a String with no setter. An instance carries only what a deserializer wrote
     * and is null elsewhere.
     */
    private String appType;
    private String tradeType;
    private String appId;
    private String payKey;
    private String mchId;
    private String privateKey;
    private String notifyUrl;
    private String signNotifyUrl;

    public String getAppType() {
        return appType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPayKey() {
        return payKey;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getSignNotifyUrl() {
        return signNotifyUrl;
    }
}
