/*
 * Paged request for listing feedback by app id and imei, with a token. It is a plain mutable
 * holder, and every field has both a getter and a setter.
 */
package com.galrera.framework.bean.req;

public class ReqFeedBackList {
    private String appId;
    /**
     * Page values are strings, so numbers travel as text, for example String.valueOf(1) and
     * String.valueOf(20). Nothing here checks that they are numeric.
     */
    private String pageIndex;
    private String pageSize;
    private String imei;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
