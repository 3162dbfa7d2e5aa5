/*
 * Paged ad-list request. appId and code can be set, but pageIndex, pageSize and token have no
 * setters and stay null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqGetAdListBean {
    private String appId;
    /**
     * code is a free string; this class applies no check to it.
     */
    private String code;
    private String pageIndex;
    private String pageSize;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getToken() {
        return token;
    }
}
