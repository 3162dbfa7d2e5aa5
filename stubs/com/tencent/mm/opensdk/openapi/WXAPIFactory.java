// Stand-in for the WeChat SDK's WXAPIFactory (billing service, not rebuilt). The API it makes pays
// nothing: it answers unpaid (errCode -2, cancelled) unless a test itself has called setPaid(true).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static volatile boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public void setEventHandler(IWXAPIEventHandler eventHandler) {
                handler = eventHandler;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Answered here without opening WeChat; in the SDK the result reaches the app's
                // WXPayEntryActivity, which passes it on through handleIntent.
                BaseResp resp = new BaseResp();
                resp.errCode = paid ? 0 : -2;
                IWXAPIEventHandler target = handler;
                if (target != null) {
                    new Handler(Looper.getMainLooper()).post(() -> target.onResp(resp));
                }
                return true;
            }
        };
    }
}
