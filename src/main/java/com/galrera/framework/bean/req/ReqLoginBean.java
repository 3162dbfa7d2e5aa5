/*
 * Login request built through setters. App id, account type and account can be set and read, while
 * nickName, avatar and passWord can only be set. A caller sets what it needs, and the rest stays
 * null.
 */
package com.galrera.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    private String accountType;
    private String loginAccount;
    private String nickName;
    private String avatar;
    /**
     * passWord has no getter, so code using this class can set it but never read it back.
     */
    private String passWord;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
