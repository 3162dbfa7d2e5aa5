/*
 * Read-only feedback item with phone, creation time, opinion and reply, all kept as strings; a
 * field missing from the payload reads null.
 */
package com.galrera.framework.bean;

public class FeedBackBean {
    private String phone;
    private String createTime;
    private String opinion;
    private String reply;

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getReply() {
        return reply;
    }
}
