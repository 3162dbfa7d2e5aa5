/*
 * Login reply whose data is a single plain string, not a nested object.
 */
package com.galrera.framework.bean.resp;

public class RespLoginBean {
    private String data;

    public String getData() {
        return data;
    }
}
