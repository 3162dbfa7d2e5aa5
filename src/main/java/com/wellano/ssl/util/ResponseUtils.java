/*
 * Adds to LoginUtils: a success check for raw responses, setters that write profile values into
 * SharePreferenceUtils, the number of days left until the membership ends, and a mapper from
 * third-party login data to ReqLoginBean.
 */
package com.wellano.ssl.util;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 登录状态与响应判断。登录状态的读写（isLogin、token、会员类型、到期时间、loginOut、updateLogin）
 * 都由 LoginUtils 完成，这里只补上它没有的方法。
 */
public class ResponseUtils extends LoginUtils {

    /**
     * Delegates directly to ResponseBaseUtils, so both use the same notion of success.
     */
    public static boolean isSuccess(String realResponse) {
        return ResponseBaseUtils.isSuccess(realResponse);
    }

    public static void setUserName(String userName) {
        SharePreferenceUtils.putString("user_name", userName);
    }

    public static void setUserAvatar(String avatar) {
        SharePreferenceUtils.putString("user_avatar", avatar);
    }

    public static void setUserDataUpdate(String flag) {
        SharePreferenceUtils.putString("user_data_update", flag);
    }

    /**
     * 会员剩余天数：从今天到到期日的天数（按日历日算），没有或解析不了时为 0。
     */
    public static long getExpiresDateDays() {
        String endDay = getExpiresDate("yyyy-MM-dd");
        if (EmptyUtils.isEmpty(endDay)) {
            return 0;
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Re-parsing today's formatted date drops the time of day, so both values are midnight
            // and only calendar days count.
            long millis = day.parse(endDay).getTime() - day.parse(day.format(new Date())).getTime();
            // Rounding absorbs 23- or 25-hour days around clock changes. Example: an end date
            // three days after today gives 3, and past dates clamp to 0.
            return Math.max(Math.round(millis / (24.0 * 60 * 60 * 1000)), 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 第三方登录返回的资料转成登录参数：账号取 uid（没有则 openid）。
     */
    public static ReqLoginBean getUserInfo(Map<String, String> map, String accountType) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAccountType(accountType);
        if (map != null) {
            // uid wins when it is non-empty; otherwise openid is used, which may itself be null.
            bean.setLoginAccount(EmptyUtils.isNotEmpty(map.get("uid")) ? map.get("uid") : map.get("openid"));
            bean.setNickName(map.get("name"));
            bean.setAvatar(map.get("iconurl"));
        }
        // With a null map, only the account type is set on the returned bean.
        return bean;
    }
}
