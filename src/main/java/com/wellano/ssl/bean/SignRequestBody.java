/*
 * Request body for withdrawing and for binding an account. It has setters only, so its values are
 * read from the fields when the object is serialized.
 */
package com.wellano.ssl.bean;

/**
 * 提现、绑定账号的请求体 (AppService.toCash, AppService.bindUser)
 */
public class SignRequestBody {

    private int accType;
    private String acctName;
    private String acctNo;
    /** 单位分 */
    private double amount;
    /**
     * Set together with sign, which the caller computes before sending.
     */
    private String nonceStr;
    private String sign;
    private int userId;

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
