/*
 * Page wrapper whose rows list holds SuccOrderBean entries; the list is null when absent.
 */
package com.galrera.framework.bean;

import java.util.List;

public class SuccOrderDataBean {
    private List<SuccOrderBean> rows;

    public List<SuccOrderBean> getRows() {
        return rows;
    }
}
