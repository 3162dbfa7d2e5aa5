// Stand-in for the WeChat SDK's BaseReq.
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
