/*
 * Log-upload request: url, suffix and file name describe the uploaded item, alongside app id and
 * token. Every field except requestNo has a setter.
 */
package com.galrera.framework.bean.req;

public class ReqUploadLogBean {
    private String appId;
    private String url;
    /**
     * suffix is stored apart from fileName. Nothing here joins or checks the two, so callers must
     * keep them consistent.
     */
    private String suffix;
    private String fileName;
    /**
     * requestNo has no setter and stays null unless filled reflectively.
     */
    private String requestNo;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
