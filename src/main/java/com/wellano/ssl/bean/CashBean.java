/*
 * Result of a withdrawal request; only the code is read.
 */
package com.wellano.ssl.bean;

/**
 * 去提现 (AppService.toCash): code 0 成功
 */
public class CashBean {

    private int code;

    public int getCode() {
        return code;
    }
}
