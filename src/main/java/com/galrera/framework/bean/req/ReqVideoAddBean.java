/*
 * Minimal request with only an app id and a token, both read-only.
 */
package com.galrera.framework.bean.req;

public class ReqVideoAddBean {
    private String appId;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }
}
