/*
 * Request naming a product code, a function id and a use count, with app id and token; getters
 * only.
 */
package com.galrera.framework.bean.req;

public class ReqUserFuction {
    private String appId;
    private String productCode;
    /**
     * funcId and useNum are boxed Integers and read null when absent.
     */
    private Integer funcId;
    private Integer useNum;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getFuncId() {
        return funcId;
    }

    public Integer getUseNum() {
        return useNum;
    }

    public String getToken() {
        return token;
    }
}
