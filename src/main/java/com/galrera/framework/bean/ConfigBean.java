/*
 * Models a config reply as a list of DataBean entries. Nothing in the code assigns the fields, so
 * they hold only what a deserializer writes.
 */
package com.galrera.framework.bean;

import java.util.List;

public class ConfigBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One config entry. All four values are strings, so callers parse any number or flag
     * themselves.
     */
    public static class DataBean {
        private String configValue;
        private String adType;
        private String payType;
        private String remark;

        public String getConfigValue() {
            return configValue;
        }

        public String getAdType() {
            return adType;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemark() {
            return remark;
        }
    }
}
