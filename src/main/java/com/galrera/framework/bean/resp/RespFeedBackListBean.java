/*
 * Feedback page reply with a code, a total count kept as a string, and rows of FeedBackBean. total
 * may be null and must be parsed before arithmetic.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.FeedBackBean;
import java.util.List;

public class RespFeedBackListBean {
    private String code;
    private String total;
    private List<FeedBackBean> rows;

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
