/*
 * Request keyed by videoId, with paging, ordering, status and search fields. Only appId and
 * videoId have setters, so the rest stay null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqVideoExtBean {
    private String appId;
    private String videoId;
    private String pageIndex;
    private String pageSize;
    private String orderBy;
    /**
     * status is a boxed Integer and may be null; the paging and filter values around it are
     * strings.
     */
    private Integer status;
    private String searchVal;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSearchVal() {
        return searchVal;
    }

    public String getToken() {
        return token;
    }
}
