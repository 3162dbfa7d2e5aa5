/*
 * Recharge request. appId and token can be set, while useType, platform and productCode are
 * read-only and stay null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqRechageBean {
    private String appId;
    private String useType;
    private String platform;
    /**
     * productCode is a string, unlike the Long productId of RechageBean.
     */
    private String productCode;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUseType() {
        return useType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
