// Stand-in for the WeChat SDK's IWXAPI: only what WXPayUtil calls; the answer to a request goes to the
// event handler set on it.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void setEventHandler(IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
