/*
 * Wraps the ad material list of an ad reply; dataList stays null until an instance is populated.
 */
package com.galrera.framework.bean;

import java.util.List;

public class AdBean {
    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }
}
