/*
 * Request naming an app, a video and a token, with getters only; the values stay null unless
 * populated reflectively.
 */
package com.galrera.framework.bean.req;

public class ReqCommentBean {
    private String appId;
    private String videoId;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getToken() {
        return token;
    }
}
