/*
 * One completed-order entry with user name, times, item name and avatar, all strings without
 * setters. times stays text, so any caller doing arithmetic must parse it.
 */
package com.galrera.framework.bean;

public class SuccOrderBean {
    private String userName;
    private String times;
    private String name;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getTimes() {
        return times;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
