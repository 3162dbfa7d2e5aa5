/*
 * Receives the outcome of an Alipay payment. Both methods get the raw result map from the SDK as
 * an Object.
 */
package com.galrera.framework.pay.alipay;

/**
 * 支付结果回调（在主线程调用）
 */
public interface NotifyListener {
    void success(Object o);

    void error(Object o);
}
