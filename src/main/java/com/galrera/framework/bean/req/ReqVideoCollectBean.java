/*
 * Request carrying app id, imei, type, video id, video type, page index, page size and token, all
 * strings with getters only.
 */
package com.galrera.framework.bean.req;

public class ReqVideoCollectBean {
    private String appId;
    private String imei;
    /**
     * type and videoType are distinct fields. Both are free strings with no check here, and both
     * stay null unless filled reflectively.
     */
    private String type;
    private String videoId;
    private String videoType;
    private String pageIndex;
    private String pageSize;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getImei() {
        return imei;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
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
