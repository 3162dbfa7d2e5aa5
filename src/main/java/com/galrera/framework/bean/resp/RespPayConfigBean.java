/*
 * Holds only the rows list of PayConfigBean entries from a pay-config response; unlike the other
 * response beans it has no code field.
 */
package com.galrera.framework.bean.resp;

import com.galrera.framework.bean.PayConfigBean;
import java.util.List;

public class RespPayConfigBean {
    private List<PayConfigBean> rows;

    public List<PayConfigBean> getRows() {
        return rows;
    }
}
