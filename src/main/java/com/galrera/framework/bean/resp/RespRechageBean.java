/*
 * Carries a response code string and the list of RechageBean products; both stay null when never
 * set.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.RechageBean;
import java.util.List;

public class RespRechageBean {
    private String code;
    private List<RechageBean> data;

    public String getCode() {
        return code;
    }

    public List<RechageBean> getData() {
        return data;
    }
}
