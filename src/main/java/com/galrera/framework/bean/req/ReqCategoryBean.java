/*
 * Category page request with app id, code, page index and size, and token. No field has a setter
 * and none is assigned, so outside reflective filling every getter returns null.
 */
package com.galrera.framework.bean.req;

public class ReqCategoryBean {
    private String appId;
    private String code;
    private String pageIndex;
    private String pageSize;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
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
