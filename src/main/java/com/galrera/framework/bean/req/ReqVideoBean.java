/*
 * Paged, filterable video-list request. appId, categoryId, orderBy, pageIndex and pageSize have
 * setters. searchVal, videoType, userId, extFlag, status, videoMin and videoMax only have getters,
 * so they stay null unless filled reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqVideoBean {
    private String appId;
    private String categoryId;
    private String orderBy;
    /**
     * Paging is text: index "1" with size "20" are just two strings here, and nothing checks they
     * are numeric or positive.
     */
    private String pageIndex;
    private String pageSize;
    private String searchVal;
    private String videoType;
    private String userId;
    private String extFlag;
    /**
     * status is the only boxed Integer here. Unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer status;
    /**
     * videoMin and videoMax are strings, so nothing here checks that one is below the other.
     */
    private String videoMin;
    private String videoMax;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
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

    public String getSearchVal() {
        return searchVal;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtFlag() {
        return extFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public String getVideoMin() {
        return videoMin;
    }

    public String getVideoMax() {
        return videoMax;
    }

    public String getToken() {
        return token;
    }
}
