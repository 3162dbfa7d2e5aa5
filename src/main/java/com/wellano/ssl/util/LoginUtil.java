/*
 * Runs the login flow: `toLogin` saves the caller's activity, fragment, `PromptDialog` and
 * listener in static fields, then shows a login chooser when `ResponseUtils` reports no session.
 * The chooser calls back into the static `listener`. WeChat and QQ go through
 * `UMShareAPI.getPlatformInfo` into `umAuthListener`, whose `onComplete` builds a `ReqLoginBean`
 * and calls `sendLogin`; phone login starts `LoginBaseActivity` for a result. `sendLogin` stores
 * the returned token, and `getUserInfo` then caches the profile and reports it. Because the state
 * is static, `toLogin` must run before any callback fires, and a later `toLogin` redirects the
 * callbacks of a login still in progress.
 */
package com.wellano.ssl.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.LoginDialogUtil;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.request.RequestLogin;
import com.galrera.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 *  账号登录
 *
 */

public class LoginUtil {
    /**
     * Tag used by every `Log` call in this class.
     */
    private static final String TAG = "LoginUtil";

    /**
     * Set only by `toLogin` and read by the callbacks below, with no null check.
     */
    private static PromptDialog promptDialog;
    /**
     * Gets the result of the login started by the most recent `toLogin`; the public
     * `getUserInfo(DataInfoListener)` does not use it.
     */
    private static DataInfoListener mdataInfoListener;
    /**
     * May be null, in which case `loginFromAccount` starts the activity from `mactivity` instead.
     */
    private static Fragment mfragment;
    private static Activity mactivity;

    /**
     * 登录回调
     */
    public interface DataInfoListener {
        void success(RespUserInfoBean.UserInfo userInfo);
        void error(String msg);
    }

    /**
     * 登录入口
     * @param activity  页面 activity
     * @param fragment  页面 fragment
     * @param PromptDialog  进度条
     * @param listener 回调方法
     */
    public static void toLogin(Activity activity, Fragment fragment, PromptDialog PromptDialog, DataInfoListener listener){
        // Saved first because every later step runs in callbacks outside this call and reads these
        // fields.
        mdataInfoListener = listener;
        mfragment = fragment;
        mactivity = activity;
        promptDialog = PromptDialog;
        try {
            // If a session already exists nothing happens: no dialog is shown and the listener is
            // never called.
            boolean isLogin = ResponseUtils.isLogin();
            if(!isLogin){ // 未登录状态
                List<String> list = new ArrayList<>();
                // Phone login is always offered first; with both flags on the array is
                // {"phone","qq","weixin"}, and with both off it is {"phone"}.
                list.add("phone");
                if(InitPayConfig.QQ_INIT_FLAG){ // 是否启用qq 登录
                    list.add("qq");
                }
                if(InitPayConfig.WX_INIT_FLAG){ // 是否启用 微信登录
                    list.add("weixin");
                }

                String[] strings = list.toArray(new String[list.size()]);
                // Hands the dialog the static `listener`, so the choice comes back through
                // `mactivity`, `mfragment` and `promptDialog` as set above.
                LoginDialogUtil.showLoginDialog(activity, strings, LoginUtil.listener);
            }
        }catch (Exception e){
            // The exception is only printed; the listener is not told.
            e.printStackTrace();
        }

    }

    /**
     * 登录方式的回调
     */
    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            // Sets a config with `isNeedAuthOnGetUserInfo(true)` on the SDK before asking for the
            // WeChat profile. No loading is shown here; `onStart` shows it.
            UMShareAPI api = UMShareAPI.get(mactivity);
            boolean isInstalled = api.isInstall(mactivity, SHARE_MEDIA.WEIXIN);
            if(isInstalled){ // 是否安装微信
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            }else{
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            UMShareAPI api = UMShareAPI.get(mactivity);
            boolean isInstalled = api.isInstall(mactivity, SHARE_MEDIA.QQ);
            if(isInstalled){ // 是否安装qq
                // The loading text is shown here and shown again by `onStart`.
                promptDialog.showLoading("正在登录中...");
                api.getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
            }else{
                promptDialog.showError("请先安装QQ!");
            }
        }

