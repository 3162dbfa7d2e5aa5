/*
 * Runs an Alipay payment and reports the outcome through NotifyListener. startPay builds the order
 * string and calls the blocking SDK on a new thread. The result map is then posted as an
 * SDK_PAY_FLAG message to a main-looper Handler, which picks success or error. notifyOrder is a
 * separate static call that tells the backend about a paid order and is reused by WXPayUtil.
 */
package com.galrera.framework.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestOrderNotify;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 支付宝支付：把订单交给支付宝 SDK，在主线程回报结果（resultStatus 为 "9000" 即支付成功）。
 */
public class AlipayUtils {
    private final Activity activity;
    private final NotifyListener listener;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread
     * constructed this object.
     */
    private final Handler handler;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            // Other message codes are ignored but still consumed by the true return below.
            if (msg.what == InitPayConfig.SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                if ("9000".equals(result.get("resultStatus"))) {
                    listener.success(result);
                } else {
                    listener.error(result);
                }
            }
            return true;
        });
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        // Fields are joined with & in a fixed order, with values inserted as they are. For
        // example, trade number T1 and price 9.9 yield out_trade_no=T1&total_amount=9.9.
        String orderInfo = "app_id=" + InitPayConfig.APPID
                + "&out_trade_no=" + order.getData().getOutTradeNo()
                + "&total_amount=" + product.getSalePrice()
                + "&subject=" + product.getName()
                + "&notify_url=" + InitPayConfig.ALI_NOTIFY_URL;
        // payV2 blocks until the user finishes in the SDK, so it must stay off the main thread;
        // the handler hands the result back.
        new Thread(() -> {
            // The second argument true lets the SDK show its loading UI.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.obtainMessage(InitPayConfig.SDK_PAY_FLAG, result).sendToTarget();
        }).start();
    }

    /**
     * 支付成功后通知后台
     */
    public static void notifyOrder(String prepayid) {
        // Static so it can also be called from the WeChat success path, which passes its prepay
        // id.
        ReqOrderNotifyBean bean = new ReqOrderNotifyBean();
        bean.setAppId(CommonUtils.getMyAppId());
        bean.setPrepayid(prepayid);
        RequestOrderNotify.notify(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
