/*
 * Runs the launch screen. On first launch it shows an agreement popup; once the user has agreed,
 * it initializes the analytics config and asks the server for the "app.ad.switch" entry. The ad
 * switch, ad type and pay switch from the response are saved with SPUtils for other screens. A
 * switch value of "0" hands off to a splash ad in the container, and every other outcome,
 * including network errors, opens MainActivity after a 2.5-second delay.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.wellano.ssl.R;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.config.InitUmConfig;
import com.wellano.ssl.databinding.ActivityStartBinding;
import com.wellano.ssl.util.DeviceUuidFactory;
import com.wellano.ssl.util.PlatFormAdUtil;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.view.SfPopupAgreementCenterView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

public class StartActivity extends BaseActivity {
    private ActivityStartBinding binding;
    private SfPopupAgreementCenterView agreementPopup;

    @Override
    protected void getBinding() {
        binding = (ActivityStartBinding) dataBinding;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        showAgreementDialog();

    }

    private void showAgreementDialog() {
        // Read from the private preferences file "agree" under the key "agree". The default is
        // false, so a fresh install shows the popup.
        SharedPreferences agree = getSharedPreferences("agree", MODE_PRIVATE);
        Boolean isAgree = agree.getBoolean("agree", false);
        // The popup is built in both branches, so the listener below is always attached, even when
        // the popup is never shown.
        agreementPopup = new SfPopupAgreementCenterView(this);

        if (!isAgree) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(agreementPopup)
                    .show();
        } else {
            initUm();
        }

        // Attached after show(). Tapping agree dismisses the popup and continues the same path as
        // an install that has already agreed.
        agreementPopup.setOnAgreeListen(new SfPopupAgreementCenterView.OnAgreeListen() {
            @Override
            public void dismissAndToMain() {
                agreementPopup.dismiss();
                initUm();
            }
        });
    }

    private void initUm() {
        // The config is initialized only after agreement, whether it was stored earlier or given
        // just now.
        InitUmConfig.init(this);
        checkSplashAd("app.ad.switch");
    }

    private void checkSplashAd(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("shuashuale");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.1");
            reqConfig.setKeyword(keyword);
            // The device number prefers the stored "app_aoid" and falls back to the device UUID
            // when that value is empty or missing.
            String deviceUUID = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            reqConfig.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceUUID : aoid);

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    // A network error still leads to the main screen, only later.
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Defaults used when the response has no data entries: switch "-1", ad
                        // type "csjad", pay switch "-1". The ad type also stays "csjad" when the
                        // entry's own ad type is empty.
                        String result = "-1";
                        String adType = "csjad";
                        String paySwitch = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            result = configBean.getData().get(0).getConfigValue();

                            String string = configBean.getData().get(0).getAdType();
                            paySwitch = configBean.getData().get(0).getPayType();
                            if (!EmptyUtils.isEmpty(string)) {
                                adType = string;
                            }
                        }

                        // Saved on every successful response, defaults included, overwriting
                        // earlier values.
                        SPUtils.getInstance().put("app.ad.switch", result);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", paySwitch);

                        Log.d(TAG, "getAppAdSwitch result=========== " + result);
                        // Only the exact string "0" shows the splash ad, which passes control to
                        // PlatFormAdUtil instead of toMain. For example, "1", "-1" or null all go
                        // to the main screen.
                        if ("0".equals(result)) {
                            PlatFormAdUtil.getStartAd(StartActivity.this, binding.startSplashContainer);
                        } else {
                            toMain();
                        }
                    } else {
                        toMain();
                    }
                }
            });

        } catch (Exception e) {

        }

    }

    private void toMain() {
        // Waits a fixed 2500 ms before opening the main screen.
        new Handler().postDelayed(() -> toMainActivity(), 2500);

    }


    private void toMainActivity() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        // Empties the splash container before this activity finishes.
        binding.startSplashContainer.removeAllViews();
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initStatusBarHeight() {

    }
}
