/*
 * Write-only holder of appId, outTradeNo and prepayid. The last two match RespOrderBean.DataBean's
 * getters by name and type.
 */
package com.galrera.framework.bean.req;

public class ReqOrderNotifyBean {
    private String appId;
    private String outTradeNo;
    private String prepayid;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
}
