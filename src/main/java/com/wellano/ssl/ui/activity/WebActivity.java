/*
 * Shows a user agreement or privacy policy page. It reads two intent extras: "url", used as a
 * config keyword, and "ysorxy", which chooses the title. It asks the config service for that
 * keyword and loads the first value returned into an AgentWeb view inside binding.ll. The title is
 * set straight away, while the page loads only when the response arrives.
 */
package com.wellano.ssl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.wellano.ssl.R;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityWebBinding;
import com.wellano.ssl.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import okhttp3.Call;

//用户协议or隐私政策
public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    private String keywordUrl;
    private String ysOrXy;

    @Override
    protected void getBinding() {
        binding = (ActivityWebBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivWebBlackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        setupWebView();
    }

    /**
     * Reads the extras into fields before sending the request, so setupWebView can use ysOrXy as
     * soon as this method returns.
     */
    private void getDatas() {
        try {
            keywordUrl = getIntent().getStringExtra("url");
            ysOrXy = getIntent().getStringExtra("ysorxy");
            ReqConfig bean = new ReqConfig();
            bean.setAppId("shuashuale");
            // The channel comes from shared preferences and falls back to a fixed default when
            // unset. The app code sent on the next line is fixed.
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.0.1");
            bean.setKeyword(keywordUrl);
            RequestConfig.getData(bean, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    ConfigBean configBean = new Gson().fromJson(respData, ConfigBean.class);
                    // Only the first config entry is loaded. An empty or missing list leaves the
                    // page blank.
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                        setData(configBean.getData().get(0).getConfigValue());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(WebActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
        }
    }

    private void setData(String data) {
        // AgentWeb adds a web view that fills ll, with its default progress indicator, then loads
        // the config value as the address.
        AgentWeb.with(this)
                .setAgentWebParent(binding.ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(data);
    }


    private void setupWebView() {
        getDatas();
        // Values other than these two leave the title as the layout defines it.
        switch (ysOrXy) {
            case "用户协议":
                binding.tvWebBlackMidTitle.setText("用户协议");
                break;
            case "隐私政策":
                binding.tvWebBlackMidTitle.setText("隐私政策");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarWeb.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }
}
