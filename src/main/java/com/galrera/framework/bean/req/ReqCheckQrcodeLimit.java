/*
 * Request carrying an app id, a token and a times count. appId and token have setters, but times
 * has none.
 */
package com.galrera.framework.bean.req;

public class ReqCheckQrcodeLimit {
    private String appId;
    /**
     * times is a boxed Integer and stays null unless filled reflectively.
     */
    private Integer times;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getTimes() {
        return times;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
