/*
 * Checks the backend for a newer version and offers a download dialog. The version request is
 * sent, and on success the data's versionCode is compared with the installed one. A dialog opens
 * only when the server's number is strictly greater. Every other outcome goes through tip, which
 * shows a toast only for manual checks, so automatic checks stay silent.
 */
package com.galrera.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.request.RequestVersion;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 版本更新检查：后台的版本号比已安装的新时提示更新。
 * 手动检查（manual 为 true）时，没有新版本或检查失败也会提示。
 */
public class UpdateChecker {
    private final Activity activity;
    private final ReqVersion reqVersion;
    private final boolean manual;

    private UpdateChecker(Activity activity, ReqVersion reqVersion, boolean manual) {
        this.activity = activity;
        this.reqVersion = reqVersion;
        this.manual = manual;
    }

    /**
     * The two-argument factory makes a silent automatic check.
     */
    public static UpdateChecker getInstance(Activity activity, ReqVersion reqVersion) {
        return new UpdateChecker(activity, reqVersion, false);
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion reqVersion, boolean manual) {
        return new UpdateChecker(activity, reqVersion, manual);
    }

    /**
     * Each call sends a fresh request; nothing is cached between checks.
     */
    public void checkForUpdates() {
        try {
            RequestVersion.getData(reqVersion, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    tip("检查更新失败,请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (!ResponseBaseUtils.isSuccess(resp)) {
                        tip("检查更新失败,请稍后重试");
                        return;
                    }
                    JsonObject data = new JsonParser().parse(resp).getAsJsonObject().getAsJsonObject("data");
                    // Strictly greater: server 12 against installed 11 shows the dialog, while 11
                    // against 11 reports up to date. A missing data object also counts as up to
                    // date.
                    if (data != null && data.get("versionCode").getAsInt() > installedVersionCode()) {
                        showUpdate(data);
                    } else {
                        tip("当前已是最新版本");
                    }
                }
            });
        } catch (Exception e) {
            tip("检查更新失败,请稍后重试");
        }
    }

    private int installedVersionCode() {
        try {
            // Falls back to 0 on failure, so any positive server versionCode then counts as newer.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showUpdate(JsonObject data) {
        // Missing fields become empty strings, so the dialog still opens with a blank title suffix
        // or message.
        String downloadUrl = data.has("downloadUrl") ? data.get("downloadUrl").getAsString() : "";
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (data.has("versionName") ? data.get("versionName").getAsString() : ""))
                .setMessage(data.has("updateDesc") ? data.get("updateDesc").getAsString() : "")
                .setPositiveButton("立即更新", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    } catch (Exception e) {
                        // Also goes through tip, so an automatic check stays silent even when the
                        // link cannot be opened.
                        tip("无法打开下载地址");
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * The single place that enforces the manual-only toast rule.
     */
    private void tip(String msg) {
        if (manual) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