        @Override
        public void loginFromAccount() {
            Intent intent = new Intent(mactivity, LoginBaseActivity.class);
            // The app id is a fixed string; the same value is sent with both login requests and
            // the profile requests.
            intent.putExtra("myAppId", "shuashuale");

            // The same code is passed as an extra and as the request code. The result comes back
            // through `onActivityResult` of whichever component started the activity, not through
            // this class.
            int requestCode = 2457;
            intent.putExtra("requestCode", requestCode);
            intent.putExtra("resultKey", "resultKey");
            // Starting from the fragment sends the result to the fragment's `onActivityResult`,
            // not the activity's.
            if(mfragment != null){
                mfragment.startActivityForResult(intent,requestCode);
            }else{
                mactivity.startActivityForResult(intent,requestCode);
            }
        }
    };

    /**
     * 第三方登录回调
     */
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + share_media );
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The dialog is closed before the login request; `sendLogin` reopens it only on error
            // or success.
            promptDialog.dismiss();
            Log.d(TAG, "onComplete map" +map);
            Log.d(TAG, "onComplete" + share_media);
            String type;
            // The type is chosen by platform name: "QQ" gives `ACCOUNT_QQ` ("3"), and any other
            // platform, WeChat included, gives `ACCOUNT_WEIXIN` ("2").
            if("QQ".equals(share_media.toString())){
                type = LoginUtils.ACCOUNT_QQ;
            }else{
                type = LoginUtils.ACCOUNT_WEIXIN;
            }

            // `ResponseUtils.getUserInfo` turns the SDK's profile map into the login request; the
            // app id is added afterwards.
            ReqLoginBean user = ResponseUtils.getUserInfo(map, type);
            user.setAppId("shuashuale");
            sendLogin(user);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
            // Every SDK error is reported to the listener as the same timeout message, whatever
            // the cause.
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancel only closes the dialog; the listener gets no call.
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + share_media);
        }
    };

    /**
     * // 第三方登录成功，调用登陆接口
     * @param user
     */
    private static void sendLogin(ReqLoginBean user) {
        try{
            // On success the response's `data` is the session token, which must be stored before
            // `getUserInfo` runs.
            RequestLogin.login(user, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    // A network failure is shown in the dialog only; `mdataInfoListener` is not
                    // called.
                    promptDialog.showError("登陆超时,请稍后重试...");
                }
                @Override
                public void onResponse(String s, int i) {
                    // The raw body is unwrapped by `ResponseBaseUtils` before the success check
                    // and JSON parsing.
                    String resp = ResponseBaseUtils.getRealResponse(s);
                    Log.e(TAG, "sendLogin onResponse = " + resp);
                    if(ResponseUtils.isSuccess(resp)){
                        String data = new Gson().fromJson(resp, RespLoginBean.class).getData();
                        // Order matters: `getUserInfo` checks `isLogin()` and reads this token, so
                        // calling it first would do nothing.
                        ResponseUtils.setUserToken(data);
                        getUserInfo();
                        // The success toast appears as soon as the profile request is sent, before
                        // its answer arrives.
                        promptDialog.showSuccessDelay("登录成功", 300);
                    } else {
                        mdataInfoListener.error("登录失败,请稍后重试...");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  登录成功后获取用户信息
     */
    private static void getUserInfo() {
        // Same logic as the public overload, but reports to the static `mdataInfoListener` from
        // `toLogin`.
        try {
            boolean isLogin = ResponseUtils.isLogin();
            if(isLogin){
                ReqUser user = new ReqUser();
                String token = ResponseUtils.getUserToken();
                user.setToken(token);
                user.setAppId("shuashuale");
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        // The listener is told first, then the stored session is cleared, so a
                        // failed profile fetch undoes the login.
                        ResponseUtils.loginOut(); // 退出登陆
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        // A response that is not a success reports nothing and keeps the session.
                        if(ResponseUtils.isSuccess(resp)){
                            Gson gson = new Gson();
                            RespUserInfoBean fromJson = gson.fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = fromJson.getData();
                            // Name, avatar, type and expiry are cached before the listener runs,
                            // so `success` can read them back.
                            ResponseUtils.setUserName(data.getUserName()); // 返回 userName
                            ResponseUtils.setUserAvatar(data.getAvatar()); // 返回 avatar
                            ResponseUtils.setUserType(data.getUserType());
                            // endDate用户到期时间，为空即无会员
                            ResponseUtils.setExpiresDate(data.getEndDate());

                            mdataInfoListener.success(data);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     *  登录成功后获取用户信息
     */
    public static void getUserInfo(DataInfoListener listener) {
        // For callers outside the chooser flow: reports to the listener passed in. When no session
        // exists, neither callback is ever called.
        try {
            boolean isLogin = ResponseUtils.isLogin();
            if(isLogin){
                ReqUser user = new ReqUser();
                String token = ResponseUtils.getUserToken();
                user.setToken(token);
                user.setAppId("shuashuale");
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        listener.error("登陆超时,请稍后重试...");
                        // A failed fetch here also clears the stored session.
                        ResponseUtils.loginOut(); // 退出登陆
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if(ResponseUtils.isSuccess(resp)){
                            Gson gson = new Gson();
                            RespUserInfoBean fromJson = gson.fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = fromJson.getData();
                            ResponseUtils.setUserName(data.getUserName()); // 返回 userName
                            ResponseUtils.setUserAvatar(data.getAvatar()); // 返回 avatar
                            ResponseUtils.setUserType(data.getUserType());
                            // endDate用户到期时间，为空即无会员
                            ResponseUtils.setExpiresDate(data.getEndDate());

                            // Only reached on success; a failed response leaves `listener` without
                            // a call.
                            listener.success(data);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
