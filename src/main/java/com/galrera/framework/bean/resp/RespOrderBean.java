/*
 * Order reply whose data holds trade number, prepay id, web URL and pay domain. data stays null
 * when the reply lacks it.
 */
package com.galrera.framework.bean.resp;

public class RespOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * outTradeNo and prepayid match ReqOrderNotifyBean's setters by name and type, so they can be
     * copied straight across.
     */
    public static class DataBean {
        private String outTradeNo;
        private String prepayid;
        private String mwebUrl;
        private String payDomain;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getPayDomain() {
            return payDomain;
        }
    }
}
