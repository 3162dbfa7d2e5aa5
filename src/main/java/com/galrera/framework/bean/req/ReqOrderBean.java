/*
 * Holds fields for an order (product, pay type, mobile, channel) and for paging (page index, page
 * size, order number), with app id and token. Fields a caller does not set stay null.
 */
package com.galrera.framework.bean.req;

public class ReqOrderBean {
    private String appId;
    /**
     * productId is a boxed Long, the same type as RechageBean.getProductId, so a chosen product's
     * id passes straight into setProductId.
     */
    private Long productId;
    /**
     * payType is a boxed Integer. Passing an int autoboxes, but unboxing it into an int while it
     * is null throws NullPointerException.
     */
    private Integer payType;
    /**
     * mobile and orderNo have getters but no setters, so they stay null unless filled
     * reflectively.
     */
    private String mobile;
    private String channelNumber;
    /**
     * Page values are strings: index "1" with size "20" are just text here, and nothing checks
     * they are numeric or positive.
     */
    private String pageIndex;
    private String pageSize;
    private String orderNo;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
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

    public String getOrderNo() {
        return orderNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
