/*
 * Keeps the login session in `SharePreferenceUtils` string keys: token, account type, user type,
 * expiry date and a "user_data_update" flag. A session exists exactly when the token is not empty.
 * `loginOut` resets every field and raises the flag. `updateLogin` uses the stored token to
 * refresh the user type and expiry from the server, and logs out on any failure.
 */
package com.wellano.ssl.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.umcrash.UMCrash;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqUser;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.request.RequestGetUserInfo;
import com.galrera.framework.util.EmptyUtils;

import okhttp3.Call;

public class LoginUtils {
    /**
     * Any non-empty token counts as logged in; `loginOut` writes "" so this then returns false.
     */
    public static boolean isLogin(){
        String token = SharePreferenceUtils.getString("login_token");
        if(EmptyUtils.isNotEmpty(token)) return true;
        return false;
    }

    public static void setUserToken(String token){
        SharePreferenceUtils.putString("login_token", token);
    }

    public static String getUserToken(){
        return SharePreferenceUtils.getString("login_token");
    }

    /**
     * Account type codes; `LoginUtil` sends `ACCOUNT_WEIXIN` or `ACCOUNT_QQ` with third-party
     * logins.
     */
    public static final String ACCOUNT_MOBILE_CIPHER = "0"; // 手机号密码登录
    public static final String ACCOUNT_MOBILE_SMS = "1"; // 手机号验证吗登录
    public static final String ACCOUNT_WEIXIN = "2"; // 微信登录
    public static final String ACCOUNT_QQ = "3"; // QQ登录
    public static final String ACCOUNT_EMAIL = "4"; // 邮箱登录

    public static void setAccountType(String account_type){
        SharePreferenceUtils.putString("account_type", account_type);
    }

    public static String getAccountType(){
        // Reads with "" as the default, so an account type that was never stored reads as empty.
        return SharePreferenceUtils.getString("account_type", "");
    }

    /**
     * Sets the flag to "1". `isUserDataUpdate` is true only for exactly "1", and reads "0" when
     * the key was never written.
     */
    public static void setUserDataUpdate(){
        SharePreferenceUtils.putString("user_data_update", "1");
    }

    public static void clearUserDataUpdate(){
        SharePreferenceUtils.putString("user_data_update", "0");
    }

    public static boolean isUserDataUpdate(){
        String string = SharePreferenceUtils.getString("user_data_update", "0");
        if("1".equals(string)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Values stored under "user_type"; only `USER_VIP` makes `isVipUser` true.
     */
    public static final String USER_COMMON = "0"; // 普通用户
    public static final String USER_VIP = "1"; // 会员用户

    public static void setUserType(String userType){
        SharePreferenceUtils.putString("user_type", userType);
    }

    public static boolean isVipUser(){
        String userType = SharePreferenceUtils.getString("user_type");
        // Null, empty, "0" or any other value all return false.
        if(EmptyUtils.isNotEmpty(userType) && USER_VIP.equals(userType)){
            return true;
        }
        return false;
    }

    public static void setExpiresDate(String dateStr){
        SharePreferenceUtils.putString("expires_date", dateStr);
    }

    /**
     * Reformats the stored date with `DateUtils.dateToString`; returns "" when no date is stored
     * or the conversion throws.
     */
    public static String getExpiresDate(String format){
        try {
            String dateStr = SharePreferenceUtils.getString("expires_date");
            if(EmptyUtils.isNotEmpty(dateStr)){
                dateStr = com.galrera.framework.util.DateUtils.dateToString(dateStr,format);
                return dateStr;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static void loginOut(){ // 退出登陆
        LoginUtils.setUserToken("");
        LoginUtils.setAccountType("");
        // Stores `USER_COMMON` rather than clearing the value, so `isVipUser` reads false right
        // away.
        LoginUtils.setUserType(LoginUtils.USER_COMMON);
        LoginUtils.setExpiresDate("");
        // Raised last so the page reads the values that were just reset.
        LoginUtils.setUserDataUpdate(); // 更新 我的页面显示
    }

    /**
     * Refreshes the session from the server. It ends in one of two states: the type and expiry are
     * updated, or `loginOut` has run.
     */
    public static void updateLogin(){
        try {
            if(isLogin()){ // 更新用户信息
                ReqUser user = new ReqUser();
                user.setAppId("shuashuale");
                String token = getUserToken();
                user.setToken(token);
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network error ends the session, the same as a bad response.
                        loginOut();
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        String resp = ResponseBaseUtils.getRealResponse(s);
                        // The body must pass `isSuccess`, parse as JSON, carry code "0" and have
                        // non-null `data`; failing any check leaves `data` null.
                        boolean success = ResponseBaseUtils.isSuccess(resp);
                        RespUserInfoBean.UserInfo data = null;
                        if(success){
                            RespUserInfoBean fromJson = null;
                            try {
                                Gson gson = new Gson();
                                fromJson = gson.fromJson(resp, RespUserInfoBean.class);
                            }catch (JsonSyntaxException e){
                                // Malformed JSON is sent to the crash log with the body;
                                // `fromJson` stays null, which leads to logout below.
                                UMCrash.generateCustomLog("RespUserInfoBean JsonException", resp);
                            }
                            if(fromJson != null){
                                if("0".equals(fromJson.getCode())){
                                    if(fromJson.getData() != null){
                                        data = fromJson.getData();
                                        // Only the type and expiry are refreshed here, not the
                                        // name or avatar.
                                        setUserType(data.getUserType());
                                        setExpiresDate(data.getEndDate());
                                        setUserDataUpdate(); // 更新 我的页面显示
                                    }
                                }
                            }
                        }
                        // For example, a success body with code "1" never sets `data`, so the user
                        // is logged out.
                        if(data == null){ // 如果失败，则退出登陆
                            loginOut();
                        }
                    }
                });
            }else{ // 退出登陆
                // With no token it still calls `loginOut`, which resets the fields and raises the
                // update flag.
                loginOut();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
