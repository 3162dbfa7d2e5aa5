/*
 * Runs the settings screen, which shows the installed version name and the cache size and lets the
 * user clear the cache, check for updates, log out or delete the account. initView creates the
 * loading popup and the prompt dialog that the click handlers in initListen use later, and it
 * hides or shows the account rows. The cache label is read again on every onResume. Logging out
 * and a successful account deletion both clear the local login through ResponseUtils.loginOut, set
 * the user-data flag to "1", revoke the SHARE_MEDIA.WEIXIN authorization and finish the screen.
 */
package com.wellano.ssl.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wellano.ssl.R;
import com.wellano.ssl.SfApp;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivitySetupBinding;
import com.wellano.ssl.util.CacheDataUtil;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.util.UpdateChecker;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class SetUpActivity extends BaseActivity {

    private ActivitySetupBinding binding;
    /**
     * Loading popup shown while a cache clear runs. It is built once in initPopup and reused for
     * every clear.
     */
    private LoadingPopupView popupView;
    /**
     * Shows error text when account deletion fails. It is created in initDialog, so it exists by
     * the time any click arrives.
     */
    private PromptDialog promptDialog;


    @Override
    protected void getBinding() {
        binding = (ActivitySetupBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares the formatted size text, so the cache counts as empty only
                // when CacheDataUtil formats zero exactly as "0.0M". Any other text opens the
                // confirmation dialog.
                if (CacheDataUtil.getTotalCacheSize(SfApp.context).equals("0.0M")) {
                    Toast.makeText(SetUpActivity.this, "暂无缓存", Toast.LENGTH_SHORT).show();
                }
                else {
                // The size is queried again for the message, so the dialog shows the cache at the
                // moment of the click.
                SelectDialog.show(SetUpActivity.this, "提醒", "清除缓存\n缓存：" + CacheDataUtil.getTotalCacheSize(SfApp.context),
                        "确定", (dialog, which) -> {
                    popupView.show();
                    // The clear happens in the runnable, after the popup has been on screen for
                    // 2000 ms. After the clear the label is reset and a toast confirms.
                    popupView.delayDismissWith(2000, new Runnable() {
                        @Override
                        public void run() {
                            CacheDataUtil.clearAllCache(SfApp.context);
                            binding.tvCache.setText("0MB");
                            Toast.makeText(SetUpActivity.this, "清理成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }, "取消", (dialog, which) ->
                {

                }).setCanCancel(true);
                }
            }
        });

        binding.ivSetupBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request identifies the app by a fixed app id, app code and package name. The
                // channel comes from the stored "app_channel_no" preference, with a fallback value
                // when none is stored.
                ReqVersion reqVersion = new ReqVersion();
                reqVersion.setAppId("shuashuale");
                reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                reqVersion.setAppCode("1.0.1");
                reqVersion.setPackageName("com.wellano.ssl");

                UpdateChecker.getInstance(SetUpActivity.this, reqVersion, true)
                        .checkForUpdates();
            }
        });

        binding.rlLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out is local only and makes no server request.
                signOut();
            }
        });
        binding.rlCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion asks for confirmation and then calls the server, unlike logging
                // out.
                tipLoginOut("您确定注销当前账号吗？", "注销成功");
            }
        });
    }

    /**
     * On confirm, sends the stored login token to userLogOff, using an empty string when no token
     * is stored. Cancel does nothing, and setCanCancel(true) lets the dialog be dismissed without
     * choosing.
     */
    private void tipLoginOut(String message,String successText) {
        SelectDialog.show(SetUpActivity.this, "温馨提示", message, "确定", (dialog, which) -> {
            try {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("shuashuale");
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));

                RequestGetUserInfo.userLogOff(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        promptDialog.showError("注销失败,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw response is unwrapped before the success check. On failure the
                        // body is parsed as RespCommon for the server message, with generic text
                        // if parsing yields null.
                        String respData = ResponseBaseUtils.getRealResponse(response);
                        if (!ResponseBaseUtils.isSuccess(respData)) {
                            RespCommon respCommon = new Gson().fromJson(respData, RespCommon.class);
                            promptDialog.showError(respCommon != null ? respCommon.getMsg() : "注销失败,请稍后重试");
                            return;
                        }

                        // Local logout follows only once the server has removed the account; a
                        // failed or refused request keeps the user logged in on this screen.
                        ResponseUtils.loginOut();

                        // The revocation result is ignored, since all four callbacks are empty;
                        // finish() below does not wait for it.
                        UMShareAPI.get(SetUpActivity.this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });


                        // Uses the same "1" flag value that signOut sets.
                        ResponseUtils.setUserDataUpdate("1");
                        finish();
                    }
                });

            } catch (Exception e) {
                // This catches only exceptions thrown while building or sending the request.
                // Callback failures happen later, outside this try.
                e.printStackTrace();
            }

        }, "取消", (dialog, which) ->
        {

        }).setCanCancel(true);

    }

    /**
     * Clears local login state without contacting the server. It hides the account rows, revokes
     * the authorization without waiting for the result, then closes the screen.
     */
    private void signOut() {
        ResponseUtils.loginOut();
        ResponseUtils.setUserDataUpdate("1");
        binding.rlLogOut.setVisibility(View.GONE);
        binding.rlCancellation.setVisibility(View.GONE);

        UMShareAPI.get(SetUpActivity.this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        finish();
    }

    @Override
    protected void initView() {
        // initPopup and initDialog must run before any clear or deletion click, because those
        // handlers use popupView and promptDialog directly.
        initVersion();
        initPopup();
        initDialog();
        setShowView();
    }

    private void initVersion() {
        try {
            // The label shows the installed package's versionName, not the fixed app code sent in
            // requests. If the lookup fails, the label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.tvVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initPopup() {
        // Back presses do not dismiss the loading popup, so the 2-second wait before the clear
        // cannot be cut short with the back button.
        popupView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .asLoading()
                .setTitle("清理中");
    }

    /**
     * Row visibility follows the login state at creation. signOut hides them itself before
     * finishing.
     */
    private void setShowView() {
        if (!ResponseUtils.isLogin()) {
            binding.rlLogOut.setVisibility(View.GONE);
            binding.rlCancellation.setVisibility(View.GONE);
        } else {
            binding.rlLogOut.setVisibility(View.VISIBLE);
            binding.rlCancellation.setVisibility(View.VISIBLE);
        }
    }

    private void initDialog() {
        promptDialog = new PromptDialog(this);
        // Sets an 800 ms animation duration for prompt messages.
        promptDialog.setViewAnimDuration(800L);
    }

    @Override
    protected void initStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.statusBarSetup.getLayoutParams();
        // Sizes the placeholder view to the status bar height, so the content below starts under
        // the system bar.
        layoutParams.height = statusBarHeight;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so the label picks up cache changes made while the screen was
        // in the background.
        setupCache();
    }

    private void setupCache() {
        binding.tvCache.setText(CacheDataUtil.getTotalCacheSize(SfApp.context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initData() {

    }


}
