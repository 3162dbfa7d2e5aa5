/*
 * Result of binding a payout account; only the code is read.
 */
package com.wellano.ssl.bean;

/**
 * 绑定账号 (AppService.bindUser): code 0 成功
 */
public class BindUserBean {

    private int code;

    public int getCode() {
        return code;
    }
}
