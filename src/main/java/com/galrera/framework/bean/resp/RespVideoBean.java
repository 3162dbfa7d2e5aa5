/*
 * Carries a response code string and the rows list of VideoInfoBean entries, both null when never
 * set.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.VideoInfoBean;
import java.util.List;

public class RespVideoBean {
    private String code;
    private List<VideoInfoBean> rows;

    public String getCode() {
        return code;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
