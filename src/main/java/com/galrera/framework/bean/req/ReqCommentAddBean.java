/*
 * Request with app id, target id, comment id, an addType and a token, readable only because no
 * setters exist.
 */
package com.galrera.framework.bean.req;

public class ReqCommentAddBean {
    private String appId;
    private String targetId;
    private String commentId;
    /**
     * addType is boxed, so it reads null rather than 0 when unset.
     */
    private Integer addType;
    private String token;

    public String getAppId() {
        return appId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getCommentId() {
        return commentId;
    }

    public Integer getAddType() {
        return addType;
    }

    public String getToken() {
        return token;
    }
}
