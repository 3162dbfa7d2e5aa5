/*
 * Minimal reply shape holding only a code and a message, both kept as strings.
 */
package com.galrera.framework.bean;

public class RespCommon {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
