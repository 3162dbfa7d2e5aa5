/*
 * Request with app id, referral code and token. appId and token can be set, but referralCode can
 * only be read, so it stays null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqUser {
    private String appId;
    private String referralCode;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
