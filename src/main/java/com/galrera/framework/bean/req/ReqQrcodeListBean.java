/*
 * Request holding an app id, a token and a list of order ids. getOrderList returns the stored list
 * itself, so changes made through it show in this object.
 */
package com.galrera.framework.bean.req;

import java.util.List;

public class ReqQrcodeListBean {
    private String appId;
    private List<String> orderList;
    private String token;

    public String getAppId() {
        return appId;
    }

    public List<String> getOrderList() {
        return orderList;
    }

    public String getToken() {
        return token;
    }
}
