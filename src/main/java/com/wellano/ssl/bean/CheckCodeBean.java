/*
 * Result of checking a referral code; only the code is read.
 */
package com.wellano.ssl.bean;

/**
 * 校验推荐码 (AppService.checkCode): code 0 成功
 */
public class CheckCodeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
