/*
 * Ad reply with a string code and an AdBean whose dataList holds the materials; either may be
 * null.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.AdBean;

public class RespAdBean {
    private String code;
    private AdBean data;

    public String getCode() {
        return code;
    }

    public AdBean getData() {
        return data;
    }
}
