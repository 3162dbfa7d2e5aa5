/*
 * Loads a payment page in a WebView, with JavaScript enabled and an optional Referer header taken
 * from the domain extra. Links that are not web links go to the system, so a payment app can open.
 * The order number is set as the result when the screen is created, so it is returned however the
 * screen is closed.
 */
package com.galrera.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;

/**
 * 网页支付页：打开订单给出的支付页面（带上支付域名作为 Referer），
 * 支付 App 的链接交给系统打开；关闭时把订单号放在 extra "resultKey" 指定的键下返回。
 * 启动参数：appId、title、url、outTradeNo、domain、requestCode、resultKey。
 */
public class PayWebBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Returning false keeps http and https pages inside the WebView; any other scheme
                // falls through to an external intent.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    // If no app handles the scheme, the failure is only logged.
                    e.printStackTrace();
                }
                // Returning true stops the WebView from trying to load a scheme it cannot render,
                // whether or not the external launch worked.
                return true;
            }
        });
        setContentView(webView);
        String domain = getIntent().getStringExtra("domain");
        webView.loadUrl(getIntent().getStringExtra("url"),
                domain == null ? Collections.emptyMap() : Collections.singletonMap("Referer", domain));
        // Set before the user does anything, so RESULT_OK with the order number does not mean the
        // payment succeeded; the caller has to confirm the order state itself.
        setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), getIntent().getStringExtra("outTradeNo")));
    }
}
