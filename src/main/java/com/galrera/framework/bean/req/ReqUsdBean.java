/*
 * Request with app id, code, bank code, shop code, year, money, from and to values, and token,
 * with getters only.
 */
package com.galrera.framework.bean.req;

public class ReqUsdBean {
    private String appId;
    private String code;
    private String bankCode;
    private String shopCode;
    private String year;
    /**
     * money is a boxed Double and may be null, and unboxing null into a double throws
     * NullPointerException. A double also holds an amount such as 0.1 only approximately.
     */
    private Double money;
    private String from;
    private String to;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getYear() {
        return year;
    }

    public Double getMoney() {
        return money;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getToken() {
        return token;
    }
}
