/*
 * Registration request with app id, phone number, nick name, SMS code and password, all strings
 * with getters only. Nothing here assigns them, so each reads null outside reflective filling.
 */
package com.galrera.framework.bean.req;

public class ReqRegisterBean {
    private String appId;
    private String phoneNumber;
    private String nickName;
    private String smsCode;
    private String passWord;

    public String getAppId() {
        return appId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getPassWord() {
        return passWord;
    }
}
