/*
 * Payment-config request naming an app id and an app provider, both settable. token has only a
 * getter and stays null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqPayConfig {
    private String appId;
    private String appProvider;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }

    public String getToken() {
        return token;
    }
}
