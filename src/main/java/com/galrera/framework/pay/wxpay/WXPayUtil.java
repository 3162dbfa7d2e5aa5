/*
 * Starts a WeChat App payment. registerApp must run first, because it sets the static api and
 * context that startPay uses. startPay fills a PayReq, signs it with MD5 and sends it. A result
 * handler installed on the shared api then shows a toast and notifies the backend on success.
 */
package com.galrera.framework.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.util.codec.DigestUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信 App 支付：按商户参数签好支付请求交给微信 SDK，并提示支付结果（errCode 0 即支付成功）。
 */
public class WXPayUtil {
    private static IWXAPI api;
    private static Context context;

    /**
     * The application context is kept so the static field does not hold an Activity after it is
     * gone.
     */
    public static void registerApp(Context ctx) {
        context = ctx.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, InitPayConfig.WECHAT_APP_ID);
        api.registerApp(InitPayConfig.WECHAT_APP_ID);
    }

    /**
     * Throws NullPointerException if registerApp was never called, since api is still null.
     */
    public static void startPay(RespOrderBean order, RechageBean product) {
        PayReq req = new PayReq();
        req.appId = InitPayConfig.WECHAT_APP_ID;
        req.partnerId = InitPayConfig.WECHAT_MCH_ID;
        req.prepayId = order.getData().getPrepayid();
        req.packageValue = "Sign=WXPay";
        // A random UUID without hyphens gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // WeChat expects the timestamp in seconds; for example, 1700000000123 ms becomes
        // "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The keys are concatenated in ascending alphabetical order with the merchant key last.
        // The lower-case hex from md5Hex is upper-cased, so the signature is 32 upper-case hex
        // characters.
        req.sign = DigestUtils.md5Hex("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + InitPayConfig.WECHAT_SECRET_KEY).toUpperCase();
        // Each call replaces the api's event handler, so only the most recent payment's handler
        // receives results.
        api.setEventHandler(resp -> {
            if (resp.errCode == 0) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                // Reuses the Alipay backend notification with this request's prepay id.
                AlipayUtils.notifyOrder(req.prepayId);
            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
        api.sendReq(req);
    }
}
